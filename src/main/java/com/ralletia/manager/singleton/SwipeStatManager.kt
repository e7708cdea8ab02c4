/*
 * Loads swipe statistics from the server in pages bounded by swipe id and stores each swipe in the
 * local database. It tracks the id spans already held locally as a list of ranges in
 * SharedPreferences, with the highest ids in the last range. reloadSwipeStat starts over and asks
 * from the last range's maxId, and loadMoreSwipeHistory pages further using that range's minId.
 * Each time data arrives, the in-memory history is reread from the database. The two flags tell
 * callers whether a load is running and whether no older swipes remain.
 */
package com.ralletia.manager.singleton

import android.content.Context
import com.ralletia.database.DatabaseHandler
import com.ralletia.model.MemberSwipesRange
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.GetSwipeStatRequest
import com.ralletia.model.request.ReadSwipeStatRequest
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Swipe
import com.ralletia.model.response.SwipeStat
import com.ralletia.util.ToolUtils
import org.json.JSONArray
import kotlin.math.min

class SwipeStatManager {
    /**
     * Stays null until a reset load succeeds. Loading more before that stores swipes but leaves
     * this stat null.
     */
    private var currentSwipeStat: SwipeStat? = null
    var isSwipeHistoryLoading = false
    var isAllSwipeHistoryLoaded = false

    private val mContex: Context
    /**
     * Null or 0 means no date filter. Only reloadSwipeStat changes it, and later loads reuse it.
     */
    var currentDayAgo: Int? = 0

    init {
        mContex = Contextor.instance.context
    }

    fun reloadSwipeStat(dayAgo: Int?, onCompleted: (() -> Unit)?) {
        currentDayAgo = dayAgo
        loadSwipeStat(true, onCompleted)
    }

    fun loadMoreSwipeHistory(onCompleted: (() -> Unit)?) {
        loadSwipeStat(false, onCompleted)
    }


    private fun loadSwipeStat(reset: Boolean, onCompleted: (() -> Unit)?) {
        val db = DatabaseHandler.instance
        var dateUTC: String? = null
        if (currentDayAgo != null && currentDayAgo!! != 0) {
            dateUTC = ToolUtils.convertDayAgoToStringUTC(currentDayAgo!!)
        }
        var request: GetSwipeStatRequest
        if (reset) {
            var firstId: Int? = null
            val memberSwipeRanges = SharedPreferencesManager.instance.memberSwipeRanges
            if (memberSwipeRanges != null) {
                // The last range holds the highest ids, so its maxId is the newest swipe id
                // already cached.
                firstId = memberSwipeRanges.last().maxId
            }
            request = GetSwipeStatRequest(
                UserProfileManager.instance.userProfile!!.accessToken,
                firstId,
                null,
                dateUTC
            )
            // A reset clears the all-loaded flag so that paging further can start again.
            isAllSwipeHistoryLoaded = false
        } else {
            var lastId: Int? = null
            val memberSwipeRanges = SharedPreferencesManager.instance.memberSwipeRanges
            if (memberSwipeRanges != null) {
                // The minId of the last range is the oldest id reached while paging from the
                // newest swipes.
                lastId = memberSwipeRanges.last().minId
            }
            request = GetSwipeStatRequest(
                UserProfileManager.instance.userProfile!!.accessToken,
                null,
                lastId,
                dateUTC
            )
        }
        isSwipeHistoryLoading = true
        val call = HttpManager.instance.service.getSwipeStat(request)
        call.enqueue(MyCallBack<SwipeStat>({ data ->
            isSwipeHistoryLoading = false
            if (data != null) {

                if (reset) {
                    // Only a reset replaces the win and lose counts, so loading more keeps the
                    // counts from the last reset.
                    currentSwipeStat =
                        SwipeStat(mutableListOf<Swipe>(), data.winCount, data.loseCount)
                }
                // An empty page of older swipes, or an empty first load, marks the history as
                // fully loaded; an empty reset after cached ranges only means nothing is newer.
                // Nothing is stored and the ranges stay unchanged.
                if (data.swipeHistory.size == 0) {
                    if (!reset || request.maxSwipeId == null) {
                        isAllSwipeHistoryLoaded = true
                    }
                } else {
                    for (i in 0..data.swipeHistory.size - 1) {
                        // Swipes already stored are skipped, so pages that overlap the cache do
                        // not create duplicates.
                        db.insertIntoSwipeHistoryIfNotDuplicate(data.swipeHistory.get(i))
                    }
                    mergeMemberSwipeRangesIfNeeded(reset, data.swipeHistory)
                }
                // Reread from the database with the day filter, so the history includes earlier
                // cached swipes as well as this page.
                currentSwipeStat?.swipeHistory = DatabaseHandler.instance.getMemberSwipes(currentDayAgo)
            }
            onCompleted?.let { it() }
        }, {
            // On failure the loading flag is cleared and both the stat and the ranges stay as they
            // were.
            isSwipeHistoryLoading = false
            onCompleted?.invoke()
        }))
    }

