package com.meldelia.model;

/**
 * One sales rep of the company, as GetSalesRepListApi reads it into AppConstant.salesRepList.
 * user_id is sent as salesRepId when an account is created.
 */
public class SalesRep {

    /**
     * No setters: both fields are set by reflection, so their names must match the reply's keys.
     */
    private String user_id;
    private String name;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }
}
