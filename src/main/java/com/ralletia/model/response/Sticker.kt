package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

/**
 * status holds a StickerStatus value.
 */
data class Sticker(
    @SerializedName("id")
    val id: Int,
    @SerializedName("url")
    val url: String?,
    @SerializedName("status")
    val status: Int
)
