/*
 * JSON body that records visits to several members at once, sending their ids under
 * visited_id_list.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class VisitMemberRequest(
    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("visited_id_list")
    var visitedMemberIds: List<Int>,
)
