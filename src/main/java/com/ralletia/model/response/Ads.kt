/*
 * Describes one ad parsed by Gson from JSON, made Parcelable so it can be passed through a Bundle
 * or Intent.
 */
package com.ralletia.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ads(
        @SerializedName("id") val id: Int,
        @SerializedName("url") val url: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("rate") val rate: Double,
        @SerializedName("show_to_vip") val showToVip: Int
) : Parcelable
