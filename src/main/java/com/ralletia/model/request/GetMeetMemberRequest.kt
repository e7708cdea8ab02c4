/*
 * Gson-mapped query for meet members: access token, guest flag, optional topic, location, distance
 * and gender filters.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * isGuest is the one non-nullable field and serializes under the key guest.
 */
data class GetMeetMemberRequest(
    @SerializedName("access_token")var accessToken:String?,
    @SerializedName("guest")var isGuest:Int,
    @SerializedName("topic_id")var topicId:Int?,
    @SerializedName("lat")var latitude:Double?,
    @SerializedName("lng")var longitude:Double?,
    @SerializedName("distance")var distance:Float?,
    @SerializedName("gender_id")var genderId:Int?,
    @SerializedName("loaded_ids")var loadedIds:List<Int>?)
