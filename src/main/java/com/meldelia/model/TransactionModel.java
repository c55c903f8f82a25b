/*
 * Holds one wallet transaction as text, set and read through plain accessors with no conversion.
 * Callers parse the amount and the date themselves.
 */
package com.meldelia.model;

/**
 * One XTRM wallet transaction; type is "Credit" or "Debit" and transactionDate is
 * yyyy-MM-dd'T'HH:mm:ss.SSS.
 */
public class TransactionModel {

    private String programName;
    private String companyName;
    /**
     * Stored as text; it needs parsing with the matching pattern before any date arithmetic.
     */
    private String transactionDate;
    private String description;
    /**
     * The amount as text; the sign of the movement is given by type, not by this value.
     */
    private String amount;
    private String type;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    /**
     * companyName can be set, but this class has no getter for it.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
