package com.ralletia.manager.singleton

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.OwnAdsType
import com.ralletia.model.enum_.PaymentType
import com.ralletia.model.request.GetRegisterParamsRequest
import com.ralletia.model.response.Ads
import com.ralletia.model.response.CoinTransactionType
import com.ralletia.model.response.MeetTopicIcon
import com.ralletia.model.response.RegisterParams
import com.ralletia.model.response.SubscriptionType

class RegisterParamsManager {
    companion object{
        @JvmField var instance = RegisterParamsManager()
        fun getInstance() = instance
    }

    // 快取端用資料
    @get:JvmName("registerParams") var registerParams: RegisterParams? = SharedPreferencesManager.instance.registerParams
        set(value) {
            // The backing field is set before persisting, so in-memory reads see the new value
            // even if saving to preferences fails.
            field = value
            SharedPreferencesManager.instance.registerParams = value
        }

    fun getRegisterParams() = registerParams

    // Property forms of the getters below, as the callers use them.
    val subscriptionTypes: List<SubscriptionType>? @JvmName("subscriptionTypes") get() = getSubscriptionTypes()
    val allSubscriptionTypes: List<SubscriptionType>? @JvmName("allSubscriptionTypes") get() = getAllSubscriptionTypes()
    val availableSubscriptionProductIds: List<String>? @JvmName("availableSubscriptionProductIds") get() = getAvailableSubscriptionProductIds()
    val useCoinTransactionTypes: List<CoinTransactionType> @JvmName("useCoinTransactionTypes") get() = getUseCoinTransactionTypes()
    val coin2RedeemAmount: Int? @JvmName("coin2RedeemAmount") get() = getCoin2RedeemAmount()
    val meetTopicIconList: List<MeetTopicIcon>? @JvmName("meetTopicIconList") get() = getMeetTopicIconList()
    val interstitialAdShowPercent: Double? @JvmName("interstitialAdShowPercent") get() = getInterstitialAdShowPercent()
    val minChargePhotosIndex: Int @JvmName("minChargePhotosIndex") get() = getMinChargePhotosIndex()

    /**
     * 更新註冊時用的資訊
     */
    fun updateRegisterParamsFromServer(completionHandler: ((RegisterParams) -> Unit)? = null) {
        val request = GetRegisterParamsRequest(
            UserProfileManager.instance.userProfile?.accessToken
        )

        // API call
        HttpManager.instance.service.getRegisterParams(request)
            .enqueue(
                MyCallBack<RegisterParams>(
                    { registerParams ->
                        this.registerParams = registerParams
                        completionHandler?.invoke(registerParams)
                    },
                    null
                )
            )
    }

    // Google play 用 ---------------------------------------------------------------------------->
    /**
     * 取得 playStore 類的商品
     */
    fun getPlayStoreProductList(): List<QueryProductDetailsParams.Product> {
        val list: MutableList<QueryProductDetailsParams.Product> = mutableListOf()

        // Throws if registerParams is null, so callers must wait until the server response or the
        // cached copy has loaded.
        for (i: Int in registerParams!!.coinTransactionTransactionTypes.indices) {
            // Only enabled Play Store entries (status 1) become in-app products.
            if (registerParams!!.coinTransactionTransactionTypes[i].payType == PaymentType.PLAY_STORE.value &&
                registerParams!!.coinTransactionTransactionTypes[i].status == 1
            ) {
                val productId = registerParams!!.coinTransactionTransactionTypes[i].productId
                list.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            }
        }

        // distinct() uses Product equality, so duplicate entries with the same product id collapse
        // into one query entry only when the built objects compare equal.
        return list.distinct()
    }

    /**
     * 取得 playStore 類且啟用中的訂閱商品ID List
     */
    fun getAvailableSubscriptionProductIds(): List<String>? {
        // Returns null rather than an empty list when no params or plans are loaded. Disabled
        // plans (status other than 1) are excluded.
        return registerParams?.subscriptionTypes
            ?.filter { it.status == 1 && it.payType == PaymentType.PLAY_STORE.value }
            ?.map { it.productId }
    }

    /**
     * 取得 playStore 類的訂閱商品 List
     */
    fun getAllSubscriptionProductList(): List<QueryProductDetailsParams.Product> {
        val list: MutableList<QueryProductDetailsParams.Product> = mutableListOf()

        registerParams?.subscriptionTypes?.let {
            // Unlike getAvailableSubscriptionProductIds, status is not checked here, so disabled
            // Play Store plans are still queried.
            val productIdList =
                it.filter { it.payType == PaymentType.PLAY_STORE.value }
                    .map { it.productId }

            productIdList.forEach { productId ->
                list.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            }
        }

        return list
    }

    /**
     * 取得訂閱產品列表
     */
    fun getSubscriptionTypes(): List<SubscriptionType>? {
        // Only plans that Google Play returned details for are kept, so the result is empty until
        // the billing manager has loaded its subscription products.
        val availableProducts = GooglePlayBillingManager.instance.availableSubProducts
        return registerParams?.subscriptionTypes
            ?.filter { subType -> subType.productId in availableProducts.map { it.productId }
            }?.map { subType ->
                // 將 ProductDetails 賦值到 SubscriptionType 的 productDetails 屬性中
                subType.apply {
                    productDetails = availableProducts.find {
                        it.productId == subType.productId
                    }
                }
            }
    }

    /**
     * 取得所有訂閱方案
     */
    fun getAllSubscriptionTypes(): List<SubscriptionType>? {
        return registerParams?.subscriptionTypes
    }

