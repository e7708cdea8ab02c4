/*
 * Carries only the access token, which Gson sends as access_token.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetMembersRankingRequest(
    @SerializedName("access_token") var accessToken: String)
