/*
 * Plain holder of one affiliate user's id, name, code and amount. All four are strings, each with
 * one getter and one setter and no checks, and each stays null until it is set.
 */
package com.meldelia.model;

/**
 * One user of an affiliate tier (GET_AFFILIATE_USER); amount already carries its " $" suffix.
 */
public class AffiliateUserModel {

    private String user_id;
    private String name;
    private String code;
    /**
     * Kept as text, not a number, so any arithmetic on it needs parsing first.
     */
    private String amount;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
