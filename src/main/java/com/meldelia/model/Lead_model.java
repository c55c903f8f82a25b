/*
 * Holds one lead's reply values as plain strings, each filled by its own setter and read back by
 * its getter, with no checking, trimming or conversion in between. Instances share no state, and
 * setters can run in any order. Any field whose setter never runs stays null, so a reader has to
 * handle null for every getter.
 */
package com.meldelia.model;

/**
 * One referral (lead) of the lead history, filled by ResponseParser.leadHistoryParser from the
 * LEAD_HISTORY reply; the field names are the reply's keys.
 */
public class Lead_model {

    /**
     * Kept as text, so two leads match only by string equality: "7" and "07" count as different
     * ids.
     */
    private String lead_id;
    private String product_id;
    private String affiliate_id;
    private String status_id;
    private String email;
    private String firstname;
    private String lastname;
    /**
     * A String keeps the number exactly as received, including leading zeros, spaces or a plus
     * sign.
     */
    private String phone;
    /**
     * Free text, stored as received; nothing here checks it against a time format.
     */
    private String time_to_contact;
    private String average_electricity_bill;
    private String call_back_date;
    /**
     * The address is split over street1, street2, city, state and zip, each set separately, so a
     * partly filled address leaves the other parts null.
     */
    private String street1;
    private String street2;
    private String state;
    private String city;
    private String zip;
    private String device;
    private String share;
    /**
     * added_on and date are two separate fields; setting one never fills the other.
     */
    private String added_on;
    /**
     * The amount stays a string as sent, so a value that is not a number is kept unchanged and any
     * arithmetic needs parsing first.
     */
    private String amt;
    private String date;
    private String product_name;

    /**
     * Returns null until setLead_id has been called.
     */
    public String getLead_id() {
        return lead_id;
    }

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * These values can be stored here, but this class has no getter for them.
     */
    public void setAffiliate_id(String affiliate_id) {
        this.affiliate_id = affiliate_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime_to_contact() {
        return time_to_contact;
    }

    public void setTime_to_contact(String time_to_contact) {
        this.time_to_contact = time_to_contact;
    }

    public void setAverage_electricity_bill(String average_electricity_bill) {
        this.average_electricity_bill = average_electricity_bill;
    }

    public void setCall_back_date(String call_back_date) {
        this.call_back_date = call_back_date;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }

    /**
     * Returns the raw text given to setAmt, unformatted, or null if it was never set.
     */
    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
