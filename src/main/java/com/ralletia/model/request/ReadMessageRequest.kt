/*
 * Gson body naming a room by "room_id" alongside the caller's access token.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class ReadMessageRequest (
        @SerializedName("room_id") var roomId: Int,
        @SerializedName("access_token") var accessToken: String
)
