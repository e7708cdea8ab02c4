// Stand-in for Google Play Billing (no store to reach here): a purchase; only the billing stand-in's test hook makes one.
package com.android.billingclient.api

class Purchase internal constructor(
    val purchaseToken: String,
    val products: List<String>,
    internal val productType: String,
) {
    /**
     * Always PURCHASED here, while a real purchase can also be PENDING.
     */
    val purchaseState = PurchaseState.PURCHASED
    var isAcknowledged = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }
}
