/*
 * Request body for going online, with a required integer online flag and optional token, topic
 * name, icon, topic id and description, all null unless given.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GoOnlineMeetRequest(
    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("online")
    var isOnline: Int,

    @SerializedName("topic_name")
    @JvmField var topicName: String? = null,

    @SerializedName("icon_id")
    var iconId: Int? = null,

    @SerializedName("topic_id")
    var topicId: Int? = null,

    @SerializedName("description")
    var description: String? = null
) {
    fun setTopicName(topicName: String?) { this.topicName = topicName }
}
