/*
 * Binds a received group chat sticker by looking the message's stickerId up in the sticker sets
 * held by StickerManager and loading the matching image. It also shows the sender's photo and
 * relative time, and passes the sender to the listener when the photo is tapped. The sticker and
 * text views start hidden on each bind, and the branch below turns on the one it needs.
 */
package com.ralletia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.adapter.GroupChatMessageAdapter
import com.ralletia.databinding.ItemMeetGroupChatStickerReceiverBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.model.response.MeetGroupChatMessage

class MeetGroupChatStickerReceiverViewHolder(val binding: ItemMeetGroupChatStickerReceiverBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(message: MeetGroupChatMessage, clickListener: GroupChatMessageAdapter.OnItemClickListener) = with(binding) {

        // Clear what a recycled row showed for its previous message.
        Glide.with(itemView.context).clear(ivSticker)
        ivSticker.visibility = View.GONE
        tvMessage.visibility = View.GONE

        // With no sets loaded, a localized fallback string, read through Contextor's context,
        // replaces the image.
        if (StickerManager.instance.stickerSets.isEmpty()) {
            // show guess sticker text instead
            tvMessage.visibility = View.VISIBLE
            tvMessage.text = Contextor.instance.context.resources.getString(R.string.group_chat_guess_sticker_str)
        } else {
            // Every set and sticker is scanned; a match loads its url, and when nothing matches
            // the sticker view stays hidden.
            for (index in StickerManager.instance.stickerSets.indices) {
                val stickerSet = StickerManager.instance.stickerSets[index]

                if (stickerSet.stickers.isNotEmpty()) {
                    for (sticker in stickerSet.stickers) {
                        val id = sticker.id
                        val stickerId = message.stickerId
                        // A null stickerId never matches. If the same id appears in more than one
                        // set, each match starts a load into ivSticker and the last one started is
                        // what shows.
                        if (stickerId != null && id == stickerId) {
                            ivSticker.visibility = View.VISIBLE
                            Glide.with(itemView.context)
                                .load(sticker.url)
                                .placeholder(R.drawable.placeholder_edit_profile)
                                .into(ivSticker)
                        }
                    }
                }
            }
        }

        Glide.with(itemView.context)
            .load(message.photoUrl)
            .placeholder(R.drawable.placeholder_round_image)
            .apply(RequestOptions.circleCropTransform())
            .into(ivDisplayPhoto)


        // As in the text rows, a null createDate keeps the time's space by using INVISIBLE.
        if (message.createDate != null) {
            tvTime.text = message.createDate!!.createDateAgo()
            tvTime.visibility = View.VISIBLE
        } else {
            tvTime.visibility = View.INVISIBLE
        }

        ivDisplayPhoto.setOnClickListener {
            clickListener.onMemberPhotoClick(message.sender!!)
        }
    }
}
