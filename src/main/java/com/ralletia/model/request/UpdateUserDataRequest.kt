/*
 * Holds the JSON body for a profile update, mapping each property to a snake_case key through
 * Gson's SerializedName.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only accessToken is non-null; every other field may be null.
 */
data class UpdateUserDataRequest(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("display_name")
    var displayName: String?,
    @SerializedName("birthdate")
    var birthDate: String?,
    @SerializedName("gender_id")
    var genderId: Int?,
    @SerializedName("introduce")
    var introduce: String?,
    @SerializedName("noti_message")
    var notiMessage: Int?,
    @SerializedName("noti_visitor")
    var notiVisitor: Int?,
)
