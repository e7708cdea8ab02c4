/*
 * Maps the remaining_coin and remaining_coin2 JSON keys into two integer coin balances through
 * Gson.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class RemainingCoinAmount(
    @SerializedName("remaining_coin")
    val remainingCoin: Int,
    @SerializedName("remaining_coin2")
    val remainingCoin2: Int
)
