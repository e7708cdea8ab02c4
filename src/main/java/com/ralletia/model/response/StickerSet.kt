/*
 * A Gson-mapped sticker set. activeStickers is recomputed on every read.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName
import com.ralletia.model.enum_.StickerStatus

/**
 * status holds a StickerSetStatus value. activeStickers, the ones offered in the picker, are the
 * open ones; all stickers are kept to show the ones already sent.
 */
data class StickerSet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("preview_url")
    val previewUrl: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("stickers")
    val stickers: List<Sticker>
) {
    /**
     * Example: stickers with statuses OPEN, another value and OPEN give two active stickers, in
     * their original order.
     */
    val activeStickers: List<Sticker> get() = stickers.filter { it.status == StickerStatus.OPEN.value }
}
