/*
 * Login request body where mode and a single-character device type are required, while password,
 * fb_token and phone_number default to null.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("mode")
    var mode: String,
    @SerializedName("device_type")
    var deviceType: Char,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("fb_token")
    var fbToken: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null
)
