/*
 * Request body for swipe statistics, with a required access token, optional swipe-id bounds and
 * minimum creation date, and skip_read defaulting to 1.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetSwipeStatRequest(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("max_swipe_id")
    var maxSwipeId: Int?,
    @SerializedName("min_swipe_id")
    var minSwipeId: Int?,
    @SerializedName("min_created_date")
    var minCreatedDate: String?,
    @SerializedName("skip_read")
    var skip_read: Int = 1
)
