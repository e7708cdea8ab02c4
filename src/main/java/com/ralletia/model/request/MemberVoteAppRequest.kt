/*
 * Request body holding only a required, read-only access token.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class MemberVoteAppRequest(
    @SerializedName("access_token")
    val accessToken: String
)
