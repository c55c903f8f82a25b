package com.meldelia.model;

/**
 * One XTRM payment method the company allows, with the icon shown for it.
 */
public class PaymentMethod {

    private String userPaymentMethodId;
    private String userPaymentMethodName;
    /**
     * Held as an int and 0 until setUserPaymentImage runs, so an entry built without it has no
     * icon value.
     */
    private int userPaymentImage;

    public String getUserPaymentMethodId() {
        return userPaymentMethodId;
    }

    public void setUserPaymentMethodId(String userPaymentMethodId) {
        this.userPaymentMethodId = userPaymentMethodId;
    }

    public String getUserPaymentMethodName() {
        return userPaymentMethodName;
    }

    public void setUserPaymentMethodName(String userPaymentMethodName) {
        this.userPaymentMethodName = userPaymentMethodName;
    }

    public int getUserPaymentImage() {
        return userPaymentImage;
    }

    public void setUserPaymentImage(int userPaymentImage) {
        this.userPaymentImage = userPaymentImage;
    }

    /** The payment-method spinner shows each entry through toString. */
    @Override
    public String toString() {
        // A name never set gives null here. Set the name before the entry reaches the spinner.
        return userPaymentMethodName;
    }
}
