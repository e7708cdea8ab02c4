/*
 * Request body that carries only a nullable access token under the access_token key.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetStickerSetsRequest(
    @SerializedName("access_token")
    var accessToken: String?
)
