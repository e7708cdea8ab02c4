/*
 * Binds a sent sticker message: the sticker image, a relative timestamp and a read marker. The
 * sticker is resolved by scanning every StickerManager set for the message's sticker id. The read
 * marker compares the message's creation time with the caller's lastReadDate string, and both
 * strings go through ToolUtils.convertStringToDate.
 */
package com.ralletia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralletia.R
import com.ralletia.databinding.ItemStickerSenderBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.model.response.Message
import com.ralletia.util.ToolUtils

class StickerSenderViewHolder(
    val binding: ItemStickerSenderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setupView(
        message: Message,
        lastReadDate: String?
    ) {
        binding.run {
            // ivSticker is cleared first, so if no sticker id matches, a recycled row shows no old
            // image.
            Glide.with(itemView.context).clear(ivSticker)
            // Each match starts a load into ivSticker, and Glide cancels the prior request on that
            // view, so with duplicate ids the last match is shown.
            for (i in 0 until StickerManager.getInstance().stickerSets.size) {
                if (StickerManager.getInstance().stickerSets[i].stickers.isNotEmpty()) {
                    for (sticker in StickerManager.getInstance().stickerSets[i].stickers) {
                        if (sticker.id == message.stickerId) {
                            Glide.with(itemView.context)
                                .load(sticker.url)
                                .placeholder(R.drawable.placeholder_edit_profile)
                                .into(ivSticker)
                        }
                    }
                }
            }

            // INVISIBLE keeps the time's layout space when there is no date.
            if (message.createDate != null) {
                tvTime.text = createDateAgo(message.createDate!!)
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.INVISIBLE
            }
            // The marker shows only when both dates exist and the message is not newer than the
            // last read time. For example, a message at 10:00 with a last read at 10:05 shows it,
            // and equal times also show it. A missing date on either side hides it.
            if (lastReadDate != null && message.createDate != null) {
                // Both dates are force-unwrapped, so an unparsable string throws here.
                if (ToolUtils.convertStringToDate(message.createDate)!!.time <=
                    ToolUtils.convertStringToDate(lastReadDate)!!.time) {
                    binding.tvRead.visibility = View.VISIBLE
                } else {
                    binding.tvRead.visibility = View.INVISIBLE
                }
            } else {
                binding.tvRead.visibility = View.INVISIBLE
            }
        }
    }
}
