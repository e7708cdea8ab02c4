/*
 * Reports a latitude and longitude pair as doubles; the access token may be null.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class UpdateLocationRequest(
        @SerializedName("access_token")
        var accessToken: String?,
        @SerializedName("lat")
        var lat: Double,
        @SerializedName("lng")
        var lng: Double
)
