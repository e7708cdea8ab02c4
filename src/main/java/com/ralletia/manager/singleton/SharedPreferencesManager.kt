/*
 * Keeps the app's local state in one private SharedPreferences file: the user profile, register
 * params, several lists of ranges, visited and card-feed ids, sticker sets, location-search expiry
 * times and meet/search choices. Structured values are turned into JSON with Gson. Each setter
 * writes the whole value with apply(), and each getter reads and parses again on every call, so
 * nothing is cached besides the preferences handle. A few methods read, change and write back one
 * stored value, such as the visited ids, the message-range map and the unblurred-photo ids.
 * Callers reach one shared instance through the companion object.
 */
package com.ralletia.manager.singleton

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.ralletia.model.ChatListRange
import com.ralletia.model.MemberSwipesRange
import com.ralletia.model.MessagesRangeDetail
import com.ralletia.model.VisitorMemberRange
import com.ralletia.model.enum_.ChatMode
import com.ralletia.model.response.RegisterParams
import com.ralletia.model.response.StickerSet
import com.ralletia.model.response.UserProfile
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class SharedPreferencesManager {

    /**
     * The context comes from Contextor when the object is built, and the shared instance is built
     * when the class is first touched, so Contextor must already hold a context by then.
     */
    private val mContext: Context = Contextor.getInstance().context
    private val preferences: SharedPreferences =
        mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing was ever stored. Unlike getRegisterParams, malformed JSON is not
     * caught here, so a parse error reaches the caller.
     */
    fun getUserProfile(): UserProfile? {
        val profileJson = preferences.getString(KEY_USER_PROFILE, null)
        return if (profileJson != null) {
            val gson = Gson()
            gson.fromJson(profileJson, UserProfile::class.java)
        } else {
            null
        }
    }

    fun setUserProfile(userProfile: UserProfile) {
        val gson = Gson()
        val profileJson = gson.toJson(userProfile)
        // apply() makes the value visible to later reads in this process at once, while the write
        // to disk finishes in the background.
        preferences.edit().putString(KEY_USER_PROFILE, profileJson).apply()
    }

    /**
     * A stored value that fails to parse is ignored, so the caller gets null just as when nothing
     * was stored.
     */
    fun getRegisterParams(): RegisterParams? {
        var registerParams: RegisterParams? = null
        val registerParamsJson = preferences.getString(KEY_REGISTER_PARAMS, null)
        if (registerParamsJson != null) {
            try {
                val gson = Gson()
                registerParams = gson.fromJson(registerParamsJson, RegisterParams::class.java)
            } catch (e: Exception) { }
        }

        return registerParams
    }

    fun setRegisterParams(params: RegisterParams) {
        preferences.edit().putString(KEY_REGISTER_PARAMS, Gson().toJson(params)).apply()
    }

    /**
     * Removes every key in this file, not only the ranges that clearRange drops, so the profile,
     * tutorial flag, search settings and expiry times all go back to their defaults.
     */
    fun clearData() {
        preferences.edit().clear().apply()
    }

    fun setIsEverOpenTutorial(isUsedToOpenTutorial: Int) {
        preferences.edit().putInt(KEY_USED_TO_OPEN_TUTORIAL, isUsedToOpenTutorial).apply()
    }

    fun getIsEverOpenTutorial(): Int {
        // 0 is returned until a value has been set.
        return preferences.getInt(KEY_USED_TO_OPEN_TUTORIAL, 0)
    }

    fun setMemberSwipeRanges(swipeStats: MutableList<MemberSwipesRange>) {
        val rangeJsons = Gson().toJson(swipeStats)
        preferences.edit().putString(KEY_MEMBER_SWIPES_RANGES, rangeJsons).apply()
    }

    fun getMemberSwipeRanges(): MutableList<MemberSwipesRange>? {
        val rangeJson = preferences.getString(KEY_MEMBER_SWIPES_RANGES, null)
        return if (rangeJson != null) {
            // The anonymous subclass keeps the generic element type, which Gson needs to build
            // MemberSwipesRange objects rather than plain maps; toMutableList then hands back a
            // fresh list.
            val listType = object : TypeToken<MutableList<MemberSwipesRange>>() {}.type
            Gson().fromJson<List<MemberSwipesRange>>(rangeJson, listType)?.toMutableList()
        } else {
            null
        }
    }

    /**
     * Appends one id to the stored JSON list. Example: stored [3, 7] plus 9 is saved as [3, 7, 9].
     * If the list reaches 20 after the append, the whole list goes to
     * VisitMemberManager.visitMember, newVisitedIds stays null, and the null put below removes the
     * key.
     */
    fun setVisitedIdList(visitedId: Int) {
        var prevVisitedIds = getVisitedIdList()
        var newVisitedIds: String? = null
        if (prevVisitedIds == null || prevVisitedIds.isEmpty()) {
            // An empty or missing list always starts over as a one-element list, so the size check
            // is only reached from the second id on.
            newVisitedIds = Gson().toJson(mutableListOf(visitedId))
        } else {
            prevVisitedIds.add(visitedId)
            // Once 20 ids are collected they are reported and the stored list is cleared
            if (prevVisitedIds.size >= 20) {
                VisitMemberManager.visitMember(prevVisitedIds)
            } else {
                newVisitedIds = Gson().toJson(prevVisitedIds)
            }
        }

        // Putting a null string is the same as removing the key, so a later getVisitedIdList
        // returns null.
        preferences.edit().putString(KEY_VISITED_ID_LIST, newVisitedIds).apply()
    }

    fun clearVisitedIdList() {
        // Clears the list through the same null-put removal, so getVisitedIdList returns null and
        // not an empty list.
        preferences.edit().putString(KEY_VISITED_ID_LIST, null).apply()
    }

    fun getVisitedIdList(): MutableList<Int>? {
        val visitedIdsJson = preferences.getString(KEY_VISITED_ID_LIST, null)
        return if (visitedIdsJson != null) {
            val listType = object : TypeToken<MutableList<Int>>() {}.type
            Gson().fromJson<List<Int>>(visitedIdsJson, listType)?.toMutableList()
        } else {
            null
        }
    }

    fun setVisitorMemberRanges(ranges: MutableList<VisitorMemberRange>) {
        val newRangesJson = Gson().toJson(ranges)
        preferences.edit().putString(KEY_VISITOR_MEMBER_RANGES, newRangesJson).apply()
    }

    fun getVisitorMemberRanges(): MutableList<VisitorMemberRange>? {
        val rangesJson = preferences.getString(KEY_VISITOR_MEMBER_RANGES, null)
        return if (rangesJson != null) {
            val listType = object : TypeToken<MutableList<VisitorMemberRange>>() {}.type
            Gson().fromJson<List<VisitorMemberRange>>(rangesJson, listType)?.toMutableList()
        } else {
            null
        }
    }

    fun setCardFeedLoadedIds(loadedIds: List<Int>) {
        // Stored as plain comma-separated text, not JSON. Example: [4, 8, 15] is saved as
        // "4,8,15".
        val loadedIdsString = TextUtils.join(",", loadedIds.toTypedArray())
        preferences.edit().putString(KEY_CARD_FEED_LOADED_IDS, loadedIdsString).apply()
    }

    fun getCardFeedLoadedIds(): ArrayList<Int> {
        val loadedIdsString = preferences.getString(KEY_CARD_FEED_LOADED_IDS, "")
        // A missing key gives "", and splitting that gives no parts, so the result is an empty
        // list. Example: "4,8,15" is read back as [4, 8, 15], while any part that is not a number
        // throws NumberFormatException.
        return TextUtils.split(loadedIdsString, ",").map { it.toInt() } as ArrayList<Int>
    }

    fun clearCardFeedLoadedIds() {
        preferences.edit().remove(KEY_CARD_FEED_LOADED_IDS).apply()
    }

    fun setChatListRanges(mode: ChatMode, chatListRanges: List<ChatListRange>) {
        // ChatMode.ACTIVE picks the active key, and every other mode shares the inactive key.
        val key = if (mode == ChatMode.ACTIVE) KEY_ACTIVE_CHAT_ROOM_RANGES else KEY_INACTIVE_CHAT_ROOM_RANGES
        val rangesJson = Gson().toJson(chatListRanges)
        preferences.edit().putString(key, rangesJson).apply()
    }

    fun getChatListRanges(mode: ChatMode): MutableList<ChatListRange>? {
        val key = if (mode == ChatMode.ACTIVE) KEY_ACTIVE_CHAT_ROOM_RANGES else KEY_INACTIVE_CHAT_ROOM_RANGES
        val rangesJson = preferences.getString(key, null)
        return if (rangesJson != null) {
            val listType = object : TypeToken<List<ChatListRange>>() {}.type
            Gson().fromJson<MutableList<ChatListRange>>(rangesJson, listType)
        } else {
            null
        }
    }

    /**
     * The ranges of all rooms live in one JSON map under a single key. Each call reads the whole
     * map, replaces this room's entry and writes it all back. Gson writes the Int keys as JSON
     * strings, for example {"12": [...]}, and the map type token turns them back into Int when
     * reading.
     */
    fun setMessageRanges(roomId: Int, messageRange: MutableList<MessagesRangeDetail>) {
        var messageRangeMap = getAllMessagesRanges()
        if (messageRangeMap == null) {
            messageRangeMap = hashMapOf()
        }

        messageRangeMap[roomId] = messageRange
        val ranges = Gson().toJson(messageRangeMap)
        preferences.edit().putString(KEY_MESSAGE_RANGES, ranges).apply()
    }

    fun getMessageRanges(roomId: Int): MutableList<MessagesRangeDetail>? {
        val messageRangeMap = getAllMessagesRanges()
        // Null both when nothing is stored at all and when this room has no entry.
        return messageRangeMap?.get(roomId)
    }

    /**
     * The map is rewritten only when the room's list exists and is not empty, so a room stored
     * with an empty list keeps its entry.
     */
    fun removeMessageRanges(roomId: Int) {
        val messageRangeMap = getAllMessagesRanges()
        val roomRange = messageRangeMap?.get(roomId)

        if (roomRange != null) {
            if (roomRange.isNotEmpty()) {
                messageRangeMap?.remove(roomId)
                val ranges = Gson().toJson(messageRangeMap)
                preferences.edit().putString(KEY_MESSAGE_RANGES, ranges).apply()
            }
        }
    }

    private fun getAllMessagesRanges(): HashMap<Int, MutableList<MessagesRangeDetail>>? {
        val rangesJson = preferences.getString(KEY_MESSAGE_RANGES, null)
        return if (rangesJson != null) {
            val mapType = object : TypeToken<HashMap<Int, MutableList<MessagesRangeDetail>>>() {}.type
            Gson().fromJson<HashMap<Int, MutableList<MessagesRangeDetail>>>(rangesJson, mapType)
        } else {
            null
        }
    }

    /**
     * Drops only the five range keys. Visited ids, card-feed ids, profile and settings stay.
     */
    fun clearRange() {
        preferences.edit()
            .remove(KEY_MEMBER_SWIPES_RANGES)
            .remove(KEY_ACTIVE_CHAT_ROOM_RANGES)
            .remove(KEY_INACTIVE_CHAT_ROOM_RANGES)
            .remove(KEY_MESSAGE_RANGES)
            .remove(KEY_VISITOR_MEMBER_RANGES)
            .apply()
    }

    fun setStickerSets(stickerSet: List<StickerSet>) {
        val setsJson = Gson().toJson(stickerSet)
        preferences.edit().putString(KEY_STICKER_SETS, setsJson).apply()
    }

    fun getStickerSets(): List<StickerSet>? {
        val setsJson = preferences.getString(KEY_STICKER_SETS, null)
        return if (setsJson != null) {
            val listType = object: TypeToken<List<StickerSet>>() {}.type
            Gson().fromJson<List<StickerSet>>(setsJson, listType)
        } else {
            null
        }
    }

    fun setLocationSearchNearExpireDate() {
        // The `!!` throws if transaction type 205 cannot be found. The expiry is now plus
        // parameter seconds in milliseconds, for example parameter 3600 puts it one hour ahead.
        val locationSearchNearPricing = RegisterParamsManager.instance.getCoinTransactionType(205)
        val expiredDate = System.currentTimeMillis() + locationSearchNearPricing!!.parameter * 1000
        preferences.edit().putLong(KEY_LOCATION_SEARCH_NEAR_EXPIRE_DATE, expiredDate).apply()
    }

    fun setLocationSearchMoreExpireDate() {
        // Same as the near case, but uses transaction type 204 and its own key.
        val locationSearchMorePricing = RegisterParamsManager.instance.getCoinTransactionType(204)
        val expiredDate = System.currentTimeMillis() + locationSearchMorePricing!!.parameter * 1000
        preferences.edit().putLong(KEY_LOCATION_SEARCH_MORE_EXPIRE_DATE, expiredDate).apply()
    }

    fun isLocationSearchNearExpired(): Boolean {
        // The default of 0 means a search that was never bought counts as expired, and >= also
        // counts the exact expiry millisecond as expired.
        val expireDate = preferences.getLong(KEY_LOCATION_SEARCH_NEAR_EXPIRE_DATE, 0)
        return System.currentTimeMillis() >= expireDate
    }

    fun isLocationSearchMoreExpired(): Boolean {
        val expireDate = preferences.getLong(KEY_LOCATION_SEARCH_MORE_EXPIRE_DATE, 0)
        return System.currentTimeMillis() >= expireDate
    }

    fun setMeetFriendSearchDistance(distance: Float) {
        preferences.edit().putFloat(KEY_MEET_FRIEND_SEARCH_DISTANCE, distance).apply()
    }

    fun getMeetFriendSearchDistance(): Float {
        // -1f is returned when no distance has been chosen.
        return preferences.getFloat(KEY_MEET_FRIEND_SEARCH_DISTANCE, -1f)
    }

    fun setMeetFriendSearchGender(genderId: Int) {
        preferences.edit().putInt(KEY_MEET_FRIEND_SEARCH_GENDER, genderId).apply()
    }

    fun getMeetFriendSearchGender(): Int {
        return preferences.getInt(KEY_MEET_FRIEND_SEARCH_GENDER, 0)
    }

    fun setLastSelectedMeetTopic(topicId: Int) {
        preferences.edit().putInt(KEY_LAST_SELECTED_MEET_TOPIC, topicId).apply()
    }

    fun getLastSelectedMeetTopic(): Int {
        // -99 is returned until a topic has been saved.
        return preferences.getInt(KEY_LAST_SELECTED_MEET_TOPIC, -99)
    }

    fun setLastMeetDesc(desc: String) {
        preferences.edit().putString(KEY_LAST_MEET_DESC, desc).apply()
    }

    fun getLastMeetDesc(): String? {
        // Returns "" when never set, so in practice the nullable result is not null from this
        // default.
        return preferences.getString(KEY_LAST_MEET_DESC, "")
    }

    /**
     * Appends without checking for duplicates, so adding the same member twice stores that id
     * twice. An empty stored list and a missing key both lead to a new one-element list.
     */
    fun addUnBlurPhotosMemberIds(memberId: Int) {
        var unBlurPhotosMemberIds = getUnBlurPhotosMemberIds()
        val unBlurPhotosMemberIdsString: String
        if (unBlurPhotosMemberIds.isNotEmpty()) {
            unBlurPhotosMemberIds.add(memberId)
            unBlurPhotosMemberIdsString = Gson().toJson(unBlurPhotosMemberIds)
        } else {
            unBlurPhotosMemberIdsString = Gson().toJson(mutableListOf(memberId))
        }

        preferences.edit().putString(KEY_UNBLUR_PHOTOS_MEMBER_IDS, unBlurPhotosMemberIdsString).apply()
    }

    /**
     * Returns an empty list, not null, when nothing is stored.
     */
    fun getUnBlurPhotosMemberIds(): MutableList<Int> {
        var unBlurPhotosMemberIds = mutableListOf<Int>()
        val unBlurPhotosMemberIdsString = preferences.getString(KEY_UNBLUR_PHOTOS_MEMBER_IDS, null)
        if (unBlurPhotosMemberIdsString != null) {
            val listType = object: TypeToken<MutableList<Int>>() {}.type
            unBlurPhotosMemberIds = Gson().fromJson<MutableList<Int>>(unBlurPhotosMemberIdsString, listType)
        }

        return unBlurPhotosMemberIds
    }

    // Property forms of the getters and setters above, as the callers use them.
    var userProfile: UserProfile? @JvmName("userProfile") get() = getUserProfile() @JvmName("userProfile") set(value) = setUserProfile(value!!)
    /**
     * Assigning null to any of the nullable properties here throws at the `!!` before anything is
     * written.
     */
    var registerParams: RegisterParams? @JvmName("registerParams") get() = getRegisterParams() @JvmName("registerParams") set(value) = setRegisterParams(value!!)
    var isEverOpenTutorial: Int @JvmName("isEverOpenTutorial") get() = getIsEverOpenTutorial() @JvmName("isEverOpenTutorial") set(value) = setIsEverOpenTutorial(value)
    var memberSwipeRanges: MutableList<MemberSwipesRange>? @JvmName("memberSwipeRanges") get() = getMemberSwipeRanges() @JvmName("memberSwipeRanges") set(value) = setMemberSwipeRanges(value!!)
    var visitorMemberRanges: MutableList<VisitorMemberRange>? @JvmName("visitorMemberRanges") get() = getVisitorMemberRanges() @JvmName("visitorMemberRanges") set(value) = setVisitorMemberRanges(value!!)
    var stickerSets: List<StickerSet>? @JvmName("stickerSets") get() = getStickerSets() @JvmName("stickerSets") set(value) = setStickerSets(value!!)
    var lastSelectedMeetTopic: Int @JvmName("lastSelectedMeetTopic") get() = getLastSelectedMeetTopic() @JvmName("lastSelectedMeetTopic") set(value) = setLastSelectedMeetTopic(value)
    var lastMeetDesc: String? @JvmName("lastMeetDesc") get() = getLastMeetDesc() @JvmName("lastMeetDesc") set(value) = setLastMeetDesc(value!!)
    var meetFriendSearchDistance: Float @JvmName("meetFriendSearchDistance") get() = getMeetFriendSearchDistance() @JvmName("meetFriendSearchDistance") set(value) = setMeetFriendSearchDistance(value)
    var meetFriendSearchGender: Int @JvmName("meetFriendSearchGender") get() = getMeetFriendSearchGender() @JvmName("meetFriendSearchGender") set(value) = setMeetFriendSearchGender(value)
    /**
     * Read-only forms: each access reads the preferences again. There is no setter, so changes go
     * through addUnBlurPhotosMemberIds or the location-search set methods.
     */
    val unBlurPhotosMemberIds: MutableList<Int> @JvmName("unBlurPhotosMemberIds") get() = getUnBlurPhotosMemberIds()
    val isLocationSearchNearExpired: Boolean @JvmName("locationSearchNearExpired") get() = isLocationSearchNearExpired()
    val isLocationSearchMoreExpired: Boolean @JvmName("locationSearchMoreExpired") get() = isLocationSearchMoreExpired()

    companion object {
        private const val SHARED_PREF_NAME = "ralletia"

        private const val KEY_USER_PROFILE = "user_profile"
        private const val KEY_REGISTER_PARAMS = "register_params"
        private const val KEY_USED_TO_OPEN_TUTORIAL = "use_to_open_tutorial"
        private const val KEY_MEMBER_SWIPES_RANGES = "member_swipes_ranges"
        private const val KEY_VISITED_ID_LIST = "key_visited_id_list"
        private const val KEY_CARD_FEED_LOADED_IDS = "card_feed_loaded_ids"
        private const val KEY_ACTIVE_CHAT_ROOM_RANGES = "active_chat_list_ranges"
        private const val KEY_INACTIVE_CHAT_ROOM_RANGES = "inactive_chat_list_ranges"
        private const val KEY_MESSAGE_RANGES = "message_range"
        private const val KEY_STICKER_SETS = "sticker_sets"
        private const val KEY_LOCATION_SEARCH_NEAR_EXPIRE_DATE = "location_search_near_expire_date"
        private const val KEY_LOCATION_SEARCH_MORE_EXPIRE_DATE = "location_search_more_expire_date"
        private const val KEY_VISITOR_MEMBER_RANGES = "key_visitor_member_ranges"
        private const val KEY_MEET_FRIEND_SEARCH_DISTANCE = "key_meet_friend_search_distance"
        private const val KEY_MEET_FRIEND_SEARCH_GENDER = "key_meet_friend_search_gender"
        private const val KEY_LAST_SELECTED_MEET_TOPIC = "key_last_selected_meet_topic"
        private const val KEY_LAST_SELECTED_MEET_TOPIC_FOR_LOCAL = "key_last_selected_meet_topic_for_local"
        private const val KEY_LAST_MEET_DESC = "key_last_meet_desc"
        private const val KEY_UNBLUR_PHOTOS_MEMBER_IDS = "key_unblur_photos_member_ids"

        // Built eagerly when the class is initialized. As a @JvmField var it can be reassigned,
        // and getInstance returns whatever instance is stored at the time of the call.
        @JvmField var instance: SharedPreferencesManager = SharedPreferencesManager()
        fun getInstance() = instance
    }
}
