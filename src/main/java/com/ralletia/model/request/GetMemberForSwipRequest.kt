/*
 * Holds the member filter that Gson turns into a JSON request body, with each property written
 * under the snake_case key named in its annotation.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

/**
 * loadedIds is a MutableList so callers can add ids to it in place, and it defaults to null, which
 * default Gson leaves out of the JSON.
 */
data class GetMemberForSwipRequest(
    @SerializedName("access_token") var accessToken: String?,
    @SerializedName("genders") var gender: List<Int>?,
    @SerializedName("spec_age_min") var minAge: Int?,
    @SerializedName("spec_age_max") var maxAge: Int?,
    @SerializedName("guest") var guest: Int,
    @SerializedName("loaded_ids") var loadedIds: MutableList<Int>? = null,
    @SerializedName("language") var language: String
)
