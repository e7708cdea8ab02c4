/*
 * Gson body sending an alert id as "id" plus an access token.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class ReadAlertRequest (
        @SerializedName("id") var alertId: Int,
        @SerializedName("access_token") var accessToken: String
)
