/*
 * Holds one product record with its tier lists; each scalar value, flags and amounts included, is
 * a String that defaults to empty, so any numeric or boolean meaning must be parsed by the caller.
 */
package com.meldelia.model

/**
 * Every parameter has a default, so any subset can be given. isProductSelected is the only var,
 * and it takes part in the generated equals and hashCode, so toggling it changes equality and
 * hash. product_tiers is a mutable ArrayList, while product_referral_tiers is a read-only List.
 */
data class ProductTierResult(

        val Image: String = "",
        val added_on: String = "",
        val bonus_amount: String = "",
        val bonus_eligibility: String = "",
        val company_id: String = "",
        val company_payment_detail_id: String = "",
        val company_product_map_id: String = "",
        val converted_customer_amount: String = "",
        val converted_customer_amount_pre: String = "",
        val converted_opportunity_amount: String = "",
        val description: String = "",
        val expired_on: String = "",
        val is_active: String = "",
        val is_bonus: String = "",
        val is_default: String = "",
        val is_deleted: String = "",
        val is_hidden: String = "",
        val is_visible: String = "",
        val modified_by: String = "",
        val modified_on: String = "",
        val order_no: String = "",
        val parent_id: String = "",
        val product_id: String = "",
        val product_name: String = "",
        val product_referral_tiers: List<ProductReferralTier> = listOf(),
        val product_tiers: ArrayList<VerifiedProductTier> = ArrayList(),
        val product_type: String = "",
        val show_bonus: String = "",
        val show_product: String = "",
        val show_rewards: String = "",
        val show_sold: String = "",
        val show_verified: String = "",
        var isProductSelected: Boolean = false,
        val showrewards:String=""
)
