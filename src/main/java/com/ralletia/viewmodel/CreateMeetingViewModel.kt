/*
 * Holds a paged list of meeting topics and publishes it through LiveData. loadMeetTopics replaces
 * the list with a fresh result, and loadMoreMeetTopics appends further results while sending the
 * ids already held. Both build a GetMeetTopicRequest from the stored profile's access token and a
 * guest flag. When there is no search text, the request also carries the last topic id saved in
 * shared preferences. Results arrive through the repository's success callbacks, and the failure
 * callbacks do nothing. loadMoreMeetTopics depends on loadMeetTopics having filled the list first.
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

class CreateMeetingViewModel(): ViewModel() {

    private val _meetTopics = MutableLiveData<List<MeetTopic>>()

    private val meetTopicRepository: MeetTopicRepositoryImpl = MeetTopicRepositoryImpl(HttpManager.getInstance().getService())

    val meetTopics: LiveData<List<MeetTopic>>
        get() = _meetTopics

    var canLoadMore = true

    fun loadMeetTopics(searchString: String? = null) {
        // Null and empty search text both take this branch, which sends the last selected topic
        // id; the search branch sends null in that slot.
        if (searchString.isNullOrEmpty()) {
            meetTopicRepository.getMeetTopic(
                GetMeetTopicRequest(
                    getAccessToken(),
                    isGuest(),
                    null,
                    getLatestSelectedMeetTopicId(),
                    searchString
                ),
                {
                    // A response with no topic list publishes null, replacing whatever was shown
                    // before.
                    _meetTopics.value = it?.meetTopics
                },
                {

                }
            )
        } else {
            meetTopicRepository.getMeetTopic(
                GetMeetTopicRequest(
                    getAccessToken(),
                    isGuest(),
                    null,
                    null,
                    searchString
                ),
                {
                    _meetTopics.value = it?.meetTopics
                },
                {

                }
            )
        }
    }

    fun loadMoreMeetTopics(searchString: String? = null) {
        if (searchString.isNullOrEmpty()) {
            meetTopicRepository.getMeetTopic(
                GetMeetTopicRequest(
                    getAccessToken(),
                    isGuest(),
                    getMeetTopicLoadedIds(),
                    getLatestSelectedMeetTopicId(),
                    searchString
                ),
                {
                    // A null or empty page leaves the current list as it is, so observers get no
                    // new value.
                    if (it?.meetTopics.isNullOrEmpty()) {

                    } else {
                        // The current list is copied before adding, so the published value is a
                        // new list object. If nothing was loaded yet, the copy is null and the
                        // value stays null, dropping this page.
                        val listToLoad = _meetTopics.value?.toMutableList()
                        listToLoad?.addAll(it!!.meetTopics!!)
                        _meetTopics.value = listToLoad
                    }
                },
                {

                }
            )
        } else {
            // Search branch: the same request, but with null in place of the last selected topic
            // id.
            meetTopicRepository.getMeetTopic(
                GetMeetTopicRequest(
                    getAccessToken(),
                    isGuest(),
                    getMeetTopicLoadedIds(),
                    null,
                    searchString
                ),
                {
                    if (it?.meetTopics.isNullOrEmpty()) {

                    } else {
                        val listToLoad = _meetTopics.value?.toMutableList()
                        listToLoad?.addAll(it!!.meetTopics!!)
                        _meetTopics.value = listToLoad
                    }
                },
                {

                }
            )
        }
    }

    /**
     * This is null when no profile is stored, which is also the case where isGuest returns 1.
     */
    private fun getAccessToken(): String? {
        return UserProfileManager.getInstance().getUserProfile()?.accessToken
    }

    /**
     * The guest flag is sent as an Int: 0 when a user profile exists, 1 when none does.
     */
    private fun isGuest(): Int {
        return if (UserProfileManager.getInstance().getUserProfile() != null) {
            0
        } else {
            1
        }
    }

    private fun getLatestSelectedMeetTopicId(): Int {
        return SharedPreferencesManager.getInstance().getLastSelectedMeetTopic()
    }

    /**
     * Returns null rather than an empty list when nothing is loaded; loaded topics with ids 3 and
     * 7 yield [3, 7].
     */
    private fun getMeetTopicLoadedIds(): List<Int>? {
        return if (_meetTopics.value.isNullOrEmpty()) {
            null
        } else {
            _meetTopics.value?.map { it.id }
        }
    }

}
