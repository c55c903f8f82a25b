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
    private String converted_customer_amount;
    private String converted_opportunity_amount;
    private String bonus_amount;
    private String bonus_eligibility;
    private String isVisibleReward;
    private boolean selected;

    public String getCompany_product_map_id() {
        return company_product_map_id;
    }

    public void setCompany_product_map_id(String company_product_map_id) {
        this.company_product_map_id = company_product_map_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getConverted_customer_amount() {
        return converted_customer_amount;
    }

    public void setConverted_customer_amount(String converted_customer_amount) {
        this.converted_customer_amount = converted_customer_amount;
    }

    public String getConverted_opportunity_amount() {
        return converted_opportunity_amount;
    }

    public void setConverted_opportunity_amount(String converted_opportunity_amount) {
        this.converted_opportunity_amount = converted_opportunity_amount;
    }

    public String getBonus_amount() {
        return bonus_amount;
    }

    public void setBonus_amount(String bonus_amount) {
        this.bonus_amount = bonus_amount;
    }

    public String getBonus_eligibility() {
        return bonus_eligibility;
    }

    public void setBonus_eligibility(String bonus_eligibility) {
        this.bonus_eligibility = bonus_eligibility;
    }

    public String getIsVisibleReward() {
        return isVisibleReward;
    }

    public void setIsVisibleReward(String isVisibleReward) {
        this.isVisibleReward = isVisibleReward;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
