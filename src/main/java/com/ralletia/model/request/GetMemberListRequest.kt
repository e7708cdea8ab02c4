/*
 * Describes a member list query as a Gson-serialized body, pairing the access token, mode and
 * guest flag with optional gender, age, coordinate and distance filters.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Age, coordinates and distance default to null and are dropped by default Gson, while language
 * takes the device locale's language code, for example "en", when the object is built.
 */
data class GetMemberListRequest(
    @SerializedName("access_token") var accessToken: String?,
    @SerializedName("mode") var mode: String,
    @SerializedName("guest") var guest: Int,
    @SerializedName("loaded_ids") var loadedId: List<Int>? = null,
    @SerializedName("genders") var genders: List<Int>?,
    @SerializedName("age_min") var minAge: Int? = null,
    @SerializedName("age_max") var maxAge: Int? = null,
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lng") var lng: Double? = null,
    @SerializedName("distance") var distance: Float? = null,
    @SerializedName("language") var language: String = Locale.getDefault().language
    )
