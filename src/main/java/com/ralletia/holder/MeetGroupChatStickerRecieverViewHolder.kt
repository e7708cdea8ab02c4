/*
 * Binds one received sticker message in a group chat row. It finds the sticker by scanning every
 * sticker set held by StickerManager for an entry whose id equals the message's stickerId, then
 * loads that entry's url. If no sticker sets are loaded, a text notice appears in place of the
 * image. The sender's photo, time label and photo tap work as in the group text-message row, and
 * the tap goes to the adapter's listener.
 */
package com.ralletia.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.adapter.GroupChatMessageAdapter
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.model.response.MeetGroupChatMessage

class MeetGroupChatStickerRecieverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setupView(
        message: MeetGroupChatMessage,
        clickListener: GroupChatMessageAdapter.OnItemClickListener
    ) {
        // Clear what a recycled row showed for its previous message.
        Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.ivSticker))
        // Both the sticker and the text start GONE, so each branch below turns on only the view it
        // uses.
        itemView.findViewById<ImageView>(R.id.ivSticker).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
        // With no sticker sets to search, the row shows the group_chat_guess_sticker_str string
        // instead of an image.
        if (StickerManager.getInstance().getStickerSets().isEmpty()) {
            itemView.findViewById<TextView>(R.id.tvMessage).visibility =
                View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvMessage).text =
                Contextor.getInstance().context.resources.getString(R.string.group_chat_guess_sticker_str)
        } else {
            // The scan does not stop at the first match. If several stickers share the id, each
            // one starts a load into the same view, and the last one issued wins, because a new
            // into() on a view cancels that view's earlier Glide request.
            for (i in 0..StickerManager.getInstance().getStickerSets().size - 1) {
                if (!StickerManager.getInstance()
                        .getStickerSets()[i].stickers.isNullOrEmpty()
                ) {
                    for (j in 0..StickerManager.getInstance()
                        .getStickerSets()[i].stickers.size - 1) {
                        if (StickerManager.getInstance()
                                .getStickerSets()[i].stickers[j].id == message.stickerId
                        ) {
                            // The sticker was hidden and cleared above, so it stays hidden
                            // when nothing matches.
                            itemView.findViewById<ImageView>(R.id.ivSticker).visibility =
                                View.VISIBLE
                            Glide.with(itemView.context).load(
                                StickerManager.getInstance()
                                    .getStickerSets()[i].stickers[j].url
                            ).placeholder(
                                R.drawable.placeholder_edit_profile
                            ).into(itemView.findViewById<ImageView>(R.id.ivSticker))
                        }
                    }
                }
            }
        }
        Glide.with(itemView.context).load(message.photoUrl).placeholder(
            R.drawable
                .placeholder_round_image
        ).apply(
            RequestOptions.circleCropTransform()
        ).into(itemView.findViewById<ImageView>(R.id.ivDisplayPhoto))
        if (message.createDate != null) {
            itemView.findViewById<TextView>(R.id.tvTime).text =
                message.createDate?.createDateAgo()
            itemView.findViewById<TextView>(R.id.tvTime).visibility =
                View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvTime)
                .visibility = View.INVISIBLE
        }
        // The message must have a non-null sender when the photo is tapped, since !! throws
        // otherwise.
        itemView.findViewById<ImageView>(R.id.ivDisplayPhoto).setOnClickListener { l ->
            clickListener.onMemberPhotoClick(message.sender!!)
        }
    }
}
