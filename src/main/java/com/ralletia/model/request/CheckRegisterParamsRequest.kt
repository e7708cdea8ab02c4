/*
 * Gson request body whose email, display name and phone number are optional and default to null.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * The language default is read from Locale.getDefault() each time an instance is built without
 * one.
 */
data class CheckRegisterParamsRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("language")
    val language: String = Locale.getDefault().language
)
