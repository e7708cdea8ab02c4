/*
 * Keeps search filters, paging progress and swipe records for one member feed. The companion holds
 * one instance for the list feed and one for the card feed. reloadMemberData copies the saved
 * search preference into the filters and starts a fresh page. loadMoreMemberData fetches the next
 * page, using loadedIds to exclude members already seen. Every load reports the page size, and an
 * empty page sets isAllMemberLoaded. Card swipes are saved to preferences and sent to the server
 * in batches.
 */
package com.ralletia.manager.singleton

import android.content.Context
import android.location.Location
import com.ralletia.fragment.ListViewFragment
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.LoadMemberProfileMode
import com.ralletia.model.enum_.SearchMode
import com.ralletia.model.request.GetMemberForSwipRequest
import com.ralletia.model.request.GetMemberListRequest
import com.ralletia.model.request.GetMembersRankingRequest
import com.ralletia.model.request.MemberSwipBulkRequest
import com.ralletia.model.request.SwipeData
import com.ralletia.model.response.GetMemberForSwipe
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.MembersRanking
import java.util.Locale

class MemberManager {

    var mode = SearchMode.SPEC
    /**
     * Pairs waiting for upload, and emptied after each send.
     */
    private var swipeData = mutableListOf<SwipeData>()
    var lat: Double? = null
    var lng: Double? = null
    var genders: List<Int>? = null
    var minAge: Int? = null
    var maxAge: Int? = null
    var distance: Float? = null
    var membersRanking: MembersRanking? = null
    var swipeMemberProfile: MutableList<GetMemberForSwipe> = mutableListOf()
    var memberProfileList: List<MemberProfile> = mutableListOf()
    /**
     * IDs sent to the server to exclude. In LIST mode they are collected page by page, and in CARD
     * mode they are read from preferences.
     */
    var loadedIds = mutableListOf<Int>()
    @JvmField var isAllMemberLoaded = false;var isLoading = false
    fun isAllMemberLoaded() = isAllMemberLoaded

    fun reloadMemberData(loadMode: LoadMemberProfileMode, mode: SearchMode, onMemberLoaded: ((Int) -> Unit)?, context: Context) {
        this.mode = mode
        val searchFilterOption = UserProfileManager.getInstance().searchPreference
        // With no saved preference, genders default to 1 and 2 and ages to 15–70.
        genders = searchFilterOption?.genders ?: listOf(1, 2)
        minAge = searchFilterOption?.minAge ?: 15
        maxAge = searchFilterOption?.maxAge ?: 70
        // Outside LOCATION mode, distance keeps its earlier value and is still sent with list
        // requests.
        if (mode == SearchMode.LOCATION) distance = searchFilterOption?.distance ?: ListViewFragment.DEFAULT_SEARCH_DISTANCE
        loadMemberData(loadMode, true, onMemberLoaded, context)
    }
    fun loadMoreMemberData(loadMode: LoadMemberProfileMode, onMemberLoaded: ((Int) -> Unit)?, context: Context) { loadMemberData(loadMode, false, onMemberLoaded, context) }
    private fun loadMemberData(loadMode: LoadMemberProfileMode, reload: Boolean, onMemberLoaded: ((Int) -> Unit)?, mContext: Context) {
        when (loadMode) {
            LoadMemberProfileMode.LIST -> {
                // 0 when a user profile is loaded, otherwise 1.
                val swipePageType = if (UserProfileManager.getInstance().userProfile != null) 0 else 1
                // A reload empties the exclusion list, so paging starts again from the beginning.
                if (reload) { isAllMemberLoaded = false;loadedIds = mutableListOf() }
                isLoading = true
                HttpManager.getInstance().service.getMember(GetMemberListRequest(UserProfileManager.getInstance().userProfile?.accessToken, mode.value, swipePageType,
                    loadedIds, genders, minAge, maxAge, lat, lng, distance)).enqueue(MyCallBack({ list ->
                    memberProfileList = list.toMutableList()
                    if (list.size == 0) isAllMemberLoaded = true
                        else loadedIds.addAll(list.map { it.id })
                    isLoading = false
                    onMemberLoaded?.invoke(list.size)
                }, null, mContext))
            }
            LoadMemberProfileMode.CARD -> {
                val swipePageType = if (UserProfileManager.getInstance().userProfile != null) 0 else 1
                // CARD mode re-reads the exclusion list from preferences on every load, reload or
                // not.
                if (reload) isAllMemberLoaded = false
                // Card feed excludes members already swiped, as stored in preferences
                loadedIds = SharedPreferencesManager.getInstance().getCardFeedLoadedIds()
                isLoading = true
                HttpManager.getInstance().service.getMembersForSwipe(GetMemberForSwipRequest(UserProfileManager.getInstance().userProfile?.accessToken, genders, minAge, maxAge, swipePageType,
                    loadedIds, Locale.getDefault().language)).enqueue(MyCallBack({ list ->
                    if (reload) swipeMemberProfile = list.toMutableList() else swipeMemberProfile.addAll(list)
                    if (list.size == 0) isAllMemberLoaded = true
                    isLoading = false
                    onMemberLoaded?.invoke(list.size)
                }, null, mContext))
            }
        }
    }

