/*
 * JSON body for uploading a photo to an integer position; every field is non-null.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class UploadUserPhotoRequest(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("photo")
    var photo: String,
    @SerializedName("position")
    var position: Int,
)
