package com.ralletia.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.databinding.ItemMessageSenderBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.model.response.Message
import com.ralletia.util.ToolUtils

/**
 * Binds an outgoing text message, showing the read marker when the other side has read up to it.
 */
class MessageSenderViewHolder(val binding: ItemMessageSenderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(message: Message, lastReadDate: String?) {
        with(binding) {
            tvMessage.text = message.message
            if (message.createDate != null) {
                tvTime.text = message.createDate!!.createDateAgo()
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.INVISIBLE
            }
            // A message counts as read when it was created at or before lastReadDate. Both strings
            // must parse, since the results are force-unwrapped; a message without a date is
            // not marked read.
            if (lastReadDate != null && message.createDate != null && ToolUtils.convertStringToDate(message.createDate)!!.time <= ToolUtils.convertStringToDate(lastReadDate)!!.time) {
                tvRead.visibility = View.VISIBLE
            } else {
                tvRead.visibility = View.INVISIBLE
            }
        }
    }
}
