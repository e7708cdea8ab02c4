/*
 * Gathers the table and column names for the local database as constants, with one nested object
 * per table. Code that builds or queries tables can then use one shared spelling of each name.
 */
package com.ralletia.database

import android.provider.BaseColumns

object DBContract {

    /**
     * This constant sits outside every entry object, so it is not tied to any one table's object.
     */
    const val COLUMN_NAME_CACHE_DATE = "cache_date"

    object SwipeHistoryEntry : BaseColumns {
        const val TABLE_SWIPE_HISTORY = "swipe_history"

        const val COLUMN_NAME_SWIPE_HISTORY_ID = "swipe_history_id"
        const val COLUMN_NAME_MEMBER_CHOOSE = "member_choose"
        const val COLUMN_NAME_OPPONENT_MEMBER = "opponent_member"
        const val COLUMN_NAME_SELECTED_STATUS = "selected_status"
        const val COLUMN_NAME_IS_READ = "is_read"
        const val COLUMN_NAME_IS_UNLOCKED = "is_unlocked"
        /**
         * The name created_date recurs in the chat room and message tables, so queries that join
         * them must qualify it by table.
         */
        const val COLUMN_NAME_CREATED_DATE = "created_date"
    }

    object VisitorMemberEntry : BaseColumns {
        const val TABLE_VISITOR_MEMBER = "visitor_member"

        const val COLUMN_NAME_VISITOR_MEMBER_ID = "visitor_member_id"
        const val COLUMN_NAME_MEMBER_PROFILE_ID = "member_profile_id"
        const val COLUMN_NAME_MEMBER_PROFILE = "member_profile"
        /**
         * This differs from is_unlocked in the swipe history table, so the two tables do not share
         * one unlock column name.
         */
        const val COLUMN_NAME_UNLOCKED = "unlocked"
        const val COLUMN_NAME_ACTION_TIME = "action_time"
        const val COLUMN_NAME_VISIT_COUNT = "visit_count"
    }

    object ChatRoomEntry : BaseColumns {
        const val TABLE_CHAT_ROOM = "chat_room"

        const val COLUMN_NAME_CHAT_ROOM_ID = "chat_room_id"
        const val COLUMN_NAME_LAST_MESSAGE = "last_message"
        const val COLUMN_NAME_LAST_MESSAGE_DATE = "last_message_date"
        const val COLUMN_NAME_LAST_READ_DATE = "last_read_date"
        const val COLUMN_NAME_CREATED_DATE = "created_date"
        const val COLUMN_NAME_UNREAD = "unread"
        const val COLUMN_NAME_ACTIVE = "active"
        /**
         * The constant's name has no _ID suffix, but its value is member_id, and SQL sees only the
         * value.
         */
        const val COLUMN_NAME_MEMBER = "member_id"
        const val COLUMN_NAME_IS_CREATED_BY_USER = "is_created_by_user"
        const val COLUMN_NAME_MEET_TOPIC_ID = "meet_topic_id"
        const val COLUMN_NAME_MEET_TOPIC_NAME = "meet_topic_name"
        const val COLUMN_NAME_MEET_TOPIC_ICON_ID = "meet_topic_icon_id"
    }

    object MessageEntry : BaseColumns {
        const val TABLE_MESSAGE = "message"

        const val COLUMN_NAME_MESSAGE_ID = "id"
        /**
         * This is the same string as the chat room column in ChatRoomEntry, so both tables use one
         * name for the link from a message to its room.
         */
        const val COLUMN_NAME_CHAT_ROOM_ID = "chat_room_id"
        const val COLUMN_NAME_TYPE = "type"
        const val COLUMN_NAME_MESSAGE = "message"
        const val COLUMN_NAME_STICKER_ID = "sticker_id"
        const val COLUMN_NAME_CREATED_DATE = "created_date"
        const val COLUMN_NAME_SENDER = "sender"
        const val COLUMN_NAME_URL_SMALL = "url_small"
        const val COLUMN_NAME_URL_LARGE = "url_large"
    }

    object MemberEntry : BaseColumns {
        /**
         * The constant says member profile, but the table it names is member.
         */
        const val TABLE_MEMBER_PROFILE = "member"

        /**
         * The message and member tables both call their key column id, so a join between them
         * needs table prefixes.
         */
        const val COLUMN_NAME_MEMBER_ID = "id"
        const val COLUMN_NAME_DISPLAY_NAME = "display_name"
        const val COLUMN_NAME_AGE = "age"
        const val COLUMN_NAME_GENDER_ID = "gender_id"
        const val COLUMN_NAME_PHOTOS = "photos"
        const val COLUMN_NAME_VERIFIED_PHONE = "verified_phone"
        const val COLUMN_NAME_VERIFIED_FACEBOOK = "verified_facebook"
        const val COLUMN_NAME_INTRODUCE = "introduce"
        const val COLUMN_NAME_DISTANCE = "distance"
        const val COLUMN_NAME_ONLINE_STATUS = "online_status"
    }
}
