/*
 * Sends a device type and token; the access token alone may be null.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class UpdateDeviceTokenRequest(
        @SerializedName("access_token")
        var accessToken: String?,
        @SerializedName("device_type")
        var deviceType: String,
        @SerializedName("device_token")
        var deviceToken: String)
