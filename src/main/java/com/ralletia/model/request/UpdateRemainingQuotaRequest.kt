/*
 * Reports remaining chat-creation and free location-feed counts plus an expiry date kept as an
 * unchecked string; all fields are immutable.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class UpdateRemainingQuotaRequest (
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("remaining_create_chat")
    val remainingCreateChat: Int,
    @SerializedName("remaining_free_location_feed")
    val remainingFreeLocationFeed: Int,
    @SerializedName("remaining_quota_expire_date")
    val remainingQuotaExpireDate: String
)
