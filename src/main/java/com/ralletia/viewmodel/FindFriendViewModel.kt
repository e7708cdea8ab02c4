package com.ralletia.viewmodel

import android.location.Location
import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralletia.adapter.TopicAdapter
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.TopSheetViewUtil
import com.ralletia.model.request.GetMeetMemberRequest
import com.ralletia.model.request.GetMeetTopicRequest
import com.ralletia.model.request.GoOnlineMeetRequest
import com.ralletia.model.response.MeetMember
import com.ralletia.model.response.MeetTopic
import com.ralletia.model.response.MeetTopicData
import com.ralletia.repository.MeetTopicRepositoryImpl
import com.ralletia.util.SingleEventWrapper

import java.util.Date
import java.util.concurrent.TimeUnit

class FindFriendViewModel : ViewModel() {
    private val meetTopicRepository: MeetTopicRepositoryImpl =
        MeetTopicRepositoryImpl(HttpManager.getInstance().service)

    var canLoadMore: Boolean = true

    /**
     * check this is last selected is from total topic or not.
     */
    var isFromTotalTopic: Boolean = false

    /**
     * check this action is on click new topic or not.
     */
    var isOnClickNewTopic: Boolean = true

    //use to prepareCrossFade
    var isPreparedCrossFade = false

    /**
     * save MeetMember from the server.
     */
    private var savedMeetMembers: MutableList<MeetMember>? = mutableListOf()

    /**
     * save location from parameter to use in load more case.
     */
    private var savedLocation: Location? = null

    @JvmField val meetMembersVisibility = MutableLiveData<Int>()

    private val meetMemberFilterVisibility = MutableLiveData<Int>()

    var topSheetViewUtil: TopSheetViewUtil? = null

    private val meetTopicData = MutableLiveData<MeetTopicData>()

    @JvmField val meetMembers = MutableLiveData<List<MeetMember>>()

    /**
     * Lazy, so the stored preference is read only when distance is first used, and the first
     * observer gets it as an event.
     */
    private val _distance by lazy {
        val data = MutableLiveData<SingleEventWrapper<Float?>>()
        data.value =
            SingleEventWrapper<Float?>(SharedPreferencesManager.getInstance().meetFriendSearchDistance)
        data
    }

    private val gender by lazy {
        val data = MutableLiveData<SingleEventWrapper<Int?>>()
        data.value =
            SingleEventWrapper<Int?>(
                SharedPreferencesManager.getInstance().meetFriendSearchGender,
                true
            )
        data
    }

    private val topicIdLiveData = MutableLiveData<SingleEventWrapper<Int?>>()

    @JvmField val userOnlineMeetTopicIdLivaData = MutableLiveData<Int?>()

    var refreshLoadingTimeStamp: Long? = null

    fun getSelectedTopicID(): LiveData<SingleEventWrapper<Int?>> {
        return topicIdLiveData
    }

    /**
     * return null if not exist.
     */
    fun getMeetTopic(topicID: Int): MeetTopic? {
        val response = meetTopicData.value?.meetTopics
        response?.forEach {
            if (it.id == topicID) {
                return it
            }
        }
        return null
    }


    /**
     * return the loaded MeetTopicData.
     */
    fun getMeetTopicData(): LiveData<MeetTopicData> {
        return meetTopicData
    }

    /**
     * return the list of loaded MeetMembers.
     */
    fun getMeetMembers(): LiveData<List<MeetMember>> {
        return meetMembers
    }

    fun getMeetMemberFilterVisibility(): LiveData<Int> {
        return meetMemberFilterVisibility
    }

    /**
     * visible when the first page of members is empty, gone otherwise.
     */
    fun getMeetMembersVisibility(): LiveData<Int> {
        return meetMembersVisibility
    }

    /**
     * save the search distance and publish it.
     */
    fun setDistance(distance: Float) {
        SharedPreferencesManager.getInstance().meetFriendSearchDistance = distance
        this._distance.value = SingleEventWrapper(distance)
    }

    fun getDistanceLiveData(): LiveData<SingleEventWrapper<Float?>> {
        return _distance
    }


    /**
     * save the search gender and publish it.
     */
    fun setGender(genderId: Int) {
        SharedPreferencesManager.getInstance().meetFriendSearchGender =
            genderId
        gender.value =
            SingleEventWrapper(genderId)
    }

    fun getGenderLiveData(): LiveData<SingleEventWrapper<Int?>> {
        return gender
    }

    fun setLastSelectedMeetTopicId(topicId: Int) {
        SharedPreferencesManager.getInstance().lastSelectedMeetTopic =
            topicId
    }

    /**
     * set user online meet topic in user profile manager and update online meet topic id livedata
     */
    fun setUserOnlineMeetTopic(topicID: Int?, topicName: String?) {
        // These are written to the manager, while getUserOnlineMeetTopicId reads
        // userProfile.onlineMeetTopicID, so the published value comes from the profile.
        UserProfileManager.getInstance().onlineMeetTopicID = topicID
        UserProfileManager.getInstance().onlineMeetTopicName = topicName
        updateOnlineStatus()
    }

