/*
 * Wraps a Google Play BillingClient in one shared instance. It connects, loads one-time and
 * subscription product details, launches purchase screens and settles bought items with the app's
 * server. connectGoogleServer must run first, because every other call uses the client it builds;
 * once setup succeeds it rechecks unacknowledged purchases and fills the two price-sorted product
 * lists. Each purchase in the PURCHASED state, whether from the purchase listener or the startup
 * checks, passes through handlePurchase to server validation. Coin purchases are consumed after a
 * non-null server result, and subscriptions are acknowledged after any server callback.
 */
package com.ralletia.manager.singleton

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.PurchaseMode
import com.ralletia.model.request.ValidateGooglePlayPurchasingRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GooglePlayBillingManager {
    /**
     * Fires after a coin validation returns a non-null result, and after every subscription
     * validation callback; when null, nobody is notified.
     */
    @JvmField var onCompleteHandler: (() -> Unit)? = null
    /**
     * Fires only at the start of subscription validation, before the user profile is checked, so
     * it runs even when no request is sent.
     */
    @JvmField var onProcessHandler: (() -> Unit)? = null
    fun setOnCompleteHandler(handler: (() -> Unit)?) { onCompleteHandler = handler }
    fun setOnProcessHandler(handler: (() -> Unit)?) { onProcessHandler = handler }
    /**
     * Reading this before connectGoogleServer has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBillingClient: BillingClient
    /**
     * Stays empty until querySkuDetails succeeds. The purchase listener also reads it to classify
     * products, so a purchase that arrives before the query returns gets a null type and takes the
     * coin path.
     */
    private var productCoinList: List<ProductDetails> = mutableListOf()
    private var subscriptionProducts: List<ProductDetails> = mutableListOf()

    /**
     * JvmName keeps these getters from clashing with the explicit getAvailableProducts and
     * getAvailableSubProducts methods on the JVM.
     */
    val availableProducts: List<ProductDetails> @JvmName("availableProducts") get() = getAvailableProducts()
    val availableSubProducts: List<ProductDetails> @JvmName("availableSubProducts") get() = getAvailableSubProducts()

    fun getAvailableProducts(): List<ProductDetails> {
        return productCoinList
    }

    fun getAvailableSubProducts(): List<ProductDetails> {
        return subscriptionProducts
    }

    fun connectGoogleServer(context: Context) {
        mBillingClient = BillingClient.newBuilder(context)
            .setListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    // Only the first product ID of each purchase is used, both here and in the
                    // validation requests.
                    for (item in list) {
                        // The product type is taken from whichever queried list holds the purchased product
                        val type = if (productCoinList.map { it.productId }
                                .contains(item.products[0])) {
                            BillingClient.ProductType.INAPP
                        } else if (subscriptionProducts.map { it.productId }
                                .contains(item.products[0])) {
                            BillingClient.ProductType.SUBS
                        } else {
                            // A null type is routed to coin validation by handlePurchase, because
                            // only SUBS selects the subscription path.
                            null
                        }
                        handlePurchase(item, type)
                    }
                }
            }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The four calls are asynchronous, so their callbacks can finish in any order.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkUnAcknowledgeSubscription()
                    checkUnconsumedPurchase()
                    querySkuDetails()
                    querySubscriptionDetails()
                }
            }

            // A lost connection changes no state here; only another connectGoogleServer call
            // builds a new client.
            override fun onBillingServiceDisconnected() {}
        })
    }

    fun querySkuDetails() {
        val productList = RegisterParamsManager.instance.getPlayStoreProductList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        mBillingClient.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Sorted cheapest first by micros, for example 990000 before 4990000. Items
                // without one-time offer details have a null key, which sortedBy places first.
                productCoinList = productDetailsList.productDetailsList.map { it }
                    .sortedBy { it.oneTimePurchaseOfferDetails?.priceAmountMicros }.toMutableList()
            }
        }
    }

    fun querySubscriptionDetails() {
        val productList = RegisterParamsManager.instance.getAllSubscriptionProductList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        mBillingClient.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The sort key is the price of the first pricing phase of the first offer.
                subscriptionProducts = productDetailsList.productDetailsList.map { it }
                    .sortedBy { it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros }
                    .toMutableList()
            }
        }
    }

    private fun handlePurchase(item: Purchase, type: String?) {
        // Purchases in any other state, such as pending, are skipped.
        if (item.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (type == BillingClient.ProductType.SUBS) {
                validateGooglePlaySubscription(item)
            } else {
                validateGooglePlayPurchasing(item)
            }
        }
    }

    /**
     * Consuming lets the same coin product be bought again; the result callback ignores the
     * outcome.
     */
    private fun consumePurchase(token: String) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build()
        mBillingClient.consumeAsync(consumeParams) { _, _ -> }
    }

    private fun acknowledgePurchase(item: Purchase) {
        // Starts on the main dispatcher and switches to IO for the suspending acknowledge call;
        // the result is kept but never read.
        CoroutineScope(Dispatchers.Main).launch {
            // Skips purchases that are already acknowledged, so repeated calls do not acknowledge
            // twice.
            if (!item.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(item.purchaseToken)
                val ackPurchaseResult = withContext(Dispatchers.IO) {
                    mBillingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                }
            }
        }
    }

    fun launchBillingFlow(productDetails: ProductDetails, activity: Activity) {
        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams>
        // One-time products have no subscription offers, so the token is null and the first branch
        // builds params without an offer token. Subscriptions use the first offer's token.
        val offerToken=productDetails.subscriptionOfferDetails?.get(0)?.offerToken
        if (offerToken.isNullOrBlank()) {
            productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        } else {
            productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        }

        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        // The outcome arrives later through the purchase listener set in connectGoogleServer, not
        // here.
        mBillingClient.launchBillingFlow(activity, billingFlowParams)
    }


    fun checkUnconsumedPurchase() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
        mBillingClient.queryPurchasesAsync(params.build()) { _, list ->
            for (item in list) {
                // An unacknowledged INAPP purchase is treated as not yet settled, so a purchase
                // left over from an earlier validation is sent again after each successful
                // connect.
                if (!item.isAcknowledged) {
                    handlePurchase(item, BillingClient.ProductType.INAPP)
                }
            }
        }
    }

    private fun checkUnAcknowledgeSubscription() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
        mBillingClient.queryPurchasesAsync(params.build()) { _, list ->
            for (item in list) {
                if (!item.isAcknowledged) {
                    handlePurchase(item, BillingClient.ProductType.SUBS)
                }
            }
        }
    }

    private fun validateGooglePlayPurchasing(purchase: Purchase) {
        // Without a user profile nothing is sent, and the purchase stays unconsumed.
        val userProfile = UserProfileManager.instance.getUserProfile()
        if (userProfile != null) {
            val request = ValidateGooglePlayPurchasingRequest(
                userProfile.accessToken, purchase.purchaseToken,
                PurchaseMode.COIN.value, purchase.products[0]
            )
            HttpManager.instance.service.validateGooglePlayPurchasing(request)
                .enqueue(MyCallBack {
                    // A null result skips both the handler and consumption, so the purchase can be
                    // found again by checkUnconsumedPurchase while it is unacknowledged.
                    if (it != null) {
                        UserProfileManager.instance.onValidateGooglePlayRemainingCoin(it)
                        onCompleteHandler?.invoke()
                        // The order is: store the server's coin result, notify the UI, then
                        // consume the token.
                        consumePurchase(purchase.purchaseToken)
                    }
                })
        }
    }

    private fun validateGooglePlaySubscription(purchase: Purchase) {
        onProcessHandler?.invoke()
        val userProfile = UserProfileManager.instance.getUserProfile()
        if (userProfile != null) {
            val request = ValidateGooglePlayPurchasingRequest(
                userProfile.accessToken, purchase.purchaseToken,
                PurchaseMode.SUBS.value, purchase.products[0]
            )
            HttpManager.instance.service.validateGooglePlayPurchasing(request)
                .enqueue(MyCallBack {
                    // Unlike the coin path, this runs whatever the server returned, including
                    // null.
                    onCompleteHandler?.invoke()
                    acknowledgePurchase(purchase)
                })
        }
    }

    /**
     * Clears both handlers so the shared instance no longer calls back into UI code that has gone
     * away.
     */
    fun resetHandler() {
        onCompleteHandler = null
        onProcessHandler = null
    }


    companion object {
        /**
         * One instance is created when the class loads. JvmField exposes it to Java as a static
         * field, and getInstance returns the same object.
         */
        @JvmField var instance = GooglePlayBillingManager()
        fun getInstance() = instance
    }

}
