/*
 * Asks for the messages with one member, optionally limited by message ids.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * Both id bounds default to null, and default Gson leaves null bounds out of the JSON.
 */
data class GetMessageRequest(
    @SerializedName("access_token") var accessToken: String,
    @SerializedName("member_id") var memberId: Int,
    @SerializedName("min_message_id") var minMessageId: Int? = null,
    @SerializedName("max_message_id") var maxMessageId: Int? = null
)
