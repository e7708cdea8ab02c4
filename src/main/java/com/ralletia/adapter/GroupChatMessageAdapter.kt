/*
 * Shows group chat messages in four layouts, picked by whether the message is text or a sticker
 * and whether the current user sent it. getItemViewType compares each message's sender with the id
 * from UserProfileManager, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * dispatches on the holder's class. The listener, whose callback takes a member id, goes only to
 * receiver holders. setData swaps in a whole new list at once.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.databinding.ItemMeetGroupChatMessageReceiverBinding
import com.ralletia.databinding.ItemMeetGroupChatMessageSenderBinding
import com.ralletia.databinding.ItemMeetGroupChatStickerReceiverBinding
import com.ralletia.databinding.ItemMeetGroupChatStickerSenderBinding
import com.ralletia.holder.MeetGroupChatMessageReceiverViewHolder
import com.ralletia.holder.MeetGroupChatMessageSenderViewHolder
import com.ralletia.holder.MeetGroupChatStickerReceiverViewHolder
import com.ralletia.holder.MeetGroupChatStickerSenderViewHolder
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.MessageType
import com.ralletia.model.response.MeetGroupChatMessage
import com.ralletia.model.response.UserProfile

class GroupChatMessageAdapter(private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onMemberPhotoClick(memberID: Int)
    }

    /**
     * This list is replaced whole by setData, and the adapter itself never changes it.
     */
    var messages: List<MeetGroupChatMessage> = ArrayList()

    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
        private const val VIEW_TYPE_STICKER_SENT = 3
        private const val VIEW_TYPE_STICKER_RECEIVED = 4
    }

    /**
     * onNotifyComplete runs right after notifyDataSetChanged returns, and that call only schedules
     * the relayout of every row.
     */
    fun setData(messages: List<MeetGroupChatMessage>, onNotifyComplete: (() -> Unit)? = null) {
        this.messages = messages
        notifyDataSetChanged()
        onNotifyComplete?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MESSAGE_SENT -> {
                val binding = ItemMeetGroupChatMessageSenderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MeetGroupChatMessageSenderViewHolder(binding)
            }
            VIEW_TYPE_MESSAGE_RECEIVED -> {
                val binding = ItemMeetGroupChatMessageReceiverBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MeetGroupChatMessageReceiverViewHolder(binding)
            }
            VIEW_TYPE_STICKER_SENT -> {
                val binding = ItemMeetGroupChatStickerSenderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MeetGroupChatStickerSenderViewHolder(binding)
            }
            else -> {
                val binding = ItemMeetGroupChatStickerReceiverBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MeetGroupChatStickerReceiverViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch matches the holder made for that view type. Sent rows are bound without the
        // listener.
        when (holder) {
            is MeetGroupChatMessageSenderViewHolder -> holder.setupView(messages[position])
            is MeetGroupChatMessageReceiverViewHolder -> holder.setupView(
                messages[position],
                itemClickListener
            )
            is MeetGroupChatStickerSenderViewHolder -> holder.setupView(messages[position])
            is MeetGroupChatStickerReceiverViewHolder -> holder.setupView(
                messages[position],
                itemClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The profile is read again for each row. With no profile or no id, userID is null and
        // every message counts as received. Example: for userID 7, a text with sender 7 gives
        // VIEW_TYPE_MESSAGE_SENT, and a sticker with sender 9 gives VIEW_TYPE_STICKER_RECEIVED.
        val userProfile: UserProfile? = UserProfileManager.getInstance().getUserProfile()
        val userID: Int? = userProfile?.id
        val message: MeetGroupChatMessage = messages[position]
        if (message.type == MessageType.TEXT.value) {
            if (userID != null && message.sender == userID) {
                return VIEW_TYPE_MESSAGE_SENT
            }
            return VIEW_TYPE_MESSAGE_RECEIVED
        }
        if (message.type == MessageType.STICKER.value) {
            if (userID != null && message.sender == userID) {
                return VIEW_TYPE_STICKER_SENT
            }
            return VIEW_TYPE_STICKER_RECEIVED
        }
        // Any other message type gets 0, which no constant names, so it ends up in the else branch
        // as a received-sticker row.
        return 0
    }
}
