/*
 * Mutable holder for one gift-card brand: its name, image, full and short description, and two
 * further text fields. Each is a string with one getter, one setter and no checks.
 */
package com.meldelia.model;

/**
 * One digital gift-card brand: giftDis is its disclaimer and giftTream its terms (HTML).
 */
public class GiftModel {

    /**
     * Every field stays null until it is set, so display code must handle null for any of them.
     */
    private String giftName;
    private String giftImage;
    private String giftDescription;
    private String giftShortDescription;
    private String giftDis;
    /**
     * Kept as raw text; any markup in it is neither parsed nor escaped here.
     */
    private String giftTream;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftDescription() {
        return giftDescription;
    }

    public void setGiftDescription(String giftDescription) {
        this.giftDescription = giftDescription;
    }

    public String getGiftShortDescription() {
        return giftShortDescription;
    }

    public void setGiftShortDescription(String giftShortDescription) {
        this.giftShortDescription = giftShortDescription;
    }

    public String getGiftDis() {
        return giftDis;
    }

    public void setGiftDis(String giftDis) {
        this.giftDis = giftDis;
    }

    public String getGiftTream() {
        return giftTream;
    }

    public void setGiftTream(String giftTream) {
        this.giftTream = giftTream;
    }
}
