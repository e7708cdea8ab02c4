/*
 * Gson reads two integer coin counts from the remaining_coin and remaining_coin2 keys.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class GooglePlayPurchasingCoinAmount(
    @SerializedName("remaining_coin") val remainingCoin: Int,
    @SerializedName("remaining_coin2") val remainingCoin2: Int
)
