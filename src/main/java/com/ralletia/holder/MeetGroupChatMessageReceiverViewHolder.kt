/*
 * Binds a received group chat text message: the text, a relative time from createDate, and the
 * sender's circle-cropped photo. Tapping the photo passes the sender to the adapter's listener.
 */
package com.ralletia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.adapter.GroupChatMessageAdapter
import com.ralletia.databinding.ItemMeetGroupChatMessageReceiverBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.model.response.MeetGroupChatMessage

class MeetGroupChatMessageReceiverViewHolder(val binding: ItemMeetGroupChatMessageReceiverBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(message: MeetGroupChatMessage, clickListener: GroupChatMessageAdapter.OnItemClickListener) = with(binding) {
        tvMessage.text = message.message
        // Without a createDate the time is INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (message.createDate != null) {
            tvTime.text = message.createDate!!.createDateAgo()
            tvTime.visibility = View.VISIBLE
        } else {
            tvTime.visibility = View.INVISIBLE
        }
        // Glide replaces whatever this view was loading before, and the placeholder shows until
        // photoUrl loads.
        Glide.with(itemView.context)
            .load(message.photoUrl)
            .placeholder(R.drawable.placeholder_round_image)
            .apply(RequestOptions.circleCropTransform())
            .into(ivDisplayPhoto)

        ivDisplayPhoto.setOnClickListener {
            clickListener.onMemberPhotoClick(message.sender!!)
        }
    }
}
