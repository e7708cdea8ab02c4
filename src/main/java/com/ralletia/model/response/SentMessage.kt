package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

/**
 * The sent message, with the room it went to, which the server creates on the first message.
 */
data class SentMessage(
    @SerializedName("chat_room")
    var chatRoom: ChatRoom?,
    @SerializedName("room_active")
    var roomActive: Int?,
    @SerializedName("message")
    var message: Message
)
