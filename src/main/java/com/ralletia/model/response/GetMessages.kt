/*
 * Pairs a chat room with a mutable message list read by Gson.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class GetMessages(
    @SerializedName("messages") var messages: MutableList<Message>,
    @SerializedName("chat_room") var chatRoom: ChatRoom
)
