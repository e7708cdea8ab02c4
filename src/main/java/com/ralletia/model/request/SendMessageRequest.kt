/*
 * Models a message to one member, serialized by Gson with snake_case keys.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * Token, member id and type are required; the four other fields default to null.
 */
data class SendMessageRequest(
        @SerializedName("access_token")
        var accessToken: String,
        @SerializedName("member_id")
        var memberId: Int,
        @SerializedName("type")
        var type: String,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("sticker_id")
        var stickerId: Int? = null,
        @SerializedName("photo")
        var photo: String? = null,
		@SerializedName("meet_topic_id")
		var meetTopicId: Int? = null
)
