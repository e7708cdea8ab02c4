/*
 * Gson-mapped request for the meet messages of one topic, keyed by topic_id.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetMeetMessagesRequest(
    @SerializedName("access_token")var accessToken:String?,
    @SerializedName("topic_id")var topic_id: Int)
