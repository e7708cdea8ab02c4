/*
 * Immutable Gson body sending a coin alert id as "id" with a token.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class ReadCoinAlertRequest (
  @SerializedName("id") val coinAlertId: Int,
  @SerializedName("access_token") val accessToken: String
)
