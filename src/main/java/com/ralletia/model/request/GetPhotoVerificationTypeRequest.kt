/*
 * Wraps the access token that Gson sends as access_token when asking for a photo verification
 * type.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetPhotoVerificationTypeRequest (
    @SerializedName("access_token")
    var accessToken:String
)
