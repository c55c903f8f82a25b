/*
 * Holds one linked bank account's details as text, plus a selected flag for the list row that
 * shows it. Setters store values as given, with no checks. Each instance keeps its own flag, so
 * nothing here stops two rows from being selected at once; whoever sets one row must clear the
 * others.
 */
package com.meldelia.model;

/**
 * One bank account linked to the user's XTRM wallet (a beneficiary); selected marks the row the
 * user picked.
 */
public class Linkbank {

    /**
     * The key for the account; two rows with the same id describe the same account.
     */
    private String beneficiaryId;
    private String beneficiaryName;
    private String country;
    private String currency;
    private String transferFee;
    /**
     * A single String rather than a list, so more than one method stays packed in the text exactly
     * as received.
     */
    private String paymentMethods;
    private String accountNumber;
    private String bankName;
    private String branchName;
    /**
     * False on a new instance until setSelected(true) is called.
     */
    private boolean selected;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    /**
     * Country, currency and fee can be stored but have no getter in this class.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTransferFee(String transferFee) {
        this.transferFee = transferFee;
    }

    public String getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(String paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
