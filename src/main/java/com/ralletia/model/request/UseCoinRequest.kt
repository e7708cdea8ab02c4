/*
 * JSON body for spending coins under a given transaction type id.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * memberSwipeId, useType and visitorId default to null, so a caller may pass only accessToken and
 * transactionTypeId.
 */
data class UseCoinRequest(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("transaction_type_id")
    val transactionTypeId: Int,
    @SerializedName("member_swipe_id")
    val memberSwipeId: Int? = null,
    @SerializedName("use_type")
    val useType: String? = null,
    @SerializedName("visitor_id")
    val visitorId: Int? = null,
)
