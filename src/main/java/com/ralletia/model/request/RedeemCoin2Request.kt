package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * Pairs the token with a transaction type id, serialized as "transaction_type_id".
 */
data class RedeemCoin2Request(
  @SerializedName("access_token") val accessToken: String,
  @SerializedName("transaction_type_id") val transactionTypeId: Int
)
