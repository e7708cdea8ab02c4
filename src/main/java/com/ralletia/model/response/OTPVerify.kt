/*
 * Gson reads token from the token key and can leave it null despite the non-null type.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class OTPVerify(
    @SerializedName("token")
    val token: String
)
