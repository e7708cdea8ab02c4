/*
 * Gson-mapped request holding only the access token for coin alerts.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetCoinAlertRequest(
    @SerializedName("access_token")val accessToken:String)
