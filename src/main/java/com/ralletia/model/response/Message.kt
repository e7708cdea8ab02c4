package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

/**
 * One direct chat message; the keys are those of the socket message and the message table.
 */
data class Message(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("sender")
    var sender: Int?,
    @SerializedName("created_date")
    var createDate: String?,
    @SerializedName("type")
    var type: String,
    @SerializedName("message")
    var message: String?,
    @SerializedName("sticker_id")
    var stickerId: Int?,
    @SerializedName("url_large")
    var urlLarge: String?,
    @SerializedName("url_small")
    var urlSmall: String?
)
