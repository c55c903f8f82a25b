/*
 * Holds one product's reply values as strings, plus a selected flag. The class has only setters,
 * so values go in here and nothing in this class reads them back. Each setter stores its argument
 * unchanged, and any field left unset stays null.
 */
package com.meldelia.model;

/**
 * One product of the company as ResponseParser.productParser reads it; image holds the reply's
 * "Image" and isVisibleReward its "showrewards".
 */
public class Product {

    private String company_product_map_id;
    private String company_id;
    private String product_id;
    private String product_name;
    private String description;
    private String image;
    /**
     * The customer, opportunity and bonus amounts are strings, so they are stored without any
     * number parsing and a malformed value is kept as sent.
     */
    private String converted_customer_amount;
    private String converted_opportunity_amount;
    private String bonus_amount;
    private String bonus_eligibility;
    /**
     * A String, not a boolean, so it holds whatever text the reply gave, such as "1" or "0".
     */
    private String isVisibleReward;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public void setCompany_product_map_id(String company_product_map_id) {
        this.company_product_map_id = company_product_map_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setConverted_customer_amount(String converted_customer_amount) {
        this.converted_customer_amount = converted_customer_amount;
    }

    public void setConverted_opportunity_amount(String converted_opportunity_amount) {
        this.converted_opportunity_amount = converted_opportunity_amount;
    }

    public void setBonus_amount(String bonus_amount) {
        this.bonus_amount = bonus_amount;
    }

    public void setBonus_eligibility(String bonus_eligibility) {
        this.bonus_eligibility = bonus_eligibility;
    }

    public void setIsVisibleReward(String isVisibleReward) {
        this.isVisibleReward = isVisibleReward;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
