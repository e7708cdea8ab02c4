/*
 * Binds one received sticker in a direct chat. It finds the sticker by scanning every set in
 * StickerManager for a sticker whose id equals message.stickerId, then loads that sticker's url.
 * The member's photo, relative time and a tap that opens MemberProfileActivity are bound as in the
 * other receiver rows.
 */
package com.ralletia.holder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Message

class StickerRecieverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun setupView(message: Message, memberdata: MemberProfile) {
        // An empty set list gives an empty range, 0..-1, so nothing loads; the view is cleared
        // first, so it shows no previous image. Sets with null or empty stickers are skipped.
        Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.ivSticker))
        for (i in 0..StickerManager.getInstance().getStickerSets().size - 1) {
            if (!StickerManager.getInstance()
                    .getStickerSets()[i].stickers.isNullOrEmpty()
            ) {
                // Each match starts a load, not just the first one. Glide's into() on the same
                // view cancels the earlier request, so the last match wins.
                for (j in 0..StickerManager.getInstance().getStickerSets()[i].stickers.size - 1) {
                    if (StickerManager.getInstance()
                            .getStickerSets()[i].stickers[j].id == message.stickerId
                    ) {
                        Glide.with(itemView.context)
                            .load(StickerManager.getInstance().getStickerSets()[i].stickers[j].url)
                            .placeholder(R.drawable.placeholder_edit_profile)
                            .into(itemView.findViewById<ImageView>(R.id.ivSticker))
                    }
                }
            }
        }
        // No fallback or error drawable is set, so a null urlSmall leaves the round placeholder
        // showing.
        Glide.with(itemView.context).load(memberdata.mainPhoto?.urlSmall).placeholder(
            R.drawable.placeholder_round_image
        ).apply(
            RequestOptions.circleCropTransform()
        ).into(
            itemView.findViewById<ImageView>(R.id.ivDisplayPhoto)
        )
        if (message.createDate != null) {
            itemView.findViewById<TextView>(R.id.tvTime).text =
                message.createDate?.createDateAgo()
            itemView.findViewById<TextView>(R.id.tvTime).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvTime).visibility = View.INVISIBLE
        }
        // The empty listener replaces any earlier one and makes the sticker clickable, so taps on
        // it are consumed and do nothing.
        itemView.findViewById<ImageView>(R.id.ivSticker).setOnClickListener { }
        itemView.findViewById<ImageView>(R.id.ivDisplayPhoto).setOnClickListener { v ->
            var intent = Intent(itemView.context, MemberProfileActivity::class.java)
            // These are the same extras the text and picture rows send: memberData and the Int
            // isOpenFromChatRoom set to 1.
            intent.putExtra("memberData", memberdata)
            intent.putExtra("isOpenFromChatRoom", 1)
            v.context.startActivity(intent)
        }
    }
}
