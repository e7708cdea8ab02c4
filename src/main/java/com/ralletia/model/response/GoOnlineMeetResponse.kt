/*
 * Topic id and name parsed from JSON by Gson; both may be null.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class GoOnlineMeetResponse(
    @SerializedName("topic_id")
    var topicId: Int?,
    @SerializedName("topic_name")
    var topicName: String?
)
