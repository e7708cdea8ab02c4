// Stand-in for Google Play Billing (no store to reach here): connects, then answers unpaid (no products, no purchases,
// a purchase flow ends USER_CANCELED) unless a test's own call puts products or a purchase in through BillingClient.StandIn.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        /**
         * build never checks anything here, while the real builder throws when no purchases
         * listener is set or pending purchases are not enabled.
         */
        fun build() = BillingClient(listener)
    }

    /** For tests only (app code never calls it): the store's products and the next purchase flow's outcome. */
    object StandIn {
        internal val products = mutableListOf<ProductDetails>()
        internal val purchases = mutableListOf<Purchase>()
        internal var nextPurchaseToken: String? = null

        /** A product the store offers; a SUBS product gets one offer ("<productId>-offer") with one pricing phase. */
        @JvmStatic
        fun addProduct(productId: String, productType: String, formattedPrice: String, priceAmountMicros: Long, priceCurrencyCode: String) {
            products += if (productType == ProductType.SUBS) ProductDetails(productId, productType, null, listOf(
                ProductDetails.SubscriptionOfferDetails("$productId-offer", ProductDetails.PricingPhases(listOf(
                    ProductDetails.PricingPhase(formattedPrice, priceAmountMicros, priceCurrencyCode))))))
            else ProductDetails(productId, productType, ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros), null)
        }

        /** The next purchase flow for a known product ends PURCHASED (not acknowledged) with this token. */
        @JvmStatic
        fun purchaseOnNextFlow(purchaseToken: String) {
            nextPurchaseToken = purchaseToken
        }

        @JvmStatic
        fun reset() {
            products.clear(); purchases.clear(); nextPurchaseToken = null
        }
    }

    // Answers come later on the main thread, as from the store.
    private fun later(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private fun result(code: Int) = BillingResult(code)

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, unlike the real client,
     * which binds to the Play Store service and can fail or drop.
     */
    fun startConnection(listener: BillingClientStateListener) = later { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = StandIn.products.filter { p -> params.productList.any { it.productId == p.productId && it.productType == p.productType } }
        later { listener.onProductDetailsResponse(result(BillingResponseCode.OK), QueryProductDetailsResult(found)) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val found = StandIn.purchases.filter { it.productType == params.productType }
        later { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found) }
    }

    /**
     * The activity and offer token are ignored and no purchase screen is shown, unlike the real
     * client, which opens the Play purchase UI.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = params.productDetailsParamsList.firstOrNull()?.productDetails
        if (StandIn.products.none { it.productId == product?.productId }) {
            later { listener?.onPurchasesUpdated(result(BillingResponseCode.ITEM_UNAVAILABLE), null) }
            return result(BillingResponseCode.ITEM_UNAVAILABLE)
        }
        val token = StandIn.nextPurchaseToken
        StandIn.nextPurchaseToken = null
        if (token == null) {
            later { listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
        } else {
            val purchase = Purchase(token, listOf(product!!.productId), product.productType)
            StandIn.purchases += purchase
            later { listener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase)) }
        }
        return result(BillingResponseCode.OK)
    }

    // A consumed purchase is no longer owned.
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val owned = StandIn.purchases.removeAll { it.purchaseToken == params.purchaseToken }
        later { listener.onConsumeResponse(result(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = StandIn.purchases.find { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        later { listener.onAcknowledgePurchaseResponse(result(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)) }
    }

    companion object {
        /**
         * The context is ignored here, while the real builder keeps it to bind to the Play
         * service.
         */
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

/** The suspending form of acknowledgePurchase. */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation -> acknowledgePurchase(params) { continuation.resume(it) } }
