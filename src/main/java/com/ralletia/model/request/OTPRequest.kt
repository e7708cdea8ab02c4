/*
 * Gson body carrying a phone number and an app secret under snake_case keys.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class OTPRequest (
        @SerializedName("phone_number") var phoneNumber: String,
        @SerializedName("app_secret") var appSecret: String = "YOUR_APP_SECRET"
)
