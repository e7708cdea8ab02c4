/*
 * Loads meet topics for the topic dialog through the repository and publishes them as LiveData.
 * Every request carries the access token, a guest flag and the last selected topic id kept in
 * shared preferences. A further page sends the ids already loaded and appends whatever new topics
 * come back. canLoadMore is reopened whether that call succeeds or fails.
 */
package com.ralletia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.request.GetMeetTopicRequest
import com.ralletia.model.response.MeetTopic
import com.ralletia.repository.MeetTopicRepositoryImpl

/**
 * Paged topic list for SelectTopicDialogFragment, like CreateMeetingViewModel without the search.
 */
class SelectTopicDialogViewModel : ViewModel() {
    private val meetTopicRepository = MeetTopicRepositoryImpl(HttpManager.getInstance().service)

    private val _meetTopics = MutableLiveData<List<MeetTopic>>()
    val meetTopics: LiveData<List<MeetTopic>>
        get() = _meetTopics

    /**
     * The dialog clears this before loading more; it is set again when the page arrives.
     */
    var canLoadMore = true

    /**
     * Backed directly by shared preferences, so the value outlives the ViewModel and is read
     * afresh for each request.
     */
    var lastSelectedMeetTopicId: Int
        get() = SharedPreferencesManager.getInstance().lastSelectedMeetTopic
        set(value) {
            SharedPreferencesManager.getInstance().lastSelectedMeetTopic = value
        }

    fun loadMeetTopics() {
        // A null response sets the list to null. Errors are ignored and leave the list as it was.
        meetTopicRepository.getMeetTopic(
            GetMeetTopicRequest(getAccessToken(), isGuest(), null, lastSelectedMeetTopicId, null),
            { _meetTopics.value = it?.meetTopics },
            { }
        )
    }

    fun loadMoreMeetTopics() {
        // Ids already shown go with the request. Before anything has loaded, this is null.
        val loadedIds = _meetTopics.value?.map { it.id }
        meetTopicRepository.getMeetTopic(
            GetMeetTopicRequest(getAccessToken(), isGuest(), loadedIds, lastSelectedMeetTopicId, null),
            {
                val newMeetTopics = it?.meetTopics
                // An empty or null page leaves the list unchanged, yet canLoadMore still becomes
                // true again.
                if (!newMeetTopics.isNullOrEmpty()) {
                    _meetTopics.value = _meetTopics.value.orEmpty() + newMeetTopics
                }
                canLoadMore = true
            },
            { canLoadMore = true }
        )
    }

    private fun getAccessToken(): String? = UserProfileManager.getInstance().userProfile?.accessToken

    /**
     * 1 when no profile is held (a guest), otherwise 0.
     */
    private fun isGuest(): Int = if (UserProfileManager.getInstance().userProfile == null) 1 else 0
}
