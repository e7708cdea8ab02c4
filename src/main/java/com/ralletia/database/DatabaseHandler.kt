/*
 * Keeps a local SQLite cache of swipe history, visitor members, chat rooms and chat messages, and
 * reads it back as the app's response model objects. Each table stores server ids beside its own
 * autoincrement _id, and nested member profiles are kept as Gson JSON text, decoded again when
 * rows are read. The insert helpers first query for an existing server id, then insert or update,
 * because the schema puts no unique constraint on those ids. The list readers narrow their queries
 * using the last range record that SharedPreferencesManager returns for that list, so what a
 * screen sees depends on that stored range. A version change drops every table and calls
 * clearRange on the same manager before rebuilding.
 */
package com.ralletia.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.model.enum_.ChatMode
import com.ralletia.model.response.ChatRoom
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Message
import com.ralletia.model.response.Swipe
import com.ralletia.model.response.VisitorMemberData
import com.ralletia.util.ToolUtils
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * The helper passes Contextor's context to the SQLiteOpenHelper constructor, so that context must
 * already be set when this class is first built, which happens as soon as the companion object is
 * initialised.
 */
class DatabaseHandler : SQLiteOpenHelper(Contextor.getInstance().context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Runs only when the database file has no schema yet; it creates all four tables from the
     * companion's statements.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        Log.d("DB_TAG", "onCreate")
        db?.execSQL(SQL_CREATE_SWIPE_HISTORY_ENTRIES)
        db?.execSQL(SQL_CREATE_CHAT_ROOM_ENTRIES)
        db?.execSQL(SQL_CREATE_MESSAGE_ENTRIES)
        db?.execSQL(SQL_CREATE_VISITOR_MEMBER_ENTRIES)
    }

    /**
     * The drops must come before onCreate, because the CREATE TABLE statements have no IF NOT
     * EXISTS clause and would fail on tables that still exist. Every cached row is lost on a
     * version change.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        Log.d("DB_TAG", "onUpgrade")
        db!!.execSQL(SQL_DELETE_SWIPE_HISTORY_ENTRIES)
        db.execSQL(SQL_DELETE_CHAT_ROOM_ENTRIES)
        db.execSQL(SQL_DELETE_MESSAGE_ENTRIES)
        db.execSQL(SQL_DELETE_VISITOR_MEMBER_ENTRIES)
        SharedPreferencesManager.getInstance().clearRange()

        onCreate(db)
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws, so without this override a lower version
     * would make opening the database fail; here it gets the same drop and rebuild as an upgrade.
     */
    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        Log.d("DB_TAG", "onDowngrade")
        onUpgrade(db, oldVersion, newVersion)
    }

    /*--------------------------swipe history START--------------------------*/
    fun insertIntoSwipeHistoryIfNotDuplicate(data: Swipe): Boolean {
        // The result means "was a duplicate": false when no row had this swipe id and one was just
        // inserted, true when a row existed and nothing was written.
        val query = "SELECT * FROM swipe_history WHERE swipe_history_id = " + data.id + " "
        val c = this.readableDatabase.rawQuery(query, null)
        var result = false
        if (c.count == 0) {
            addMemberSwipeDetail(data)
        } else {
            result = true
        }
        c.close()

        return result
    }

    /**
     * The two member profiles are stored as JSON text, and cache_date is stamped with the current
     * time as a UTC "yyyy-MM-dd HH:mm:ss" string.
     */
    private fun addMemberSwipeDetail(data: Swipe) {
        val db = this.writableDatabase
        val gson = Gson()

        val value = ContentValues()
        value.put("swipe_history_id", data.id)
        value.put("opponent_member", gson.toJson(data.opponentMember))
        value.put("member_choose", gson.toJson(data.memberChoose))
        value.put("selected_status", data.selectedStatus)
        value.put("created_date", data.createdDate)
        value.put("is_unlocked", data.isUnlocked)
        value.put("is_read", data.isRead)
        value.put("cache_date", simpleDateFormat.format(Calendar.getInstance().time))
        db.insert("swipe_history", null, value)
    }

    /**
     * Returns rows newest first by created_date. A null dayFilter applies no date limit, and a
     * null range list or a null minId in its last entry applies no id limit. For example,
     * dayFilter 7 with a last range minId of 120 runs "WHERE 1 = 1 AND created_date >= '<cutoff>'
     * AND swipe_history_id >= 120".
     */
    fun getMemberSwipes(dayFilter: Int?): ArrayList<Swipe> {
        val memberSwipeList = ArrayList<Swipe>()
        val rangeList = SharedPreferencesManager.getInstance().getMemberSwipeRanges()
        var idCondition = if(rangeList?.last()?.minId != null){
            "AND swipe_history_id >= ${rangeList.last().minId}"
        } else ""

        var daysCondition = if(dayFilter != null ){
            "AND created_date >= '${ToolUtils.convertDayAgoToStringUTC(dayFilter)}'"
        } else ""

        // "1 = 1" keeps the WHERE clause valid when either condition is empty
        val query = "SELECT  * FROM swipe_history WHERE 1 = 1 ${daysCondition} ${idCondition} ORDER BY datetime(created_date) DESC"
        val c = this.readableDatabase.rawQuery(query, null)
        if (c.moveToFirst()) {
            do {
                val gson = Gson()
                // The Swipe constructor arguments are positional, so they must stay in this order:
                // opponent, chooser, status, created date, id, unlocked, read, cache date.
                memberSwipeList.add(Swipe(
                    gson.fromJson(
                        c.getString(c.getColumnIndex("opponent_member")),
                        MemberProfile::class.java
                    ),
                    gson.fromJson(
                        c.getString(c.getColumnIndex("member_choose")),
                        MemberProfile::class.java
                    ),
                    c.getInt(c.getColumnIndex("selected_status")),
                    c.getString(c.getColumnIndex("created_date")),
                    c.getInt(c.getColumnIndex("swipe_history_id")),
                    c.getInt(c.getColumnIndex("is_unlocked")),
                    c.getInt(c.getColumnIndex("is_read")),
                    c.getString(c.getColumnIndex("cache_date"))))
            } while (c.moveToNext())
        }
        c.close()

        return memberSwipeList
    }

    /**
     * Sets is_read to 1 on every unread row in the table, not just one swipe, and returns how many
     * rows changed.
     */
    fun updateSwipeDetailAsRead():Int{

        val db = this.writableDatabase
        val value = ContentValues()
        value.put("is_read", 1)
        return db.update("swipe_history", value, "is_read = 0",
            null)
    }
    /**
     * Changes only the row whose swipe_history_id matches and returns the number of rows changed,
     * which is 0 for an unknown id.
     */
    fun updateUnlock(id: Int): Int {
        val db = this.writableDatabase
        val strFilter = "swipe_history_id = $id"
        val value = ContentValues()
        value.put("is_unlocked", 1)
        return db.update("swipe_history", value, strFilter, null)
    }

    /**
     * Unlocks every locked row at once; rows already unlocked are not matched, so the returned
     * count covers only the rows that changed.
     */
    fun updateUnlockAll(): Int {
        val db = this.writableDatabase
        val value = ContentValues()
        value.put("is_unlocked", 1)
        return db.update("swipe_history", value, "is_unlocked = 0", null)
    }

    /**
     * isChooser picks which stored profile to replace: true overwrites member_choose and false
     * overwrites opponent_member. cache_date is refreshed with the current UTC time, and the
     * result is true when at least one row matched the id.
     */
    fun updateMemberData(isChooser: Boolean, swipeID: Int, memberProfile: MemberProfile): Boolean {
        val db = this.writableDatabase
        val columnName = if(!isChooser){
            "opponent_member"
        } else {
            "member_choose"
        }

        val value = ContentValues()
        value.put(columnName, Gson().toJson(memberProfile))
        value.put("cache_date", simpleDateFormat.format(Calendar.getInstance().time))
        val updatedRows = db.update("swipe_history", value, "swipe_history_id=$swipeID",null)
        return updatedRows >= 1
    }

    /**
     * The caller must pass an id that is stored. If several rows share the id, the loop keeps the
     * last one read; if none matches, data stays null and the !! throws.
     */
    fun getSwipeDetailByID(id: Int): Swipe{
        var data: Swipe? = null
        val query = "SELECT  * FROM swipe_history WHERE swipe_history_id = $id"
        val c = this.readableDatabase.rawQuery(query, null)
        if (c.moveToFirst()) {
            do {
                val gson = Gson()
                data = Swipe(
                    gson.fromJson(c.getString(c.getColumnIndex("opponent_member")), MemberProfile::class.java),
                    gson.fromJson(c.getString(c.getColumnIndex("member_choose")), MemberProfile::class.java),
                    c.getInt(c.getColumnIndex("selected_status")),
                    c.getString(c.getColumnIndex("created_date")),
                    c.getInt(c.getColumnIndex("swipe_history_id")),
                    c.getInt(c.getColumnIndex("is_unlocked")),
                    c.getInt(c.getColumnIndex("is_read")),
                    c.getString(c.getColumnIndex("cache_date")))
            } while (c.moveToNext())
        }
        c.close()
        return data!!
    }
    /*--------------------------swipe history END--------------------------*/


    /*--------------------------visitor member START--------------------------*/
    fun insertAndUpdateVisitorMemberIfExist(data: VisitorMemberData){
        // Deleting every row for this profile id before inserting leaves one row per
        // member_profile_id from this path, holding the newest data.
        val db = this.writableDatabase

        db.delete("visitor_member","member_profile_id = ${data.memberProfile.id}",null)
        addVisitorMember(data)
    }

    /**
     * Rows are matched by member_profile_id, not visitor_member_id, so callers pass the visitor's
     * profile id. The result is true when at least one row was unlocked.
     */
    fun updateVisitorMemberUnlocked(visitorId: Int): Boolean {
        val db = this.writableDatabase

        val values = ContentValues()
        values.put("unlocked", 1)

        val updatedRows = db.update("visitor_member", values, "member_profile_id=$visitorId",null)
        return updatedRows >= 1
    }

    /**
     * Only the profile is stored as JSON. Its id is also copied into its own member_profile_id
     * column so the delete and unlock statements can match on it.
     */
    private fun addVisitorMember(data: VisitorMemberData) {
        val db = this.writableDatabase
        val value = ContentValues()
        val gson = Gson()
        value.put("visitor_member_id", data.id)
        value.put("member_profile_id", data.memberProfile.id)
        value.put("member_profile", gson.toJson(data.memberProfile))
        value.put("action_time", data.actionTime)
        value.put("unlocked", data.unlocked)
        value.put("visit_count", data.visitCount)
        db.insert("visitor_member", null, value)
    }

    /**
     * Each read of this property runs a fresh query. The JvmName keeps its JVM getter from
     * clashing with the getVisitorMember function declared below.
     */
    val visitorMember: ArrayList<VisitorMemberData> @JvmName("visitorMember") get() = getVisitorMember()

    fun getVisitorMember():ArrayList<VisitorMemberData>{
        val visitorMemberList = ArrayList<VisitorMemberData>()
        val rangeList = SharedPreferencesManager.getInstance().getVisitorMemberRanges()

        // When a stored range has a minId, only visitors with that id or higher are returned;
        // otherwise the whole table is read. Rows are sorted newest first by action_time.
        var minId = rangeList?.last()?.minId
        var idCondition = if(minId != null){
            "WHERE visitor_member_id >= $minId"
        } else ""

        val sqlQuery = "SELECT * FROM visitor_member $idCondition ORDER BY datetime(action_time) DESC"
        val c = this.readableDatabase.rawQuery(sqlQuery, null)
        if (c.moveToFirst()) {
            do {
                visitorMemberList.add(VisitorMemberData(
                    c.getInt(c.getColumnIndex("visitor_member_id")),
                    Gson().fromJson(c.getString(c.getColumnIndex("member_profile")), MemberProfile::class.java),
                    c.getInt(c.getColumnIndex("unlocked")),
                    c.getString(c.getColumnIndex("action_time")),
                    c.getInt(c.getColumnIndex("visit_count"))
                ))
            } while (c.moveToNext())
        }
        c.close()

        Log.d("---TEST---", "visitorMemberList size:${visitorMemberList.size}")
        return visitorMemberList
    }
    /*--------------------------visitor member END--------------------------*/


    /*--------------------------chat room START--------------------------*/
    fun insertOrUpdateChatRoom(data: ChatRoom){
        // Only chat_room_id is selected because the cursor is used just to count matches: zero
        // matches leads to a full insert, and any match leads to an update.
        val chatRoomQuery = "SELECT chat_room_id FROM chat_room WHERE chat_room_id = " + data.id + " "
        val c = this.readableDatabase.rawQuery(chatRoomQuery, null)
        if(c.count == 0){
            addChatRoom(data)
        } else {
            updateChatRoom(data)
        }
        c.close()
    }

    /**
     * The member profile is stored as JSON in the member_id column, and the topic fields may be
     * null. Apart from the id, created_date, is_created_by_user and the three topic columns are
     * written only here, on first insert.
     */
    private fun addChatRoom(data: ChatRoom){
        val db = this.writableDatabase
        val value = ContentValues()
        value.put("chat_room_id", data.id)
        value.put("created_date", data.createdDate)
        value.put("active", data.active)
        value.put("unread", data.unread)
        value.put("last_message", data.lastMessage)
        value.put("last_message_date", data.lastMessageDate)
        value.put("member_id", Gson().toJson(data.member))
        value.put("is_created_by_user", data.isCreateByUser)
        value.put("last_read_date", data.lastReadDate)
        value.put("meet_topic_id", data.meetTopicId)
        value.put("meet_topic_icon_id", data.meetTopicIconId)
        value.put("meet_topic_name", data.meetTopicName)
        db.insert("chat_room", null, value)
    }

    /**
     * This update leaves created_date, is_created_by_user and the topic fields as first inserted;
     * only state that changes over a room's life is rewritten.
     */
    private fun updateChatRoom(data: ChatRoom){
        val db = this.writableDatabase

        val selection = "chat_room_id = " + data.id
        val values = ContentValues()
        values.put("active", data.active)
        values.put("unread", data.unread)
        values.put("last_message", data.lastMessage)
        values.put("last_message_date", data.lastMessageDate)
        values.put("member_id", Gson().toJson(data.member))
        values.put("last_read_date", data.lastReadDate)
        db.update("chat_room", values, selection, null)
    }

    /**
     * Rooms created by the user always land in the ACTIVE list, whatever their active value, and
     * are always left out of the INACTIVE list. The date filter comes from the last stored range
     * for this mode and compares last_message_date as text. Results are sorted newest message
     * first.
     */
    fun getChatRooms(chatmode: ChatMode) :ArrayList<ChatRoom>{
        val chatRoomList = ArrayList<ChatRoom>()

        val rangeList = SharedPreferencesManager.getInstance().getChatListRanges(chatmode)
        val dateCondition = if(rangeList?.last()?.minDate != null){
            "AND last_message_date >= '${rangeList.last().minDate}' "
        } else ""

        val condition = when(chatmode) {
            ChatMode.ACTIVE -> "(active = ${chatmode.value} OR is_created_by_user = 1)"
            ChatMode.INACTIVE -> "(active = ${chatmode.value} AND is_created_by_user != 1)"
        }

        val query = "SELECT  * FROM chat_room WHERE $condition $dateCondition ORDER BY datetime(last_message_date) DESC"
        val c = this.readableDatabase.rawQuery(query, null)
        if (c.moveToFirst()) {
            do {
                // The topic ids are checked with isNull first, because Cursor.getInt returns a
                // number for a NULL column; this way a room with no topic keeps null.
                chatRoomList.add(ChatRoom(
                    c.getInt(c.getColumnIndex("chat_room_id")),
                    c.getString(c.getColumnIndex("created_date")),
                    c.getInt(c.getColumnIndex("active")),
                    c.getInt(c.getColumnIndex("unread")),
                    c.getString(c.getColumnIndex("last_message")),
                    c.getString(c.getColumnIndex("last_message_date")),
                    Gson().fromJson(c.getString(c.getColumnIndex("member_id")), MemberProfile::class.java),
                    c.getInt(c.getColumnIndex("is_created_by_user")),
                    c.getString(c.getColumnIndex("last_read_date")),
                    if(c.isNull(c.getColumnIndex("meet_topic_id"))) null else c.getInt(c.getColumnIndex("meet_topic_id")),
                    if(c.isNull(c.getColumnIndex("meet_topic_icon_id"))) null else c.getInt(c.getColumnIndex("meet_topic_icon_id")),
                    c.getString(c.getColumnIndex("meet_topic_name"))
                ))
            } while (c.moveToNext())
        }
        c.close()

        return chatRoomList
    }

    /**
     * Forces active to 1, which places the room in the ACTIVE query even when it was not created
     * by the user.
     */
    fun updateChatRoomActive(roomId: Int) {
        val db = this.writableDatabase
        val selection = "chat_room_id = $roomId"
        val values = ContentValues()
        values.put("active", 1)
        db.update("chat_room", values, selection, null)
    }

    /**
     * Copies the message text and its creation date into the room, so getChatRooms' ordering by
     * last_message_date moves this room to reflect the new message.
     */
    fun updateChatRoomLastMessage(roomId: Int, message: Message) {
        val db = this.writableDatabase
        val selection = "chat_room_id = $roomId"
        val values = ContentValues()
        values.put("last_message", message.message)
        values.put("last_message_date", message.createDate)
        db.update("chat_room", values, selection, null)
    }

    fun resetChatRoomUnreadCount(roomId: Int) {
        val db = this.writableDatabase
        val selection = "chat_room_id = $roomId"
        val values = ContentValues()
        values.put("unread", 0)
        db.update("chat_room", values, selection, null)
    }

    fun updateChatRoomLastReadDate(roomId: Int, lastReadDate: String) {
        val db = this.writableDatabase
        val selection = "chat_room_id = $roomId"
        val values = ContentValues()
        values.put("last_read_date", lastReadDate)
        db.update("chat_room", values, selection, null)
    }

    /*--------------------------chat room END--------------------------*/

    /*--------------------------message START--------------------------*/
    fun insertIntoMessageIfNotDuplicate(roomId: Int, data: Message): Boolean {
        // The id check spans all rooms, not only roomId, so the same message id never gets a
        // second row under another room. The result is true when the message was already stored.
        val query = "SELECT id FROM message WHERE id = " + data.id + " "
        val c = this.readableDatabase.rawQuery(query, null)
        var result = false
        if (c.count == 0) {
            insertMessage(roomId, data)
        } else {
            result = true
        }
        c.close()

        return result
    }

    /**
     * The room id comes from the argument rather than from the Message, which is what links each
     * row to its room for getMessages and removeChatRoomAndMessages.
     */
    private fun insertMessage(chatRoomId: Int, data: Message){
        val db = this.writableDatabase
        val message = ContentValues()
        message.put("id", data.id)
        message.put("chat_room_id", chatRoomId)
        message.put("sender", data.sender)
        message.put("created_date", data.createDate)
        message.put("type", data.type)
        message.put("message", data.message)
        message.put("sticker_id", data.stickerId)
        message.put("url_large", data.urlLarge)
        message.put("url_small", data.urlSmall)
        db.insert("message", null, message)
    }

    fun getMessages(chatRoomId:Int): ArrayList<Message>{
        val rangeList = SharedPreferencesManager.getInstance().getMessageRanges(chatRoomId)

        val messageList = ArrayList<Message>()
        // Sorted by message id descending, not by date, so the newest id comes first. A non-empty
        // range list limits results to ids at or above the last entry's minId, and a null or empty
        // list returns every message in the room.
        val messageQuery = "SELECT  * FROM message WHERE chat_room_id = $chatRoomId " + (if(rangeList!=null && rangeList.isNotEmpty()) "AND id >= ${rangeList.last().minId}" else "") +" ORDER BY id DESC"
        val c = this.readableDatabase.rawQuery(messageQuery, null)
        if (c.moveToFirst()) {
            do {
                messageList.add(Message(
                    c.getInt(c.getColumnIndex("id")),
                    c.getInt(c.getColumnIndex("sender")),
                    c.getString(c.getColumnIndex("created_date")),
                    c.getString(c.getColumnIndex("type")),
                    c.getString(c.getColumnIndex("message")),
                    c.getInt(c.getColumnIndex("sticker_id")),
                    c.getString(c.getColumnIndex("url_large")),
                    c.getString(c.getColumnIndex("url_small"))
                ))
            } while (c.moveToNext())
        }
        c.close()

        return messageList
    }
    /*-------------------------- message END --------------------------*/

    fun removeChatRoomAndMessages(roomId:Int){
        val db = this.writableDatabase
        // Both tables have a chat_room_id column, so one condition string serves both deletes and
        // removes the room together with all of its messages.
        var selectionArgs = "chat_room_id = $roomId"
        db.delete("chat_room", selectionArgs, null)
        db.delete("message", selectionArgs, null)
    }

    /**
     * Empties all four tables but keeps the schema. The VACUUM afterwards rebuilds the file so
     * space freed by the deletes is returned to the file system.
     */
    fun clearDatabase(){
        val db = this.readableDatabase
        db.delete("swipe_history", null, null);
        db.delete("chat_room", null, null);
        db.delete("message", null, null);
        db.delete("visitor_member", null, null);
        db.execSQL("vacuum");
    }
    companion object {
        // Database Version
        private const val DATABASE_VERSION = 2
        // Database Name
        private const val DATABASE_NAME = "RalleTia.db"

        /**
         * _id is the local autoincrement key; swipe_history_id is the server id and is not
         * declared unique, so duplicates are prevented only by
         * insertIntoSwipeHistoryIfNotDuplicate.
         */
        private const val SQL_CREATE_SWIPE_HISTORY_ENTRIES =
            "CREATE TABLE swipe_history (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "swipe_history_id INTEGER," +
                    "opponent_member TEXT," +
                    "member_choose TEXT," +
                    "selected_status INTEGER," +
                    "created_date TEXT," +
                    "is_unlocked INTEGER," +
                    "is_read INTEGER," +
                    "cache_date TEXT)"

        /**
         * member_id holds the whole member profile as JSON, not a numeric id. active, unread and
         * is_created_by_user are stored as integers.
         */
        private const val SQL_CREATE_CHAT_ROOM_ENTRIES =
            "CREATE TABLE chat_room (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "chat_room_id INTEGER," +
                    "created_date TEXT," +
                    "active INTEGER," +
                    "unread INTEGER," +
                    "last_message TEXT," +
                    "last_message_date TEXT," +
                    "member_id TEXT," +
                    "is_created_by_user INTEGER," +
                    "last_read_date TEXT," +
                    "meet_topic_id INTEGER," +
                    "meet_topic_icon_id INTEGER," +
                    "meet_topic_name TEXT)"

        /**
         * id is the server message id, matched by the duplicate check and used for ordering, while
         * _id is only the local row key.
         */
        private const val SQL_CREATE_MESSAGE_ENTRIES =
            "CREATE TABLE message (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "id INTEGER," +
                    "chat_room_id INTEGER," +
                    "sender INTEGER," +
                    "created_date TEXT," +
                    "type TEXT," +
                    "message TEXT," +
                    "sticker_id INTEGER," +
                    "url_large TEXT," +
                    "url_small TEXT)"

        /**
         * member_profile_id repeats the id inside the member_profile JSON so rows can be matched
         * by profile without decoding it.
         */
        private const val SQL_CREATE_VISITOR_MEMBER_ENTRIES =
            "CREATE TABLE visitor_member (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "visitor_member_id INTEGER," +
                    "member_profile_id INTEGER," +
                    "member_profile TEXT," +
                    "action_time TEXT," +
                    "unlocked INTEGER," +
                    "visit_count INTEGER)"


        private const val SQL_DELETE_SWIPE_HISTORY_ENTRIES = "DROP TABLE IF EXISTS swipe_history"
        private const val SQL_DELETE_CHAT_ROOM_ENTRIES = "DROP TABLE IF EXISTS chat_room"
        private const val SQL_DELETE_MESSAGE_ENTRIES = "DROP TABLE IF EXISTS message"
        private const val SQL_DELETE_VISITOR_MEMBER_ENTRIES = "DROP TABLE IF EXISTS visitor_member"
        /**
         * One shared helper for the whole app, built eagerly when the companion is first loaded;
         * getInstance returns this same field, which can be reassigned from Java.
         */
        @JvmField var instance: DatabaseHandler = DatabaseHandler()
        fun getInstance() = instance
        /**
         * Pinned to UTC so cache_date stamps written by the insert and update methods do not
         * depend on the device's time zone.
         */
        @JvmField var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun getSimpleDateFormat() = simpleDateFormat
    }
}
