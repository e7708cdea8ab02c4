/*
 * Request body with a nullable access token and a language code that defaults to the default
 * Locale's language when each instance is built.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class GetRegisterParamsRequest(
    @SerializedName("access_token")
    var accessToken: String?,
    @SerializedName("language")
    var language: String = Locale.getDefault().language
)
