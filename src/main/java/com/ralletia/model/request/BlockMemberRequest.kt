/*
 * Gson request body carrying an access token, the blocked member's id and a reason, all mutable.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class BlockMemberRequest (

    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("id")
    var blockedId: Int,

    @SerializedName("reason")
    var blockReason: String

)
