/*
 * A group chat message decoded from JSON by Gson; only type is non-nullable, and the text, sticker
 * id and photo URL may each be absent.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class MeetGroupChatMessage(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("sender")
    var sender: Int?,
    @SerializedName("created_date")
    var createDate: String? = null,
    @SerializedName("type")
    var type: String,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("sticker_id")
    var stickerId: Int? = null,
    @SerializedName("photo_url")
    var photoUrl: String? = null
)
