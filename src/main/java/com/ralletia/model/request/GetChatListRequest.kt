/*
 * Gson-mapped chat list query: access token plus optional last-message date bounds.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only active has a default, null; the date bounds must be passed explicitly.
 */
data class GetChatListRequest(
    @SerializedName("access_token")var accessToken:String,
    @SerializedName("max_last_message_date")var maxLastMessageDate:String?,
    @SerializedName("min_last_message_date")var minLastMessageDate:String?,
    @SerializedName("active")var active:Int?=null)
