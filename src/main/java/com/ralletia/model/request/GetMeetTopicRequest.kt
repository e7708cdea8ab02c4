/*
 * Gson-mapped meet topic query: a required guest flag plus optional token, id list, last selected
 * topic and search text.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * searchString serializes under the key search_str.
 */
data class GetMeetTopicRequest(
    @SerializedName("access_token")var accessToken:String?,
    @SerializedName("guest")var guest:Int,
    @SerializedName("loaded_ids")var loadedIds:List<Int>?,
    @SerializedName("last_selected_topic_id")var lastSelectedTopicId:Int?,
    @SerializedName("search_str")var searchString:String?)
