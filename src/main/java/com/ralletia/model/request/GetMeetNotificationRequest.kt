/*
 * Gson-mapped meet notification request: nullable access token and a nullable minimum last-message
 * date string.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetMeetNotificationRequest(
    @SerializedName("access_token")var accessToken:String?,
    @SerializedName("min_last_message_date")var minLastMessageDate:String?)
