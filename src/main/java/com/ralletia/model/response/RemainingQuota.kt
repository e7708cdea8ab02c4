package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

/**
 * The quota the server keeps; a null field leaves the local value as it is.
 */
data class RemainingQuota(
    @SerializedName("remaining_create_chat")
    var remainingCreateChat: Int?,
    @SerializedName("remaining_free_location_feed")
    var remainingFreeLocationFeed: Int?,
    @SerializedName("remaining_quota_expire_date")
    var remainingQuotaExpireDate: String?
)
