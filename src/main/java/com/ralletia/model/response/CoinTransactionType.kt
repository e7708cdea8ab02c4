/*
 * Describes one kind of coin transaction as Gson reads it from JSON, with its price, coin amounts,
 * reward flag and payment details.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class CoinTransactionType(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String,
    @SerializedName("coin_amount") val coinAmount: Int?,
    @SerializedName("coin2_amount") val coin2Amount: Int?,
    @SerializedName("extra_coin") val extraCoin: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("type") val type: String,
    @SerializedName("save") val save: Double,
    @SerializedName("status") val status: Int,
    @SerializedName("reward_enabled") val rewardEnabled: Int,
    @SerializedName("pay_type") val payType: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("parameter") val parameter: Int
) {

    /**
     * Known values of id, kept as constants so callers can pick a type by number.
     */
    companion object {
        const val TYPE_ID_PAY_FOR_VIEW_SWIPE_HISTORY = 201
        /**
         * Only this id lies outside the 201 to 209 range used by the other entries.
         */
        const val TYPE_ID_CLAIM_FREE_COIN = 153
        const val TYPE_ID_PAY_FOR_CREATE_MORE_CHAT_ROOM = 202
        const val TYPE_ID_PAY_FOR_LOCATION_SEARCH_MORE = 204
        const val TYPE_ID_PAY_FOR_LOCATION_SEARCH_NEAR = 205
        const val TYPE_ID_PAY_FOR_UNLOCK_ALL_SWIPE_HISTORY = 203
        const val TYPE_ID_PAY_FOR_VIEW_VISITOR_PROFILE = 208
        const val TYPE_ID_PAY_FOR_VIEW_MORE_IMAGE = 209
    }
}