    fun clearSearchHistory() { mode = SearchMode.SPEC; genders = null; minAge = null; maxAge = null;lat = null
        lng = null;distance = null }
    fun addSwipeData(selectedMemberId: Int, unselectedMemberId: Int) {
        // Without both a profile and register params, the swipe is not recorded anywhere.
        if (UserProfileManager.getInstance().userProfile == null || RegisterParamsManager.getInstance().registerParams == null) return
        loadedIds = SharedPreferencesManager.getInstance().getCardFeedLoadedIds()
        // Both members of the pair are excluded, so neither comes back in later card loads.
        loadedIds.add(selectedMemberId);loadedIds.add(unselectedMemberId)
        SharedPreferencesManager.getInstance().setCardFeedLoadedIds(loadedIds)
        swipeData.add(SwipeData(selectedMemberId, unselectedMemberId))
        // Swipes are uploaded in batches of the server-defined threshold
        if (swipeData.size != 0 && swipeData.size % RegisterParamsManager.getInstance().registerParams!!.uploadSwipeMemberThreshold == 0) sendSwipeDataToServer()
    }
    /**
     * Also usable directly to send a partial batch. The buffer is emptied once the request is
     * queued, without waiting for the response.
     */
    fun sendSwipeDataToServer() {
        if (UserProfileManager.getInstance().userProfile == null || swipeData.size <= 0) return
        HttpManager.getInstance().service.memberSwipeBulk(MemberSwipBulkRequest(UserProfileManager.getInstance().userProfile!!.accessToken, swipeData)).enqueue(MyCallBack({ Unit }))
        swipeData.clear()
    }
    fun loadMembersRanking(onMembersRankingLoaded: (() -> Unit)?) {
        // Needs a loaded user profile, because the access token is read with !!.
        HttpManager.getInstance().service.getMembersRanking(GetMembersRankingRequest(UserProfileManager.getInstance().userProfile!!.accessToken)).enqueue(MyCallBack({
            membersRanking = it
            onMembersRankingLoaded?.invoke()
        }))
    }
    /**
     * Setting a location also sets lat and lng, and null clears both.
     */
    var location: Location? = null
        set(location) { field = location; lat = location?.latitude; lng = location?.longitude }

    companion object {
        /**
         * The two feeds keep separate filters, paging state and swipe buffers.
         */
        @JvmField var listFeedInstance = MemberManager()
        fun getListFeedInstance() = listFeedInstance
        @JvmField var cardFeedInstance = MemberManager()
        fun getCardFeedInstance() = cardFeedInstance
    }
}
