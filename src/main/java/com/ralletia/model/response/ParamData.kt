package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

/**
 * One choice of a registration parameter, such as a gender.
 */
data class ParamData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