    /**
     * A null swipe means unlock every swipe, both in the database and in the in-memory history.
     * That path needs a loaded stat.
     */
    fun updateSwipeUnlockStatus(swipe: Swipe?) {
        if (swipe != null) {
            DatabaseHandler.instance.updateUnlock(swipe.id)
            swipe.unlocked = 1
        } else {
            DatabaseHandler.instance.updateUnlockAll()
            for (i in 0..currentSwipeStat!!.swipeHistory.size - 1) {
                currentSwipeStat!!.swipeHistory.get(i).unlocked = 1
            }
        }
    }

    /**
     * isChooser picks which side of the swipe gets the profile. The in-memory swipe is updated
     * whatever the database returns, and the return value is the database result.
     */
    fun updateSwipeMemberData(isChooser: Boolean, swipe: Swipe, memberProfile: MemberProfile): Boolean {
        if (!isChooser) {
            swipe.opponentMember = memberProfile
        } else {
            swipe.memberChoose = memberProfile
        }
        val success = DatabaseHandler.instance.updateMemberData(isChooser, swipe.id, memberProfile)
        return success
    }

    val swipeStat: SwipeStat? @JvmName("swipeStat") get() = getSwipeStat()

    fun getSwipeStat(): SwipeStat? {
        return currentSwipeStat
    }

    // Records the id span of the loaded swipes in the cached ranges, joining ranges that now overlap.
    private fun mergeMemberSwipeRangesIfNeeded(reset: Boolean, newSwipeHistory: List<Swipe>) {
        val memberSwipeRanges = SharedPreferencesManager.instance.memberSwipeRanges
        // The caller passes only non-empty pages, so both max and min exist.
        val localSwipeMaxId = newSwipeHistory.maxByOrNull { it.id }!!.id
        val localSwipeMinId = newSwipeHistory.minByOrNull { it.id }!!.id
        if (reset) {
            if (memberSwipeRanges == null || memberSwipeRanges.isEmpty()) {
                val newRanges = mutableListOf(MemberSwipesRange(localSwipeMaxId, localSwipeMinId))
                SharedPreferencesManager.instance.memberSwipeRanges = newRanges
            } else {
                // Example: with a last range of (max 50, min 30), a page with ids 45 to 60
                // overlaps it and the range becomes (60, 30). A page with ids 70 to 80 does not
                // overlap, so (80, 70) is appended as a new last range.
                if (localSwipeMinId <= memberSwipeRanges.last().maxId) {
                    memberSwipeRanges.last().maxId = localSwipeMaxId
                } else {
                    memberSwipeRanges.add(MemberSwipesRange(localSwipeMaxId, localSwipeMinId))
                }
                SharedPreferencesManager.instance.memberSwipeRanges = memberSwipeRanges
            }
        } else {
            // The last range is stretched down to the oldest id in the page.
            memberSwipeRanges!!.last().minId = localSwipeMinId

            // Example: with ranges [(20,10), (80,40)] and a page whose minimum is 15, the last
            // range becomes (80,15). The previous range's max of 20 is at least 15, so it becomes
            // (80, min(15,10) = 10) and the last range is removed, leaving [(80,10)].
            while (memberSwipeRanges!!.size > 1 && memberSwipeRanges.get(memberSwipeRanges.size - 2).maxId >= localSwipeMinId) {
                memberSwipeRanges.get(memberSwipeRanges!!.size - 2).maxId = memberSwipeRanges.last().maxId
                memberSwipeRanges.get(memberSwipeRanges!!.size - 2).minId = min(
                    localSwipeMinId,
                    memberSwipeRanges.get(memberSwipeRanges.size - 2).minId
                )
                memberSwipeRanges.removeAt(memberSwipeRanges.size - 1)
            }
            SharedPreferencesManager.instance.memberSwipeRanges = memberSwipeRanges
        }
    }

    fun readSwipeStatOnServer(){
        var request = ReadSwipeStatRequest(
            UserProfileManager.instance.userProfile!!.accessToken)
        val call = HttpManager.instance.service.readSwipeStat(request)
        // Marks the stats as read on the server, and the response body is ignored.
        call.enqueue(MyCallBack<JSONArray>({ data ->

        }))
    }

    companion object {
        @JvmField var instance: SwipeStatManager = SwipeStatManager()
        fun getInstance() = instance
    }
}
