package com.meldelia.model;

/**
 * One product of the read-only product list (AppConstant.showProductList).
 */
public class ProductShowList {

    /**
     * With no setters these fields can only be set by reflection, so their names follow the
     * reply's keys; renaming Image would lose its value.
     */
    private String product_name;
    private String description;
    private String Image;

    public String getProduct_name() {
        return product_name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return Image;
    }
}
