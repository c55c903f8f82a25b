package com.meldelia.model;

/**
 * Gson model of the wallet-balance reply: {"success":"1","message":"...","result":12.5}, where
 * result is the user's available wallet balance.
 */
public class WalletBalance {

    private String success;
    private String message;
    /**
     * A double, so it is 0.0 when the reply has no result. success is text, e.g. "1".
     */
    private double result;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public double getResult() {
        return result;
    }
}
