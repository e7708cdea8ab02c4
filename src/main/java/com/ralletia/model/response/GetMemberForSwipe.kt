/*
 * Holds two member profiles that Gson reads from member1 and member2.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class GetMemberForSwipe(
    @SerializedName("member1") var member1: MemberProfile,
    @SerializedName("member2") var member2: MemberProfile
)
