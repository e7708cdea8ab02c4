/*
 * Bundles an access token, id and photo string; the Kotlin property base64Photo serializes as
 * photo.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class SubmitPhotoVerificationRequest (
        @SerializedName("access_token")
        var accessToken: String,
        @SerializedName("id")
        var id: Int,
        @SerializedName("photo")
        var base64Photo: String
)
