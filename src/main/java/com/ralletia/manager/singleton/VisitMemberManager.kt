/*
 * Keeps a local copy of the visitor-member list in sync with the server and records which id spans
 * have been fetched. Reload asks for entries relative to the newest range's max id, and load-more
 * asks relative to its min id. Each page is upserted into the database and folded into the ranges
 * stored in shared preferences. The full list is then re-read from the database and handed back.
 * Both public load methods do nothing until a user profile exists.
 */
package com.ralletia.manager.singleton

import android.util.Log
import com.ralletia.database.DatabaseHandler
import com.ralletia.model.MyCallBack
import com.ralletia.model.VisitorMemberRange
import com.ralletia.model.request.VisitMemberRequest
import com.ralletia.model.response.GetVisitorMemberRequest
import com.ralletia.model.response.VisitorMemberData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

object VisitMemberManager {
    var canLoadMore = true
    /**
     * Fire-and-forget call: nothing is sent without a profile, and both the success and the
     * failure callbacks are ignored.
     */
    fun visitMember(memberIds: List<Int>) {
        val userProfile = UserProfileManager.getInstance().userProfile
        if (userProfile != null) {
            val visitMemberRequest = VisitMemberRequest(userProfile.accessToken, memberIds)
            val call = HttpManager.getInstance()
                .service.visitMember(visitMemberRequest)
            call.enqueue(MyCallBack({ _: JSONArray? -> }, { _: String -> }))
        }
    }



    /**
     * Reads the database on the calling thread.
     */
    fun getVisitorMemberListFromDB(): List<VisitorMemberData> {
        return DatabaseHandler.getInstance().visitorMember
    }

    fun reloadVisitorMemberList(onSuccess: ((visitorList: List<VisitorMemberData>?) -> Unit)?) {
        val userProfile = UserProfileManager.getInstance().userProfile
        if (userProfile != null)
            loadVisitorMemberList(true, onSuccess)
    }

    fun loadMoreVisitorMemberList(onSuccess: ((visitorList: List<VisitorMemberData>?) -> Unit)?) {
        val userProfile = UserProfileManager.getInstance().userProfile
        if (userProfile != null) {
            loadVisitorMemberList(false, onSuccess)
        }
    }

    /**
     * The non-null `userProfile!!` reads below depend on the public callers having already checked
     * the profile.
     */
    private fun loadVisitorMemberList(reset: Boolean, onSuccess: ((visitorList: List<VisitorMemberData>?) -> Unit)?) {
        val databaseHandler = DatabaseHandler.getInstance()

        val visitMemberRanges = SharedPreferencesManager.getInstance().visitorMemberRanges

        // Both ids are null when no ranges are saved, so that bound is left out of the request.
        val presentMaxId = visitMemberRanges?.last()?.maxId
        val presentMinId = visitMemberRanges?.last()?.minId
        run {
            var getVisitorMemberRequest: GetVisitorMemberRequest? = null
            if (reset) {
                getVisitorMemberRequest = GetVisitorMemberRequest(
                    UserProfileManager.getInstance().userProfile!!.accessToken,
                    presentMaxId,
                    null
                )

            } else {
                getVisitorMemberRequest = GetVisitorMemberRequest(
                    UserProfileManager.getInstance().userProfile!!.accessToken,
                    null,
                    presentMinId
                )
            }
            val call = HttpManager.getInstance().service.getVisitorMemberList(getVisitorMemberRequest)

            // A null body and a failure both leave `onSuccess` uncalled. An empty page calls it
            // with null, so callers cannot tell "no new entries" apart from a null list.
            call.enqueue(MyCallBack({
                if (it != null) {
                    Log.d("---TEST---", "loadVisitorMemberList data size:${it.size}")
                    var visitorMembers: List<VisitorMemberData>? = null
                    if (it.isNotEmpty()) {
                        for (visitor in it) {
                            // Each visitor is upserted before the ranges are merged, so the ranges
                            // never cover rows that are missing from the database.
                            databaseHandler.insertAndUpdateVisitorMemberIfExist(visitor)
                        }
                        mergeVisitorMemberRangesIfNeeded(reset, it)

                        // Re-read the whole list from the database off the main thread, then deliver it on the main thread
                        CoroutineScope(Dispatchers.IO).launch {
                            visitorMembers = DatabaseHandler.getInstance().visitorMember
                            withContext(Dispatchers.Main) {
                                onSuccess?.invoke(visitorMembers)
                            }
                        }
                    } else {
                        onSuccess?.invoke(visitorMembers)
                    }
                }
            }, {

            }))
        }
    }

     /**
      * Ranges are ordered oldest to newest, and later entries hold higher ids. The caller only
      * passes a non-empty page, which keeps the `!!` on the page's max and min ids safe.
      */
     private fun mergeVisitorMemberRangesIfNeeded(reset: Boolean, data: List<VisitorMemberData>): Int {
        var visitMemberRanges = SharedPreferencesManager.getInstance().visitorMemberRanges
        val maxServerId = data.maxByOrNull { it.id }?.id!!
        val minServerId = data.minByOrNull { it.id }?.id!!
        if (reset) {
            if (visitMemberRanges != null && visitMemberRanges.isNotEmpty()) {
                // For example, with a last range of 50..10, a page of 60..55 leaves a gap and is
                // appended as a separate range. A page of 60..45 overlaps, so the last range
                // becomes 60..10.
                if (minServerId > visitMemberRanges.last().maxId) {
                    visitMemberRanges.add(VisitorMemberRange(maxServerId, minServerId))
                } else {
                    visitMemberRanges.last().maxId = maxServerId

                }
            }else{
                visitMemberRanges = mutableListOf(VisitorMemberRange(maxServerId, minServerId))
            }
            SharedPreferencesManager.getInstance().visitorMemberRanges = visitMemberRanges
            return visitMemberRanges.last().minId
        } else {
            // With no range saved yet, the page starts a new range; otherwise the newest range grows downward.
            if (visitMemberRanges == null || visitMemberRanges.isEmpty()) {
                visitMemberRanges = mutableListOf(VisitorMemberRange(maxServerId, minServerId))
            } else {
                visitMemberRanges.last().minId = minServerId
            }
            // Merges backward while the older neighbour reaches down into the new low end. With
            // [100..80, 200..150] and a page of 149..90, the last range becomes 200..90. Because
            // 100 >= 90, the two collapse into 200..80 and the last entry is removed.
            while (visitMemberRanges.size > 1 && visitMemberRanges[visitMemberRanges.lastIndex - 1].maxId >= minServerId) {
                visitMemberRanges[visitMemberRanges.lastIndex - 1].maxId = visitMemberRanges.last().maxId
                visitMemberRanges[visitMemberRanges.lastIndex - 1].minId = minOf(minServerId, visitMemberRanges[visitMemberRanges.lastIndex - 1].minId)
                visitMemberRanges.removeAt(visitMemberRanges.lastIndex)
            }
            SharedPreferencesManager.getInstance().visitorMemberRanges = visitMemberRanges
            return visitMemberRanges.last().minId
        }
    }

    /**
     * Delegates the update to the database handler without touching the ranges or the server.
     */
    fun updateUnlocked(visitorId: Int) {
        DatabaseHandler.getInstance().updateVisitorMemberUnlocked(visitorId)
    }

}
