/*
 * Carries an access token and nullable max_id and min_id; by default Gson omits null fields.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class GetVisitorMemberRequest(
    @SerializedName("access_token") var accessToken: String,
    @SerializedName("max_id") var maxId: Int?,
    @SerializedName("min_id") var minId: Int?
)
