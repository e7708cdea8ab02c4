/*
 * Holds an id and a url string that Gson reads from JSON.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class GetPhotoVerificationTypeResponse(
    @SerializedName("id") var id: Int,
    @SerializedName("url") var url: String
)
