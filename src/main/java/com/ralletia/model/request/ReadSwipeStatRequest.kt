/*
 * Gson body whose only field is the access token, keyed "access_token".
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class ReadSwipeStatRequest (
  @SerializedName("access_token") var accessToken: String
)
