package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

/**
 * The saved search filter; null fields are unset.
 */
data class SearchPreference(
    @SerializedName("distance")
    var distance: Float?,
    @SerializedName("age_min")
    var minAge: Int?,
    @SerializedName("age_max")
    var maxAge: Int?,
    @SerializedName("genders")
    var genders: List<Int>?
)
