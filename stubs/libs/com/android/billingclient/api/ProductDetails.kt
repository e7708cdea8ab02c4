// Stand-in for Google Play Billing (no store to reach here): a product's details; only the billing stand-in's test hook makes one.
package com.android.billingclient.api

/**
 * productType is internal here, while the real class exposes it publicly, along with title, name
 * and description.
 */
class ProductDetails internal constructor(
    val productId: String,
    internal val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String, val priceAmountMicros: Long)
    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase internal constructor(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)
}
