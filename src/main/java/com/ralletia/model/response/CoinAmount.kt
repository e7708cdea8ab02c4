/*
 * Holds two coin counts that Gson reads from coin_amount and coin2_amount.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class CoinAmount (
    @SerializedName("coin_amount") val remainingCoin:Int,
    @SerializedName("coin2_amount") val remainingCoin2:Int
)
