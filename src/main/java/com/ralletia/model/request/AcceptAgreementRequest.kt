/*
 * Gson request body pairing an access token with a list of agreement ids.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class AcceptAgreementRequest (
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("agreement_ids")
    val ids: List<Int>
)
