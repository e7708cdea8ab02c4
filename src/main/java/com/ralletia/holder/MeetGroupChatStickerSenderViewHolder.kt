/*
 * Binds a sticker the user sent: finds the message's stickerId in StickerManager's sets, loads
 * that sticker's image, and shows the relative time. Unlike the receiver row, it has no fallback
 * text and no click handling, and it never changes ivSticker's visibility.
 */
package com.ralletia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralletia.R
import com.ralletia.databinding.ItemMeetGroupChatStickerSenderBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.model.response.MeetGroupChatMessage

class MeetGroupChatStickerSenderViewHolder(val binding: ItemMeetGroupChatStickerSenderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setupView(message: MeetGroupChatMessage) = with(binding) {
        // ivSticker is cleared first, so with no sets loaded, or no match, a recycled row shows
        // no old image.
        Glide.with(itemView.context).clear(ivSticker)
        // Sets are scanned in order and empty ones are skipped, so an empty list of sets makes the
        // loop do nothing. A null stickerId matches nothing.
        for (index in StickerManager.instance.stickerSets.indices) {
            val stickerSet = StickerManager.instance.stickerSets[index]
            if (stickerSet.stickers.isNotEmpty()) {
                for (sticker in stickerSet.stickers) {
                    val id = sticker.id
                    val stickerId = message.stickerId
                    // For example, stickerId 5 loads the url of the sticker whose id is 5, and a
                    // later match with the same id replaces that load.
                    if (stickerId != null && id == stickerId) {
                        Glide.with(itemView.context)
                            .load(sticker.url)
                            .placeholder(R.drawable.placeholder_edit_profile)
                            .into(ivSticker)
                    }
                }
            }
        }

        // A missing createDate hides the time with INVISIBLE, which keeps its space in the layout.
        if (message.createDate != null) {
            tvTime.text = message.createDate!!.createDateAgo()
            tvTime.visibility = View.VISIBLE
        } else {
            tvTime.visibility = View.INVISIBLE
        }
    }
}
