/*
 * Gson writes the token under the access_token key.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetUserProfileRequest(
    @SerializedName("access_token")
    var accessToken: String
)
