package com.meldelia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the GET_EXTRA_PAY reply: {"success":"1","bonusHistory":[{"amount":12.5,...}]}.
 * The field names are the reply's keys. A reply without bonusHistory gives an empty list.
 */
public class ExtraPayModel {

    /**
     * An explicit "bonusHistory": null in the reply still overwrites this with null.
     */
    private List<BonusHistory> bonusHistory = new ArrayList<>();

    public List<BonusHistory> getBonusHistory() {
        return bonusHistory;
    }

    /** One extra-pay (bonus) payout. */
    public static class BonusHistory {

        /**
         * Primitive, so a missing amount reads as 0.0.
         */
        private double amount;
        private String description;
        private String added_on;

        public double getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public String getAdded_on() {
            return added_on;
        }
    }
}
