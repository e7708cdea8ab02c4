/*
 * Runs the screen where a user picks or makes a meet topic and goes online with it. Topics load
 * from the repository in pages and feed two lists: `_meetTopics` holds the server results, and
 * `_meetTopicsWithSelectedId` holds what is shown, including any temporary topic placed at the
 * front. `setUpCreateTopic` copies the selected topic into the shared `createTopic` request, and
 * `goOnlineMeet` sends that request and publishes the reply once. The selected id is cached in
 * memory, read from preferences when unset, and `resetCreateTopic` clears it.
 */
package com.ralletia.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.GetMeetTopicRequest
import com.ralletia.model.request.GoOnlineMeetRequest
import com.ralletia.model.response.GoOnlineMeetResponse
import com.ralletia.model.response.MeetTopic
import com.ralletia.model.response.MeetTopicIcon
import com.ralletia.repository.MeetTopicRepositoryImpl
import com.ralletia.util.SingleEventWrapper

class CreateTopicViewModel : ViewModel() {

    private val completeLoginRegisterBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Writes onto whatever request `createTopic` points to when the broadcast arrives; a
            // request made later by `resetCreateTopic` reads the token itself.
            createTopic.accessToken = UserProfileManager.instance.getUserProfile()?.accessToken
        }
    }

    init {
        // Both login and register completion refresh the token on the pending request, so a
        // request built while a guest is sent with the new token. The receiver is unregistered
        // when the view model is cleared.
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(completeLoginRegisterBroadcastReceiver, IntentFilter(BroadcastType.COMPLETE_LOG_IN.value))
        // One receiver serves both filters, so the single `unregisterReceiver` in `onCleared`
        // removes both registrations.
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(completeLoginRegisterBroadcastReceiver, IntentFilter(BroadcastType.COMPLETE_REGISTER.value))
    }

    override fun onCleared() {
        LocalBroadcastManager.getInstance(Contextor.instance.context).unregisterReceiver(completeLoginRegisterBroadcastReceiver)
        super.onCleared()
    }

    private val meetTopicRepository = MeetTopicRepositoryImpl(HttpManager.instance.service)

    private val _createTopicLiveData = MutableLiveData<GoOnlineMeetRequest>()
    val createTopicLiveData: LiveData<GoOnlineMeetRequest>
        get() = _createTopicLiveData

    val createTopicNameChange = MutableLiveData<SingleEventWrapper<String?>>()

    private val _latestSelectedMeetTopicIdFromDialog = MutableLiveData<SingleEventWrapper<Int?>>()
    val latestSelectedMeetTopicIdFromDialog: LiveData<SingleEventWrapper<Int?>>
        get() = _latestSelectedMeetTopicIdFromDialog

    private val _createTemporarilyTopicLiveData = MutableLiveData<SingleEventWrapper<MeetTopic?>>()
    val createTemporarilyTopic: LiveData<SingleEventWrapper<MeetTopic?>>
        get() = _createTemporarilyTopicLiveData

    private val _meetTopics = MutableLiveData<List<MeetTopic>>()
    val meetTopics: LiveData<List<MeetTopic>>
        get() = _meetTopics

    private val _meetTopicsWithSelectedId = MutableLiveData<MeetTopicsWithSelectedId>()
    val meetTopicsWithSelectedId: LiveData<MeetTopicsWithSelectedId>
        get() = _meetTopicsWithSelectedId

    private val _onlineTopicResponse = MutableLiveData<SingleEventWrapper<GoOnlineMeetResponse>>()
    val onlineTopicResponse: LiveData<SingleEventWrapper<GoOnlineMeetResponse>>
        get() = _onlineTopicResponse

    /**
     * Falls back to an empty list when no icons are held, so callers never get null.
     */
    val meetTopicIconList: List<MeetTopicIcon>
        get() = RegisterParamsManager.instance.meetTopicIconList ?: listOf()

    var lastSelectedMeetTopicViewInfo: LastSelectedMeetTopicViewInfo? = null
        private set

    private var latestSelectedMeetTopicId: Int? = null
    /**
     * Public alias backed by `latestSelectedMeetTopicId`, so writes here affect which id later
     * loads send and select.
     */
    var lastSelectedMeetTopicId: Int? get() = latestSelectedMeetTopicId; set(value) { latestSelectedMeetTopicId = value }

    /**
     * The token is read once here, so it is null for a guest until the login or register broadcast
     * updates it.
     */
    var createTopic = GoOnlineMeetRequest(accessToken, 1)

    @JvmField var isOpenWithMeetTopic = false
    var openWithMeetTopic: Boolean get() = isOpenWithMeetTopic; set(value) { isOpenWithMeetTopic = value }

    fun getLastMeetDesc(): String? = SharedPreferencesManager.instance.lastMeetDesc
    val lastMeetDesc: String? @JvmName("lastMeetDesc") get() = getLastMeetDesc()

    fun setLastMeetDesc(desc: String) {
        SharedPreferencesManager.instance.lastMeetDesc = desc
    }

    var canLoadMore = true

    private val accessToken: String?
        get() = UserProfileManager.instance.getUserProfile()?.accessToken

    fun updateCreateTopic() {
        _createTopicLiveData.value = createTopic
    }

    fun createTemporarilyTopic() {
        val createTopic = this.createTopic
        // With no icon picked, or the name lost when the system recreated the dialog, no topic is
        // added.
        if (createTopic.topicName == null || createTopic.iconId == null) return
        // Only the name and icon are passed, so the topic's id is whatever `MeetTopic` gives by
        // default.
        _createTemporarilyTopicLiveData.value = SingleEventWrapper(
            MeetTopic(
                name = createTopic.topicName!!,
                iconId = createTopic.iconId!!
            )
        )
    }

    // An id of -1 marks a temporarily added topic
    fun addTemporarilyTopic(meetTopic: MeetTopic) {
        // A match needs a real (non -1) id that is already in the shown list. A -1 topic never
        // matches, so it takes the second branch.
        val existTopic = _meetTopicsWithSelectedId.value?.meetTopics?.firstOrNull { meetTopic.id != -1 && meetTopic.id == it.id }
        // Example with `_meetTopics` [5, 7]: adding 7 shows [5, 7] with 7 selected. Adding a -1
        // topic shows [-1, 5, 7]. Adding 9 shows [9, 5, 7]. Every branch rebuilds from
        // `_meetTopics`, so any temporary topic shown before is dropped, and `_meetTopics` itself
        // is never changed.
        _meetTopicsWithSelectedId.value = when {
            existTopic != null -> {
                MeetTopicsWithSelectedId(_meetTopics.value?.toMutableList() ?: listOf(), meetTopic.id)
            }
            meetTopic.id == -1 -> {
                // Removing -1 entries first keeps at most one temporary topic in the list.
                val meetTopicWithoutTemporarily = _meetTopics.value?.filterNot { it.id == -1 }?.toMutableList()
                meetTopicWithoutTemporarily?.add(0, meetTopic)
                MeetTopicsWithSelectedId(meetTopicWithoutTemporarily ?: listOf(), meetTopic.id)
            }
            else -> {
                val meetTopicMutable = _meetTopics.value?.toMutableList()
                meetTopicMutable?.add(0, meetTopic)
                MeetTopicsWithSelectedId(meetTopicMutable ?: listOf(), meetTopic.id)
            }
        }
        // Storing the id makes later loads send it as `lastSelectedTopicId` and mark it as
        // selected.
        setLastSelectedMeetTopicId(meetTopic.id)
        _latestSelectedMeetTopicIdFromDialog.value = SingleEventWrapper(meetTopic.id)
    }

    /**
     * Replaces both lists outright, so a temporary topic shown before disappears; if the response
     * is null, the shown list becomes empty.
     */
    fun loadMeetTopics() {
        meetTopicRepository.getMeetTopic(
            request = GetMeetTopicRequest(
                accessToken = accessToken,
                guest = if (isGuest()) 1 else 0,
                loadedIds = null,
                lastSelectedTopicId = loadLatestSelectedMeetTopicId(),
                searchString = null),
            completeHandler = {
                _meetTopics.value = it?.meetTopics
                _meetTopicsWithSelectedId.value = MeetTopicsWithSelectedId(it?.meetTopics ?: listOf(), loadLatestSelectedMeetTopicId())
            },
            errorHandler = {

            })
    }

    /**
     * Sends the ids already in `_meetTopics`. An empty response leaves both lists untouched.
     */
    fun loadMoreMeetTopics() {
        meetTopicRepository.getMeetTopic(
            request = GetMeetTopicRequest(
                accessToken = accessToken,
                guest = if (isGuest()) 1 else 0,
                loadedIds = meetTopicLoadedIds(),
                lastSelectedTopicId = loadLatestSelectedMeetTopicId(),
                searchString = null),
            completeHandler = {
                val newMeetTopic = it?.meetTopics
                if (!newMeetTopic.isNullOrEmpty()) {
                    // If nothing was loaded yet, `_meetTopics` is null and stays null, because
                    // there is nothing to append to.
                    _meetTopics.value = _meetTopics.value?.toMutableList()?.apply {
                        addAll(newMeetTopic)
                    }
                    // Appends to the shown list rather than rebuilding it, so a temporary topic at
                    // the front survives paging.
                    _meetTopicsWithSelectedId.value = MeetTopicsWithSelectedId(_meetTopicsWithSelectedId.value?.meetTopics?.toMutableList()?.apply { addAll(newMeetTopic) } ?: listOf(), loadLatestSelectedMeetTopicId())
                }
            },
            errorHandler = {

            })
    }

    fun goOnlineMeet() {
        meetTopicRepository.goOnlineMeet(
            request = createTopic,
            completeHandler = {
                               if (it != null ) {
                                   // The description is saved only after a non-null reply, so
                                   // `lastMeetDesc` reflects the last request that succeeded.
                                   createTopic.description?.let { setLastMeetDesc(it) }
                                   _onlineTopicResponse.value = SingleEventWrapper(it)
                               }
            },
            errorHandler = {

            }
        )
    }

    private fun isGuest(): Boolean {
        return UserProfileManager.instance.getUserProfile() == null
    }

    fun setLastSelectedMeetTopicViewInfo(meetTopic: MeetTopic, viewWidth: Int) {
        lastSelectedMeetTopicViewInfo = LastSelectedMeetTopicViewInfo(meetTopic, viewWidth)
    }

    fun setLastSelectedMeetTopicId(id: Int) {
        latestSelectedMeetTopicId = id
    }

    /**
     * Reads preferences only while the cache is empty; afterwards the in-memory value wins until
     * `resetCreateTopic` clears it.
     */
    private fun loadLatestSelectedMeetTopicId(): Int {
        if (latestSelectedMeetTopicId == null) {
            latestSelectedMeetTopicId = SharedPreferencesManager.instance.lastSelectedMeetTopic
        }

        return latestSelectedMeetTopicId!!
    }

    private fun meetTopicLoadedIds(): List<Int>? {
        // Returns null instead of an empty list when no topics are held.
        return _meetTopics.value?.let { if (it.isNotEmpty()) it.map { it.id } else null }
    }

    fun setUpCreateTopic() {
        // If no shown topic has the selected id, `createTopic` keeps its earlier name, topic id
        // and icon.
        _meetTopicsWithSelectedId.value?.meetTopics?.firstOrNull { it.id == _meetTopicsWithSelectedId.value?.selectedTopicId }?.let {
            createTopic.topicName = it.name
            // A temporary topic is sent with no topic id, leaving only its name and icon.
            createTopic.topicId = if (it.id == -1) null else it.id
            createTopic.iconId = it.iconId
        }
    }

    fun resetCreateTopic() {
        // The new request picks up the current token. Clearing the id makes the next load fall
        // back to preferences.
        createTopic = GoOnlineMeetRequest(accessToken, 1)
        isOpenWithMeetTopic = false
        latestSelectedMeetTopicId = null
    }

    /**
     * Pairs a topic with the width of the view that showed it.
     */
    data class LastSelectedMeetTopicViewInfo(val meetTopic: MeetTopic, val viewWidth: Int)

    /**
     * `selectedTopicId` is the id within `meetTopics` that the list marks as chosen and that
     * `setUpCreateTopic` looks up.
     */
    data class MeetTopicsWithSelectedId(val meetTopics: List<MeetTopic>, val selectedTopicId: Int)
}
