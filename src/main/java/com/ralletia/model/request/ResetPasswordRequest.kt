/*
 * Pairs an SMS token with a new password for JSON serialization.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
        @SerializedName("sms_token") var smsToken: String,
        @SerializedName("password") var password: String
)
