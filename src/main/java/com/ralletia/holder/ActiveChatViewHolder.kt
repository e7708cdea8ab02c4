/*
 * Binds one active chat room to a list row and sends a tap on the row to the adapter's listener.
 * The row shows the name, age and last message, a topic icon with a matching photo border, the
 * member's first photo, an unread badge and an online dot. The if/else branches each set both the
 * shown and hidden state, so a recycled row keeps nothing from its previous room.
 */
package com.ralletia.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.adapter.ActiveChatAdapter
import com.ralletia.databinding.ItemActiveChatBinding
import com.ralletia.model.response.ChatRoom
import com.ralletia.util.ToolUtils
import com.ralletia.util.setCircularImageUrl
import com.ralletia.util.setImageUrl

class ActiveChatViewHolder(val binding: ItemActiveChatBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(data: ChatRoom, clickListener: ActiveChatAdapter.OnItemClickListener) = with(binding) {
        tvDisplayName.text = data.member.displayName
        tvAge.text = data.member.age.toString()
        tvRecentMessage.text = data.lastMessage
        // The icon shows only when an id is present and ToolUtils resolves it. Its background
        // color then becomes a 10-wide photo border; otherwise the border width drops to 0 and the
        // icon is GONE.
        if (data.meetTopicIconId != null && ToolUtils.getMeetTopicIconFromId(data.meetTopicIconId) != null) {
            val meetTopicIcon = ToolUtils.getMeetTopicIconFromId(data.meetTopicIconId)
            topicIconImageView.visibility = View.VISIBLE
            topicIconImageView.setCircularImageUrl(meetTopicIcon?.iconRoundUrl)
            imgMember.borderColor = Color.parseColor(meetTopicIcon?.backgroundColor)
            imgMember.borderWidth = 10
        } else {
            imgMember.borderWidth = 0
            topicIconImageView.visibility = View.GONE
        }
        // Only the first photo is used, and with none, setImageUrl gets null.
        if (data.member.photos.isNotEmpty()) {
            val photo = data.member.photos[0]
            imgMember.setImageUrl(photo.urlCrop)
        } else {
            imgMember.setImageUrl(null)
        }

        val unread = data.unread
        // An unread count of 0 removes the badge from the layout, while a count of 3 shows "3".
        if (unread == 0) {
            tvMessageCount.visibility = View.GONE
        } else {
            tvMessageCount.visibility = View.VISIBLE
            tvMessageCount.text = data.unread.toString()
        }

        // 0 and 2 hide the online dot, 1 shows it
        when (data.member.onlineStatus) {
            0 -> icOnline.visibility = View.INVISIBLE
            1 -> icOnline.visibility = View.VISIBLE
            2 -> icOnline.visibility = View.INVISIBLE
        }

        root.setOnClickListener {
            clickListener.onActiveChatItemClick(data)
        }
    }
}
