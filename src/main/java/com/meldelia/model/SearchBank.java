/*
 * Holds one bank search hit as text fields, each set and read through its own accessor pair, with
 * no checks. Unset fields stay null.
 */
package com.meldelia.model;

/**
 * One bank found by the XTRM bank search.
 */
public class SearchBank {

    private String addressLine1;
    private String city;
    private String institutionName;
    private String nationalBankCode;
    /**
     * Capitalised to match the accessor names getSWIFTBIC and setSWIFTBIC.
     */
    private String SWIFTBIC;
    /**
     * branchName may stay null when the hit never set it.
     */
    private String branchName;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getNationalBankCode() {
        return nationalBankCode;
    }

    public void setNationalBankCode(String nationalBankCode) {
        this.nationalBankCode = nationalBankCode;
    }

    public String getSWIFTBIC() {
        return SWIFTBIC;
    }

    public void setSWIFTBIC(String SWIFTBIC) {
        this.SWIFTBIC = SWIFTBIC;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
