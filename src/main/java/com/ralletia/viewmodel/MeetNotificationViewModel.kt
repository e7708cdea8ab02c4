/*
 * Loads meet chat rooms through the repository and publishes them as LiveData, together with the
 * visibility of the empty-state text. The first load replaces the list. Each further load sends
 * the lastMessageDate of the last room as a cursor and appends the page it gets back. canLoadMore
 * gates the scroll handler: it opens only after a non-empty page arrives.
 */
package com.ralletia.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.request.GetMeetNotificationRequest
import com.ralletia.model.response.ChatRoom
import com.ralletia.repository.MeetTopicRepositoryImpl

/**
 * Pages the chat rooms that began from meet topics, newest first; a further page asks for rooms
 * older than the last one loaded.
 */
class MeetNotificationViewModel : ViewModel() {
    private val meetTopicRepository = MeetTopicRepositoryImpl(HttpManager.getInstance().service)

    private val _meetChatRooms = MutableLiveData<List<ChatRoom>>()
    val meetChatRooms: LiveData<List<ChatRoom>>
        get() = _meetChatRooms

    private val _meetNotificationVisibility = MutableLiveData<Int>()
    val meetNotificationVisibility: LiveData<Int>
        get() = _meetNotificationVisibility

    /**
     * Starts false, so no further page is asked for until the first load has returned rooms.
     */
    var canLoadMore = false

    fun loadMeetChatRoom() {
        loadMeetChatRoom(null)
    }

    fun loadMoreMeetChatRoom() {
        // Cleared before the request, so repeated scroll events cannot send a second request for
        // the same page while one is in flight.
        canLoadMore = false
        // With no rooms loaded, the cursor is null, and the call acts as a first load that
        // replaces the list.
        loadMeetChatRoom(_meetChatRooms.value?.lastOrNull()?.lastMessageDate)
    }

    private fun loadMeetChatRoom(minLastMessageDate: String?) {
        // On failure, canLoadMore is restored only for a further page. A failed first load leaves
        // it false.
        meetTopicRepository.getMeetNotification(
            GetMeetNotificationRequest(UserProfileManager.getInstance().userProfile?.accessToken, minLastMessageDate),
            {
                val page = it.orEmpty()
                // A null cursor marks a first load, which replaces the list. With a cursor, the
                // page is appended: 20 loaded rooms plus a page of 10 give 30.
                val chatRooms = if (minLastMessageDate == null) page else _meetChatRooms.value.orEmpty() + page
                _meetChatRooms.value = chatRooms
                // The "no notification" text shows only when nothing at all was loaded.
                _meetNotificationVisibility.value = if (chatRooms.isEmpty()) View.VISIBLE else View.GONE
                // An empty page ends paging.
                canLoadMore = page.isNotEmpty()
            },
            { if (minLastMessageDate != null) canLoadMore = true }
        )
    }
}
