/*
 * Holds a list of member profiles and the user's rank, parsed from JSON keys.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class MembersRanking (
        @SerializedName("members") var members: List<MemberProfile>,
        @SerializedName("user_rank") var userRank: Int)
