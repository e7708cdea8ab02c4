/*
 * Binds a group chat text message the user sent: only the text and its relative time, with no
 * photo or click handling.
 */
package com.ralletia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.databinding.ItemMeetGroupChatMessageSenderBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.model.response.MeetGroupChatMessage

class MeetGroupChatMessageSenderViewHolder(val binding: ItemMeetGroupChatMessageSenderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(message: MeetGroupChatMessage) = with(binding) {
        tvMessage.text = message.message
        // A missing createDate hides the time but keeps its space, because INVISIBLE is used
        // instead of GONE.
        if (message.createDate != null) {
            tvTime.text = message.createDate!!.createDateAgo()
            tvTime.visibility = View.VISIBLE
        } else {
            tvTime.visibility = View.INVISIBLE
        }
    }
}
