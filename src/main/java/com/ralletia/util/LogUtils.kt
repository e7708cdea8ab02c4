/*
 * Debug helpers that write cached paging ranges and database rows to Logcat. Range dumps read from
 * SharedPreferencesManager under the tag --logRange-- and print the max and min bound of each
 * stored range. Table dumps read from DatabaseHandler under --logDB-- and print selected fields of
 * each row, followed by a separator line. Each method reads its data at call time and returns
 * nothing.
 */
package com.ralletia.util

import android.util.Log
import com.ralletia.database.DatabaseHandler
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.model.enum_.ChatMode

object LogUtils {

    /**
     * Swipe ranges are bounded by member ids.
     */
    fun logSwipeRange() {
        Log.d("--logRange--", "---------- swipeRange ----------")
        // A null range list logs only the header line.
        val ranges = SharedPreferencesManager.getInstance().memberSwipeRanges
        ranges?.forEach {
            Log.d("--logRange--", "max: ${it.maxId}")
            Log.d("--logRange--", "min: ${it.minId}")
            Log.d("--logRange--", "--------------------------")
        }
    }

    /**
     * Chat list ranges are kept per ChatMode and bounded by dates rather than ids.
     */
    fun logChatListRange(mode: ChatMode) {
        Log.d("--logRange--", "-------- $mode --------")
        val ranges = SharedPreferencesManager.getInstance().getChatListRanges(mode)
        ranges?.forEach {
            Log.d("--logRange--", "max: ${it.maxDate}")
            Log.d("--logRange--", "min: ${it.minDate}")
            Log.d("--logRange--", "--------------------------")
        }
    }

    /**
     * Message ranges are kept per room and bounded by message ids.
     */
    fun logMessageRange(roomId: Int) {
        Log.d("--logRange--", "---------- room id :: $roomId ----------")
        val ranges = SharedPreferencesManager.getInstance().getMessageRanges(roomId)
        ranges?.forEach {
            Log.d("--logRange--", "max: ${it.maxId}")
            Log.d("--logRange--", "min: ${it.minId}")
            Log.d("--logRange--", "--------------------------")
        }
    }

    /**
     * The swipe, chat room and message lists are iterated directly, without the null check used
     * for range lists.
     */
    fun logSwipeDB() {
        Log.d("--logDB--", "---------- Table Swipe ----------")
        val swipes = DatabaseHandler.getInstance().getMemberSwipes(null)
        swipes.forEach {
            Log.d("--logDB--", "id : ${it.id}")
            Log.d("--logDB--", "opponent member : ${it.opponentMember}")
            Log.d("--logDB--", "member choose : ${it.memberChoose}")
            Log.d("--logDB--", "selected status : ${it.selectedStatus}")
            Log.d("--logDB--", "created date : ${it.createdDate}")
            Log.d("--logDB--", "is unlocked : ${it.isUnlocked}")
            Log.d("--logDB--", "is read : ${it.isRead}")
            Log.d("--logDB--", "cache date : ${it.cacheDate}")
            Log.d("--logDB--", "---------------")
        }
    }

    /**
     * Rows are selected by the same ChatMode used for chat list ranges, so the two dumps can be
     * compared for one mode.
     */
    fun logChatRoomsDB(mode: ChatMode) {
        Log.d("--logDB--", "---------- Table Chat Room ----------")
        val chatRooms = DatabaseHandler.getInstance().getChatRooms(mode)
        chatRooms.forEach {
            Log.d("--logDB--", "id : ${it.id}")
            Log.d("--logDB--", "created date : ${it.createdDate}")
            Log.d("--logDB--", "active : ${it.active}")
            Log.d("--logDB--", "unread : ${it.unread}")
            Log.d("--logDB--", "last message : ${it.lastMessage}")
            Log.d("--logDB--", "last message date : ${it.lastMessageDate}")
            Log.d("--logDB--", "member : ${it.member}")
            Log.d("--logDB--", "is created by user : ${it.isCreateByUser}")
            Log.d("--logDB--", "last read date : ${it.lastReadDate}")
            Log.d("--logDB--", "---------------")
        }
    }

    /**
     * Dumps each message of one room, including its type, sticker id and both image URLs.
     */
    fun logMessageDB(roomId: Int) {
        Log.d("--logDB--", "---------- Table Chat Room ----------")
        val messages = DatabaseHandler.getInstance().getMessages(roomId)
        messages.forEach {
            Log.d("--logDB--", "id : ${it.id}")
            Log.d("--logDB--", "sender : ${it.sender}")
            Log.d("--logDB--", "created date : ${it.createDate}")
            Log.d("--logDB--", "type : ${it.type}")
            Log.d("--logDB--", "message : ${it.message}")
            Log.d("--logDB--", "sticker id : ${it.stickerId}")
            Log.d("--logDB--", "url large : ${it.urlLarge}")
            Log.d("--logDB--", "url small : ${it.urlSmall}")
            Log.d("--logDB--", "---------------")
        }
    }

}
