package com.meldelia.model

/**
 * One referral tier of a product (an element of ProductTierResult.product_referral_tiers): the
 * amount paid for a sold referral at that tier.
 */
data class ProductReferralTier(

        val converted_customer_amount: String = "",
        val referral_tier: Int = 0
)
