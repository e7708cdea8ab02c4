/*
 * Binds a received sticker message in a chat list: the sticker image, the sender's avatar and a
 * relative timestamp. The sticker URL is not stored on the message. It is found by matching the
 * message's sticker id against every sticker held by the StickerManager singleton, so those sets
 * must be loaded before binding for any image to appear. Tapping the avatar opens the sender's
 * profile screen.
 */
package com.ralletia.holder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.databinding.ItemStickerReceiverBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Message

class StickerReceiverViewHolder(
    val binding: ItemStickerReceiverBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setupView(
        message: Message,
        memberData: MemberProfile
    ) {
        binding.run {
            // Scans every set for the matching sticker id. ivSticker is cleared first, so a
            // recycled row shows no old image when none matches.
            Glide.with(itemView.context).clear(ivSticker)
            // If several stickers share the id, each match starts a load into the same view, and
            // Glide replaces the earlier request, so the last match wins.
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
            // The avatar is circle-cropped. A null main photo or small URL leaves the round
            // placeholder in place.
            Glide.with(itemView.context).load(
                memberData.mainPhoto?.urlSmall
            ).placeholder(
                R.drawable.placeholder_round_image
            ).apply(
                RequestOptions.circleCropTransform()
            ).into(
                binding.ivDisplayPhoto
            )

            // INVISIBLE rather than GONE keeps the time's space, so rows with and without a date
            // keep the same layout.
            if (message.createDate != null) {
                tvTime.text = createDateAgo(message.createDate!!)
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.INVISIBLE
            }
        }

        // setup onclick
        binding.ivSticker.setOnClickListener {

        }
        // The listener captures this bind's memberData, so a recycled row opens the member from
        // its latest bind.
        binding.ivDisplayPhoto.setOnClickListener {
            it.context.startActivity(
                Intent(
                    itemView.context,
                    MemberProfileActivity::class.java
                ).apply {
                    // The extras are read by MemberProfileActivity under these exact keys.
                    // memberData must be Parcelable or Serializable for putExtra to accept it.
                    putExtra("memberData", memberData)
                    putExtra("isOpenFromChatRoom", 1)
                }
            )
        }
    }
}
