/*
 * Shows the inactive chat rooms straight from ChatListManager's inactive list, read afresh on
 * every count, type and bind call rather than copied. Entries holding a room use
 * InActiveChatViewHolder and report clicks to the constructor's listener, while addNullData
 * appends a null entry so a progress row shows at the end. Code that changes that shared list must
 * also notify this adapter, or counts and positions go out of step.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.databinding.ItemInactiveChatBinding
import com.ralletia.databinding.ItemProgressbarBinding
import com.ralletia.holder.InActiveChatViewHolder
import com.ralletia.manager.singleton.ChatListManager
import com.ralletia.model.response.ChatRoom

/**
 * Mirror of ActiveChatAdapter for the inactive rooms: backed by the shared inactive list in
 * ChatListManager, where a null entry stands for the loading row.
 */
class InActiveChatAdapter(private val itemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    interface OnItemClickListener {
        fun onInActiveChatItemClick(chatRoom: ChatRoom)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than VIEW_TYPE_LOADING gets a chat row.
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val binding = ItemProgressbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InActiveChatProgressBarHolder(binding)
            }
            else -> {
                val binding = ItemInactiveChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InActiveChatViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return ChatListManager.getInActiveListInstance().getChatRoomList().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InActiveChatViewHolder) {
            // getOrNull returns null past the end; setupView is then skipped and the holder keeps
            // what it showed before.
            ChatListManager.getInActiveListInstance().getChatRoomList().getOrNull(position)
                ?.let { holder.setupView(it, itemClickListener) }
        }
    }

    inner class InActiveChatProgressBarHolder(binding: ItemProgressbarBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun addNullData() {
        ChatListManager.getInActiveListInstance().getChatRoomList().add(null)
        /**
         * lastIndex after the add is the new entry: with 5 rooms the null lands at index 5, and
         * position 5 is notified.
         */
        notifyItemInserted(ChatListManager.getInActiveListInstance().getChatRoomList().lastIndex)
    }

    override fun getItemViewType(position: Int): Int {
        // Uses [] rather than getOrNull, so position must lie inside the list.
        return if (ChatListManager.getInActiveListInstance().getChatRoomList()[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
    }
}