    fun getUserOnlineMeetTopicIdLivaData(): LiveData<Int?> {
        return userOnlineMeetTopicIdLivaData
    }

    /**
     * return the last selected [MeetTopic.id].
     */
    fun getLatestSelectedMeetTopicId(): Int {
        return SharedPreferencesManager.getInstance().lastSelectedMeetTopic
    }

    /**
     * load members from the server.
     * @param location if null pass, it will reset to kotlin's default value.
     */
    fun loadMeetMember(
        location: Location? = null,
    ) {
        // Saved even when null, so a later load more also sends no coordinates.
        savedLocation = location
        var topicId: Int? = getLatestSelectedMeetTopicId()
        // -99 marks the total topic, which is requested without a topic id
        if (topicId == TopicAdapter.TOTAL_TOPIC_GROUP_ID) {
            isFromTotalTopic = true
            meetMemberFilterVisibility.value = View.GONE
            topicId = null
        } else {
            isFromTotalTopic = false
            meetMemberFilterVisibility.value = View.VISIBLE
        }

        meetTopicRepository.getMeetMember(
            GetMeetMemberRequest(
                accessToken = getAccessToken(),
                isGuest = isGuest(),
                topicId = topicId,
                latitude = location?.latitude,
                longitude = location?.longitude,
                distance = getDistance(),
                genderId = getGenderId(),
                loadedIds = null, //get first page
            ),
            completeHandler = {
                //hide underneath btn when reload members after loading member response from the server.
                if (it.isNullOrEmpty()) {
                    meetMembersVisibility.value = View.VISIBLE
                } else {
                    meetMembersVisibility.value = View.GONE
                }
                savedMeetMembers = it?.toMutableList()
                isOnClickNewTopic = true
                meetMembers.value = it
            },
            errorHandler = {
            }
        )
    }


    /**
     * load more members from the server, using the location saved by [loadMeetMember].
     */
    fun loadMoreMeetMember(
    ) {
        // Uses the location saved by the last loadMeetMember, so a call before any load sends no
        // coordinates.
        var topicId: Int? = getLatestSelectedMeetTopicId()

        if (topicId == TopicAdapter.TOTAL_TOPIC_GROUP_ID) {
            isFromTotalTopic = true
            meetMemberFilterVisibility.value = View.GONE
            topicId = null
        } else {
            isFromTotalTopic = false
            meetMemberFilterVisibility.value = View.VISIBLE
        }

        meetTopicRepository.getMeetMember(
            GetMeetMemberRequest(
                accessToken = getAccessToken(),
                isGuest = isGuest(),
                topicId = topicId,
                latitude = savedLocation?.latitude,
                longitude = savedLocation?.longitude,
                distance = getDistance(),
                genderId = getGenderId(),
                loadedIds = getMeetMemberLoadedIds()
            ),
            completeHandler = {
                if (it.isNullOrEmpty() == false) {
                    savedMeetMembers?.addAll(it)
                    isOnClickNewTopic = false
                    // If no first page has been published, meetMembers stays null and the extra
                    // members are kept only in savedMeetMembers, so later exclusion ids still skip
                    // them.
                    meetMembers.value = meetMembers.value?.toMutableList()?.apply {
                        addAll(it)
                    }
                }
            },
            errorHandler = {
            }
        )
    }

    /**
     * load topics from the server, cache these result to use other place.
     */
    fun loadMeetTopics(
    ) {
        // Same -99 total-topic rule as loadMeetMember: the total topic is requested without a
        // topic id.
        val topicId =
            if (getLatestSelectedMeetTopicId() == TopicAdapter.TOTAL_TOPIC_GROUP_ID) null else getLatestSelectedMeetTopicId()
        meetTopicRepository.getMeetTopic(
            GetMeetTopicRequest(
                accessToken = getAccessToken(),
                guest = isGuest(),
                loadedIds = null, //get first page
                lastSelectedTopicId = topicId,
                searchString = null,
            ), completeHandler = {
                meetTopicData.value = it
            },
            errorHandler = {
                Log.d("loadMeetTopic", it)
            }
        )
    }

    /**
     * load more topics from the server, cache these result to use other place.
     */
    fun loadMoreMeetTopics() {
        val topicId =
            if (getLatestSelectedMeetTopicId() == TopicAdapter.TOTAL_TOPIC_GROUP_ID) null else getLatestSelectedMeetTopicId()
        meetTopicRepository.getMeetTopic(
            GetMeetTopicRequest(
                accessToken = getAccessToken(),
                guest = isGuest(),
                loadedIds = getMeetTopicLoadedIds(),
                lastSelectedTopicId = topicId,
                searchString = null
            ),
            completeHandler = {
                if (it?.meetTopics.isNullOrEmpty() == false) {
                    // If no first page of topics is loaded yet, this stays null and the new page
                    // is dropped; the totals are replaced by the newer page's values.
                    meetTopicData.value = meetTopicData.value?.let { meetTopicData ->
                        val newList = meetTopicData.meetTopics?.toMutableList() ?: mutableListOf()
                        newList.addAll(it?.meetTopics ?: mutableListOf())
                        meetTopicData.meetTopics = newList
                        meetTopicData.totalAllOnlineMembers = it.totalAllOnlineMembers
                        meetTopicData.totalAllWasOnlineMembers = it.totalAllWasOnlineMembers
                        meetTopicData
                    }
                }
                this.canLoadMore = true
            },
            errorHandler = {
            },
        )

    }

