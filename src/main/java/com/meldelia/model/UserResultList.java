package com.meldelia.model;

/**
 * Gson model of one down-tier user (a user the advocate brought in, at any tier level). added_on
 * is yyyy-mm-dd; is_active is 1 for an active user.
 */
public class UserResultList {

    private String firstname;
    private String lastname;
    private String email;
    /**
     * The text is year-month-day, so these strings sort by date when compared as text.
     */
    private String added_on;
    private String tier_level;
    /**
     * An int, so compare it with 1. Any other value counts as inactive, including the 0 Gson
     * leaves when the key is missing.
     */
    private int is_active;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getAdded_on() {
        return added_on;
    }

    public String getTier_level() {
        return tier_level;
    }

    public int is_active() {
        return is_active;
    }
}
