/*
 * Binds one received text message in a group chat row. It shows the text, a relative time label
 * and the sender's photo cropped to a circle. A tap on the photo is passed to the adapter's
 * listener with the message's sender.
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
import com.ralletia.model.response.MeetGroupChatMessage

class MeetGroupChatMessageRecieverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setupView(
        message: MeetGroupChatMessage,
        clickListener: GroupChatMessageAdapter.OnItemClickListener
    ) {
        itemView.findViewById<TextView>(R.id.tvMessage).text =
            message.message
        // With no create date, the time view goes INVISIBLE rather than GONE, so it still holds
        // its space in the row.
        if (message.createDate != null) {
            itemView.findViewById<TextView>(R.id.tvTime).text =
                message.createDate?.createDateAgo()
            itemView.findViewById<TextView>(R.id.tvTime).visibility =
                View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvTime)
                .visibility = View.INVISIBLE
        }
        Glide.with(itemView.context).load(message.photoUrl).placeholder(
            R.drawable
                .placeholder_round_image
        ).apply(
            RequestOptions.circleCropTransform()
        ).into(
            itemView.findViewById<ImageView>(R.id.ivDisplayPhoto)
        )
        // The message must have a non-null sender by the time the photo is tapped, since !! throws
        // otherwise.
        itemView.findViewById<ImageView>(R.id.ivDisplayPhoto).setOnClickListener { l ->
            clickListener.onMemberPhotoClick(message.sender!!)
        }
    }
}
