/*
 * Lists active chat rooms straight from the shared ChatListManager list, which is read on every
 * call rather than copied. A null entry in that list stands for a loading row: addNullData appends
 * one, removeNull takes the first one out, and getItemViewType turns it into a progress-bar
 * holder. Clicks reach the listener through the item holder.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.databinding.ItemActiveChatBinding
import com.ralletia.databinding.ItemProgressbarBinding
import com.ralletia.holder.ActiveChatViewHolder
import com.ralletia.manager.singleton.ChatListManager
import com.ralletia.model.response.ChatRoom

class ActiveChatAdapter(private val itemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    var canClick = true

    interface OnItemClickListener {
        fun onActiveChatItemClick(chatRoom: ChatRoom)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val binding = ItemProgressbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActiveChatProgressBarHolder(binding)
            }
            else -> {
                val binding = ItemActiveChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActiveChatViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // Null loading entries are counted too, so the spinner row is part of the item count.
        return ChatListManager.getActiveListInstance().getChatRoomList().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActiveChatViewHolder){
            // getOrNull yields null both past the list end and for a loading entry, and in either
            // case nothing is bound.
            ChatListManager.getActiveListInstance().getChatRoomList().getOrNull(position)
                ?.let { holder.setupView(it, itemClickListener) }
        }
    }

    inner class ActiveChatProgressBarHolder(binding: ItemProgressbarBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun addNullData() {
        ChatListManager.getActiveListInstance().getChatRoomList().add(null)
        /**
         * lastIndex is read after the add, so it is the new null's position. For example, with 5
         * rooms the null lands at index 5.
         */
        notifyItemInserted(ChatListManager.getActiveListInstance().getChatRoomList().lastIndex)
    }

    fun removeNull() {
        // The loop stops at the first null, so one call removes one loading row. The break also
        // stops the loop from indexing past the list that removeAt just shortened.
        for (i in 0 until ChatListManager.getActiveListInstance().getChatRoomList().size) {
            if (ChatListManager.getActiveListInstance().getChatRoomList()[i] == null) {
                ChatListManager.getActiveListInstance().getChatRoomList().removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (ChatListManager.getActiveListInstance().getChatRoomList()[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
    }
}
