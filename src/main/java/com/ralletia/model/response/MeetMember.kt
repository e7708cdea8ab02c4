/*
 * A member's online meet entry decoded by Gson, Parcelable so it can be passed between Android
 * components.
 */
package com.ralletia.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeetMember(
    @SerializedName("member")
    val member: MemberProfile,
    @SerializedName("meet_online_date")
    val createDate: String?,
    @SerializedName("meet_desc")
    val meetDescription: String?,
    @SerializedName("meet_topic_id")
    val meetTopicId: Int,
    @SerializedName("meet_topic_name")
    val topicName: String,
    @SerializedName("meet_icon_id")
    val iconId: Int,
    @SerializedName("meet_online_status")
    val onlineStatus: Int,
) : Parcelable
