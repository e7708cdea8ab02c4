/*
 * Fetches one mode's chat rooms from the server page by page, stores them in the local database
 * and rebuilds the in-memory list from that database. Each load takes a boundary date from the
 * stored ranges and sends it with the user's access token. Returned rooms are saved and their date
 * span is merged into the stored ranges. The list is then reloaded on an IO coroutine and handed
 * back on the main thread before the caller's callback runs.
 */
package com.ralletia.manager.singleton

import com.ralletia.database.DatabaseHandler
import com.ralletia.model.ChatListRange
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.ChatMode
import com.ralletia.model.request.GetChatListRequest
import com.ralletia.model.response.ChatRoom
import com.ralletia.util.ToolUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatListManager(val mode: ChatMode) {
    companion object {
        @JvmField var activeListInstance: ChatListManager = ChatListManager(ChatMode.ACTIVE)
        fun getActiveListInstance() = activeListInstance
        @JvmField var inActiveListInstance: ChatListManager = ChatListManager(ChatMode.INACTIVE)
        fun getInActiveListInstance() = inActiveListInstance
    }

    // A null entry is the loading row that ActiveChatAdapter adds at the end.
    @JvmField var chatRoomList: MutableList<ChatRoom?> = arrayListOf()
    fun getChatRoomList() = chatRoomList
    /**
     * Set when a load-more returns nothing, or when a reset returns nothing and no range was
     * stored; each reset clears it.
     */
    var isAllChatRoomLoaded = false
    var isChatRoomLoading = false

    /**
     * Sends the latest stored range's maxDate, or no dates when no range exists.
     */
    fun reLoadChatRoom(onMemberLoaded: (() -> Unit)?) {
        loadChatRoom(true, onMemberLoaded)
    }

    /**
     * Sends the latest stored range's minDate so the server can return older rooms.
     */
    fun loadMoreChatRoom(onMemberLoaded: (() -> Unit)?) {
        loadChatRoom(false, onMemberLoaded)
    }

    private fun loadChatRoom(isReset: Boolean, onMemberLoaded: (() -> Unit)?) {
        // Only the last stored range is used as the anchor; earlier ranges matter only for
        // merging.
        val chatListRanges = SharedPreferencesManager.getInstance().getChatListRanges(mode)
        var maxDate: String? = null
        var minDate: String? = null
        if (isReset) {
            maxDate = chatListRanges?.last()?.maxDate
            isAllChatRoomLoaded = false
        } else {
            if (chatListRanges != null) {
                minDate = chatListRanges.last().minDate
            }
        }
        isChatRoomLoading = true
        val request = GetChatListRequest(
            UserProfileManager.getInstance().userProfile!!.accessToken,
            maxDate,
            minDate,
            mode.value
        )
        val callBack = HttpManager.getInstance().service.getChatRoom(request)
        callBack.enqueue(MyCallBack({ result ->
            if (result.isEmpty()) {
                // A reset that sent a maxDate and got nothing only means there are no newer rooms,
                // so paging isn't finished.
                if (!isReset || maxDate == null) {
                    isAllChatRoomLoaded = true
                }
            } else {
                for (room in result) {
                    DatabaseHandler.getInstance().insertOrUpdateChatRoom(room)
                }
                mergeMemberChatListRangesIfNeeded(isReset, result)
            }
            // The list is rebuilt from the database even on an empty page, so it holds every
            // stored room of this mode, not just the new page.
            CoroutineScope(Dispatchers.IO).launch {
                val chatListDeferred = async { loadChatRoomListFromDB() }
                withContext(Dispatchers.Main) {
                    chatRoomList = chatListDeferred.await()
                    isChatRoomLoading = false
                    onMemberLoaded?.invoke()
                }
            }

        }, {
            isChatRoomLoading = false
            onMemberLoaded?.invoke()
        }))
    }

    /**
     * The stored ranges are spans of lastMessageDate, written maxDate..minDate, whose rooms are
     * already loaded, with the newest span last; spans that meet are merged.
     */
    private fun mergeMemberChatListRangesIfNeeded(
        isReset: Boolean,
        newChatList: List<ChatRoom>
    ) {
        val chatListRanges = SharedPreferencesManager.getInstance().getChatListRanges(mode)

        // Rooms are ordered by their parsed dates, but the raw millisecond string is what gets
        // stored.
        val newRangeMaxDate = newChatList.maxByOrNull { room ->
            ToolUtils.convertMillisecStringToDate(room.lastMessageDate!!)!!
        }?.lastMessageDate!!
        val newRangeMinDate = newChatList.minByOrNull { room ->
            ToolUtils.convertMillisecStringToDate(room.lastMessageDate!!)!!
        }?.lastMessageDate!!
        if (isReset) {
            if (chatListRanges == null || chatListRanges.isEmpty()) {
                if (newChatList.isNotEmpty())
                    SharedPreferencesManager.getInstance().setChatListRanges(
                        mode,
                        arrayListOf(ChatListRange(newRangeMaxDate, newRangeMinDate))
                    )
                return
            }
            val newAnchor = ToolUtils.convertMillisecStringToDate(newRangeMinDate)!!
            val prevAnchor = ToolUtils.convertMillisecStringToDate(chatListRanges.last().maxDate)!!
            // Example: the last range has maxDate 300 and a new page spans 400..250. Since 250 <=
            // 300, the range's maxDate becomes 400. A page spanning 400..350 leaves a gap, so it
            // is appended as a new range.
            if (newAnchor <= prevAnchor) {
                chatListRanges.last().maxDate = newRangeMaxDate
            } else {
                chatListRanges.add(ChatListRange(newRangeMaxDate, newRangeMinDate))
            }
            SharedPreferencesManager.getInstance().setChatListRanges(mode, chatListRanges)
            return
        } else {
            //check if need to merge with the previous range
            chatListRanges!!.last().minDate = newRangeMinDate
            // Example: ranges [100..50, 300..200] and a page reaching 80 make the last range
            // 300..80. Because 100 >= 80, the two merge into 300..50, and the loop then checks the
            // next earlier range.
            while (chatListRanges.size > 1) {
                val previousAnchor =
                    ToolUtils.convertMillisecStringToDate(chatListRanges[chatListRanges.size - 2].maxDate)!!
                val newAnchor = ToolUtils.convertMillisecStringToDate(newRangeMinDate)!!
                if (previousAnchor >= newAnchor) {
                    val newRangeMin =
                        ToolUtils.convertMillisecStringToDate(newRangeMinDate)!!
                    val previousRangeMin =
                        ToolUtils.convertMillisecStringToDate(
                            chatListRanges[chatListRanges.size - 2].minDate
                        )!!
                    chatListRanges[chatListRanges.size - 2].maxDate =
                        chatListRanges.last().maxDate
                    // The earlier range's minDate moves only when this page reached further back
                    // than it.
                    if (newRangeMin <= previousRangeMin) {
                        chatListRanges[chatListRanges.size - 2].minDate = newRangeMinDate
                    }
                    chatListRanges.removeAt(chatListRanges.size - 1)
                } else break
            }
            SharedPreferencesManager.getInstance().setChatListRanges(mode, chatListRanges)
        }
    }

    fun loadChatRoomListFromDB(): MutableList<ChatRoom?> {
        return DatabaseHandler.getInstance().getChatRooms(mode).toMutableList()
    }

    /**
     * Replaces the list object, so anything still holding the old reference keeps the old rooms.
     */
    fun clearChatRoomList() {
        chatRoomList = arrayListOf()
    }
}
