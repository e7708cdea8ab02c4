/*
 * JSON body for checking an OTP against a phone number.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * appSecret has a default, so two arguments are enough.
 */
data class VerifyOTPRequest(
    @SerializedName("phone_number")
    var phoneNumber: String,
    @SerializedName("otp")
    var otp: String,
    @SerializedName("app_secret")
    val appSecret : String = "YOUR_APP_SECRET"
)
