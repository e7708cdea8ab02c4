/*
 * Request body that sends a list of SwipeData entries in one call, alongside a required access
 * token.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class MemberSwipBulkRequest(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("swipe_data")
    var swipeData: List<SwipeData>
)
