/*
 * Shows the user's chat rooms in two lists and keeps them current. Both lists are filled from
 * ChatListManager's active and inactive instances. onResume and every NEW_MESSAGE local broadcast
 * reload both lists, and scrolling near the end of either list asks its manager for the next page.
 * Each manager call ends in updateView, which refreshes both adapters and decides which titles,
 * dividers and the empty view are shown. Tapping a room in either list opens ChatRoomActivity in
 * the same way.
 */
package com.ralletia.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.adapter.ActiveChatAdapter
import com.ralletia.adapter.InActiveChatAdapter
import com.ralletia.databinding.FragmentChatListBinding
import com.ralletia.manager.singleton.ChatListManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.response.ChatRoom

/**
 * Page 0 of the message tab: active rooms in a vertical list and inactive (new) rooms in a
 * horizontal strip, both read from ChatListManager and paged from the server.
 */
class ChatListFragment : Fragment(), ActiveChatAdapter.OnItemClickListener,
    InActiveChatAdapter.OnItemClickListener {

    private var _binding: FragmentChatListBinding? = null
    private val binding get() = _binding

    /**
     * The receiver lives from onCreate to onDestroy, so it may run while no view exists. In that
     * case updateView does nothing.
     */
    private val newMessageBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reloadChatRoom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(newMessageBroadcastReceiver, IntentFilter(BroadcastType.NEW_MESSAGE.value))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChatListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            activeChatRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            activeChatRecyclerView.adapter = ActiveChatAdapter(this@ChatListFragment)
            // The lambda runs only when a page load starts. It adds a placeholder row at the end
            // of the list.
            activeChatRecyclerView.loadMoreOnScroll(ChatListManager.getActiveListInstance()) {
                (activeChatRecyclerView.adapter as ActiveChatAdapter).addNullData()
            }
            inActiveChatRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            inActiveChatRecyclerView.adapter = InActiveChatAdapter(this@ChatListFragment)
            inActiveChatRecyclerView.loadMoreOnScroll(ChatListManager.getInActiveListInstance()) {
                (inActiveChatRecyclerView.adapter as InActiveChatAdapter).addNullData()
            }
        }
        updateView()
    }

    override fun onResume() {
        super.onResume()
        // Rooms removed locally (a block) or changed in a chat room are re-read on every return.
        reloadChatRoom()
    }

    private fun reloadChatRoom() {
        // The managers need a logged-in profile; a guest only sees the empty view.
        if (UserProfileManager.getInstance().userProfile == null) return
        // The two reloads finish independently and each one calls updateView. The screen can
        // therefore be redrawn twice, the first time with only one list refreshed.
        ChatListManager.getActiveListInstance().reLoadChatRoom { updateView() }
        ChatListManager.getInActiveListInstance().reLoadChatRoom { updateView() }
    }

    /**
     * Shared by both lists: dx picks up scrolling in the horizontal strip and dy in the vertical
     * list, and scrolling back never loads. Example: with 20 rooms and position 15 the last one
     * visible, 15 + 5 >= 20 starts a load; with position 14 last visible, it does not.
     */
    private fun RecyclerView.loadMoreOnScroll(manager: ChatListManager, addLoadingRow: () -> Unit) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Load the next page once scrolling forward comes within five rooms of the end
                if ((dx > 0 || dy > 0) && layoutManager.findLastVisibleItemPosition() + 5 >= layoutManager.itemCount
                    && !manager.isAllChatRoomLoaded && !manager.isChatRoomLoading
                ) {
                    // The loading row is added after the scroll callback, where data changes are
                    // not allowed; the reload from the database replaces it.
                    recyclerView.post(addLoadingRow)
                    // The manager's loaded and loading flags are checked first. A fling that keeps
                    // firing onScrolled therefore cannot start a second request while one is
                    // running, or any request after the last page.
                    manager.loadMoreChatRoom { updateView() }
                }
            }
        })
    }

    private fun updateView() {
        binding?.apply {
            // The adapters are built without being given a list here, so a full refresh is the
            // only change signal they get.
            activeChatRecyclerView.adapter?.notifyDataSetChanged()
            inActiveChatRecyclerView.adapter?.notifyDataSetChanged()
            val hasActive = ChatListManager.getActiveListInstance().getChatRoomList().isNotEmpty()
            val hasInActive = ChatListManager.getInActiveListInstance().getChatRoomList().isNotEmpty()
            tvActiveChatTitle.visibility = if (hasActive) View.VISIBLE else View.GONE
            tvInActiveChatTitle.visibility = if (hasInActive) View.VISIBLE else View.GONE
            inActiveChatRecyclerView.visibility = if (hasInActive) View.VISIBLE else View.GONE
            // The dividers frame the inactive strip, so they hide with it even when active rooms
            // remain.
            activeChatDividerTop.visibility = if (hasInActive) View.VISIBLE else View.GONE
            activeChatDividerBottom.visibility = if (hasInActive) View.VISIBLE else View.GONE
            // The empty view shows only when both lists are empty.
            emptyView.visibility = if (hasActive || hasInActive) View.GONE else View.VISIBLE
        }
    }

    private fun openChatRoom(chatRoom: ChatRoom) {
        startActivity(Intent(context, ChatRoomActivity::class.java).apply {
            putExtra("chatRoom", chatRoom)
            putExtra("memberData", chatRoom.member)
            putExtra(ChatRoomActivity.EXTRA_MEET_TOPIC_ID, chatRoom.meetTopicId)
        })
    }

    /**
     * Active and inactive rooms open the same way; the only difference is which adapter reported
     * the tap.
     */
    override fun onActiveChatItemClick(chatRoom: ChatRoom) = openChatRoom(chatRoom)

    override fun onInActiveChatItemClick(chatRoom: ChatRoom) = openChatRoom(chatRoom)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(newMessageBroadcastReceiver)
    }

    companion object {
        fun newInstance() = ChatListFragment()
    }
}
