package com.meldelia.model

/**
 * One tier level of a product (an element of ProductTierResult.product_tiers): the amounts paid
 * at that level for a verified (opportunity) and a sold (customer) referral.
 */
data class VerifiedProductTier(

        val added_by: Int = 0,
        val added_on: String = "",
        val company_product_map_id: Int = 0,
        val converted_customer_amount: Double = 0.0,
        val converted_opportunity_amount: Double = 0.0,
        val id: Int = 0,
        val is_active: Int = 0,
        val level: Int = 0,
        val modified_by: Int = 0
)