    /**
     * 從 Google 商品ID取得
     */
    fun getCoinTypeFromGoogleProductId(productId: String): CoinTransactionType? {
        // When several entries share a product id, the first Play Store entry wins.
        for (transactionType in registerParams!!.coinTransactionTransactionTypes) {
            if (transactionType.productId == productId) {
                if (transactionType.payType == PaymentType.PLAY_STORE.value) {
                    return transactionType
                }
            }
        }
        return null
    }
    // <---------------------------------------------------------------------------- Google play 用

    /**
     * 依據付款方拿到金流代號(金幣購買)
     */
    fun getCoinTypeFromPayType(payType: PaymentType): List<CoinTransactionType> {
        val list: MutableList<CoinTransactionType> = mutableListOf()

        for (i: Int in registerParams!!.coinTransactionTransactionTypes.indices) {
            if (registerParams!!.coinTransactionTransactionTypes[i].payType == payType.value) {
                list.add(registerParams!!.coinTransactionTransactionTypes[i])
            }
        }
        return list
    }

    /**
     * 取得消耗類的金流方式
     */
    fun getUseCoinTransactionTypes(): List<CoinTransactionType> {
        val list: MutableList<CoinTransactionType> = mutableListOf()

        for (i: Int in registerParams!!.coinTransactionTransactionTypes.indices) {
            // Matches entries whose type is exactly "use".
            if (registerParams!!.coinTransactionTransactionTypes[i].type == "use" //coin_use
            ) {
                list.add(registerParams!!.coinTransactionTransactionTypes[i])
            }
        }
        return list
    }

    /**
     * 依據ID取得金流資訊
     */
    fun getCoinTransactionType(id: Int): CoinTransactionType? {
        registerParams?.coinTransactionTransactionTypes?.let { transactionTypes ->
            for (transactionType in transactionTypes) {
                if (transactionType.id == id) {
                    return transactionType
                }
            }
        }
        return null
    }

    /**
     * 根據ID獲取金幣數量
     */
    fun getCoinAmount(id: Int): Int? {
        for (i: Int in registerParams!!.coinTransactionTransactionTypes.indices) {
            if (registerParams!!.coinTransactionTransactionTypes[i].id == id) {
                return registerParams!!.coinTransactionTransactionTypes[i].coinAmount
            }
        }
        return null
    }

    /**
     * 根據兌換相關的ID取得兌換金額
     */
    fun getCoin2RedeemAmount(): Int? {
        for (i: Int in registerParams!!.coinTransactionTransactionTypes.indices) {
            // Looks up the fixed transaction id 153 and returns its coin2Amount. The result is
            // null when that id is absent.
            if (registerParams!!.coinTransactionTransactionTypes[i].id == 153) {
                return registerParams!!.coinTransactionTransactionTypes[i].coin2Amount
            }
        }
        return null
    }

    /**
     * 取得 RalleTiaAdsList
     */
    fun getRalleTiaAds(adsType: OwnAdsType): List<Ads> {
        val adsList = registerParams?.ads
        if (adsList == null) {
            return emptyList()
        }

        var result: List<Ads>? = null

        // Ad types without a branch here fall through and yield an empty list.
        when (adsType) {
            OwnAdsType.CARD -> result = adsList.cardAds
            OwnAdsType.LIST_FEED -> result = adsList.listFeedAds
            OwnAdsType.CHAT_LIST-> result = adsList.chatListAds
            OwnAdsType.CHAT -> result = adsList.chatAds
            OwnAdsType.FULL_SCREEN -> result = adsList.fullScreenAds
            else -> {}
        }

        if (result == null) {
            return emptyList()
        } else {
            return result
        }
    }

    /**
     * 取得主題Icon (依據id)
     * @param id 主題Id
     * @return 主題Icon
     */
    fun getMeetTopicIcon(id: Int): MeetTopicIcon? {
        val registerParams = this.registerParams ?: return null
        val iconList = registerParams.meetIcons ?: return null
        
        return iconList.find { it.id == id }
    }

    /**
     * 取得主題Icon List
     * @return 主題Icon List
     */
    fun getMeetTopicIconList(): List<MeetTopicIcon>? {
        return registerParams?.meetIcons
    }

    /**
     * 取得 InterstitialAdShowPercent
     */
    fun getInterstitialAdShowPercent(): Double? {
        return registerParams?.interstitialAdShowPercent
    }

    /**
     * 最小上傳照片
     */
    fun getMinUploadPhoto(): Int {
        // With no params loaded, no minimum is enforced.
        return registerParams?.minUploadPhotos ?: 0
    }

    /**
     * 指定 id 的交易是否為 免費
     * @param id
     */
    fun isCoinTransactionFree(id: Int): Boolean {
        // 如果 `coin_amount` 或 `coin2_amount` 是免費，則返回 true
        return (getCoinTransactionType(id)?.coinAmount?.let { it == 0 } == true) ||
                (getCoinTransactionType(id)?.coin2Amount?.let { it == 0 } == true)
    }

    /**
     * 上傳第幾張開始需要收費
     * 從 0 開始
     */
    fun getMinChargePhotosIndex(): Int {
        // With no server value the fallback 99 gives index 98; a server value of 3 gives index 2,
        // so the third photo is the first charged one.
        return ((registerParams?.minChargePhotos) ?: 99) - 1
    }

    /**
     * 允許創立聚會主題
     * @return true 允許, false 不允許
     */
    val isAllowCreateMeetTopic: Boolean
        get() {
            // Only the value 1 allows creation. Null params or any other value mean not allowed.
            return registerParams?.allowCreateMeetTopic == 1
        }
}