    /**
     * Returns null for no topics so the request looks the same as a first-page load.
     */
    private fun getMeetTopicLoadedIds(): List<Int>? {
        return if (getMeetTopicData().value?.meetTopics.isNullOrEmpty()) {
            null
        } else {
            getMeetTopicData().value?.meetTopics?.map { it.id }
        }
    }

    /**
     * Null rather than an empty list is sent when nothing is loaded, matching the first-page
     * request in loadMeetMember.
     */
    private fun getMeetMemberLoadedIds(): List<Int>? {
        return if (savedMeetMembers.isNullOrEmpty()) {
            null
        } else {
            savedMeetMembers?.map { it.member.id }
        }
    }

    private fun getAccessToken(): String? {
        return UserProfileManager.getInstance().userProfile?.accessToken
    }

    val distance: Float? @JvmName("distance") get() = getDistance()

    fun getDistance(): Float? {
        // All_DISTANCE (-1) means no distance limit, so the request omits the distance.
        if (SharedPreferencesManager.getInstance().meetFriendSearchDistance == All_DISTANCE) return null
        return SharedPreferencesManager.getInstance().meetFriendSearchDistance
    }


    fun getGenderId(): Int? {
        // A stored gender of 0 means no filter, so the request omits sex.
        if (SharedPreferencesManager.getInstance().meetFriendSearchGender == 0) return null
        return SharedPreferencesManager.getInstance().meetFriendSearchGender
    }

    private fun isGuest(): Int {
        // 1 when no profile is logged in, 0 otherwise; the request takes an Int, not a Boolean.
        return if (UserProfileManager.getInstance().userProfile == null) 1 else 0
    }

    /**
     * if timestamp is null
     * load topics only and save the timestamp
     * else
     *
     * if at least REFRESH_TIME_MINUTES have passed since the timestamp
     * reload topics and members, else
     * no refresh data
     */
    fun reloadMeetTopicWithMember(loadMemberFunction: () -> Unit) {
        if (refreshLoadingTimeStamp == null) {
            loadMeetTopics()
            // The timestamp is taken when the requests are started, not when they finish, and is
            // set even if they fail.
            refreshLoadingTimeStamp = Date().getTime()
        } else {
            // canRefresh is null only when no timestamp exists, which the branch above already
            // handles.
            if (canRefresh() == true) {
                loadMeetTopics()
                loadMemberFunction()
                refreshLoadingTimeStamp = Date().getTime()
            }
        }
    }

    /**
     * return null if timestamp is null
     */
    private fun canRefresh(): Boolean? {
        refreshLoadingTimeStamp?.let {
            val currentTime = Date().getTime()
            // The boundary is inclusive: exactly 300000 ms after the timestamp already allows a
            // refresh.
            return currentTime - it >= TimeUnit.MINUTES.toMillis(REFRESH_TIME_MINUTES)
        } ?: run {
            return null
        }
    }

    fun getUserOnlineMeetTopicId(): Int? {
        val topicId = UserProfileManager.getInstance().userProfile?.onlineMeetTopicID
        //if topic id is equal 0 that mean don't have any online meet topic
        if (topicId == null || topicId == 0) {
            return null
        }
        return topicId
    }

    /**
     * return false if user's online meet topic id is null or 0 that mean not online
     * return true otherwise that mean is online
     */
    fun isUserOnline(): Boolean {
        val topicId = UserProfileManager.getInstance().userProfile?.onlineMeetTopicID
        //if topic id is equal 0 that mean don't have any online meet topic
        if (topicId == null || topicId == 0) {
            return false
        }
        return true
    }

    /**
     * set the user offline, then reload topics and members
     */
    fun goOfflineMeet() {
        // Topic id 0 is the offline marker, the same value that getUserOnlineMeetTopicId treats as
        // no online topic.
        meetTopicRepository.goOnlineMeet(
            request = GoOnlineMeetRequest(
                accessToken = UserProfileManager.getInstance().userProfile?.accessToken,
                isOnline = 0,
                topicId = 0
            ), completeHandler = {
                loadMeetTopics()
                loadMeetMember(savedLocation)
                setUserOnlineMeetTopic(null, null)
            }, errorHandler = {

            })
    }

    fun updateOnlineStatus() {
        // Publishes null for both a null topic id and 0.
        userOnlineMeetTopicIdLivaData.value = getUserOnlineMeetTopicId()
    }

    val isBlurCardImage: Boolean @JvmName("blurCardImage") get() = isBlurCardImage()

    fun isBlurCardImage(): Boolean {
        // Cards are blurred whenever the user has no online meet topic.
        return getUserOnlineMeetTopicId() == null
    }

    companion object {
        private const val REFRESH_TIME_MINUTES = 5L
        const val All_DISTANCE: Float = -1.0f
    }
}
