package com.meldelia.model;

/**
 * One card (denomination) of a digital gift-card brand, from the XTRM gift-card list. The fields
 * are public so Kotlin reaches them under these exact names (cI_rewardName, not ci_rewardName).
 * valueType is "FIXED_VALUE" or "VARIABLE_VALUE".
 */
public class CardItems {

    public String cI_rewardName;
    public String cI_faceValue;
    /**
     * Amounts are strings. Compare them as numbers, since "10" sorts before "9" as text.
     */
    public String cI_minValue;
    public String cI_maxValue;
    public String cI_rewardType;
    public String cI_sku;
    public String cI_valueType;
    public String cI_status;
    public String cI_currencyCode;
}
