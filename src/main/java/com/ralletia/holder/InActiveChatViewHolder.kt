/*
 * Binds one inactive chat room to a list row: the topic icon and border, the first photo, the
 * display name and an unread badge. A tap on the row goes to the adapter's listener. Unlike the
 * active row, it sets no age, last message or online dot.
 */
package com.ralletia.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.adapter.InActiveChatAdapter
import com.ralletia.databinding.ItemInactiveChatBinding
import com.ralletia.model.response.ChatRoom
import com.ralletia.util.ToolUtils
import com.ralletia.util.setCircularImageUrl
import com.ralletia.util.setImageUrl

class InActiveChatViewHolder(val binding: ItemInactiveChatBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(data: ChatRoom, clickListener: InActiveChatAdapter.OnItemClickListener) = with(binding) {

        // The icon and a 10-wide border in its background color appear only when the id resolves
        // through ToolUtils; otherwise the border width is 0 and the icon is GONE.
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

        if (data.member.photos.isNotEmpty()) {
            val photo = data.member.photos[0]
            imgMember.let {
                it.setImageUrl(photo.urlCrop)
            }
        } else {
            imgMember.let {
                it.setImageUrl(null)
            }
        }

        tvDisplayName.text = data.member.displayName
        val unRead = data.unread
        // A count of 0 removes the badge from the layout, and any other count is shown as its
        // number.
        if (unRead == 0) {
            tvUnReadCount.visibility = View.GONE
        } else {
            tvUnReadCount.visibility = View.VISIBLE
            tvUnReadCount.text = data.unread.toString()
        }
        // itemView is binding.root, so the whole row takes the tap.
        itemView.setOnClickListener {
            clickListener.onInActiveChatItemClick(data)
        }
    }
}
