/*
 * Holds one visitor entry whose fields Gson fills from snake_case JSON keys such as
 * member_profile, action_time and visit_count.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class VisitorMemberData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("member_profile")
    var memberProfile: MemberProfile,
    @SerializedName("unlocked")
    var unlocked: Int,
    @SerializedName("action_time")
    var actionTime: String,
    @SerializedName("visit_count")
    var visitCount: Int
)
