/*
 * Models one chat room with another member, mapped from JSON by Gson and passed between Android
 * components as a Parcelable, and drives its message traffic. Message history is paged through the
 * HTTP service and stored in the local database without duplicates. Which ids have been loaded is
 * kept per room id in shared preferences as a list of id ranges, and after each successful load
 * the in-memory list is rebuilt from the database. Sending and marking as read go over the socket
 * when it has joined a room, and over HTTP otherwise. Many steps need the room id, which a room
 * may lack until the server first reports one after a load or send.
 */
package com.ralletia.model.response

import android.os.Parcel
import android.os.Parcelable
import com.ralletia.database.DatabaseHandler
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.SocketIOManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MessagesRangeDetail
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.MessageType
import com.ralletia.model.request.GetMessageRequest
import com.ralletia.model.request.ReadMessageRequest
import com.ralletia.model.request.SendMessageRequest
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.socket.client.Ack
import org.json.JSONException
import org.json.JSONObject

/**
 * Only the constructor properties take part in the generated equals, hashCode and copy, and in the
 * Parcel form. The messages list and the loading flags start fresh in every instance, including
 * one rebuilt from a Parcel.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class ChatRoom(

    @SerializedName("id")
    var id: Int?,
    @SerializedName("created_date")
    var createdDate: String?,
    @SerializedName("active")
    var active: Int?,
    @SerializedName("unread")
    var unread: Int?,
    @SerializedName("last_message")
    var lastMessage: String?,
    @SerializedName("last_message_date")
    var lastMessageDate: String?,
    @SerializedName("member")
    var member: MemberProfile,
    @SerializedName("is_created_by_user")
    var isCreateByUser: Int?,
    @SerializedName("last_read_date")
    var lastReadDate: String?,
    @SerializedName("meet_topic_id")
    val meetTopicId: Int? = null,
    @SerializedName("meet_topic_icon_id")
    val meetTopicIconId: Int? = null,
    @SerializedName("meet_topic_name")
    val meetTopicName: String? = null
): Parcelable{

    val mContex = Contextor.instance.context

    /**
     * New messages are inserted at index 0, and loadMessageFromDB replaces the whole list with
     * what the database returns.
     */
    var messages = mutableListOf<Message>()

    /**
     * Cleared at the start of each reset load, and set only by loadMessage's success handler.
     */
    var isAllMessageLoaded = false

    /**
     * True from the moment a request is queued until its success or failure callback runs. It
     * stays false when there is no user profile, because no request is made then.
     */
    var isMessageLoading = false

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue keeps nullable
     * Ints null, and the member must be present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(MemberProfile::class.java.classLoader)!!,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    /**
     * Passes the highest id of the most recent stored range as maxId, or null when no range is
     * stored, and re-enables paging.
     */
    fun reloadMessage(onMemberLoaded: (() -> Unit)?) {
        loadMessage(true, onMemberLoaded)
    }

    /**
     * Passes the lowest id of the most recent stored range as minId. With no stored range, both
     * ids are null.
     */
    fun loadMoreMessage(onMemberLoaded: (() -> Unit)?) {
        loadMessage(false, onMemberLoaded)
    }

    /**
     * Nothing is requested, and the callback is never invoked, when there is no user profile.
     * Otherwise the callback runs after both success and failure; on success it runs after the
     * database and the message list are updated.
     */
    private fun loadMessage(reset: Boolean, onMemberLoaded: (() -> Unit)?) {
        var minId: Int? = null
        var maxId: Int? = null

        // The last stored range is the most recent one: reset loads extend its top, and paging
        // extends its bottom.
        if (reset) {
            maxId = this.id?.let {
                val ranges = SharedPreferencesManager.instance.getMessageRanges(it)
                ranges?.last()?.maxId
            }
            isAllMessageLoaded = false
        } else {
            minId = this.id?.let {
                val ranges = SharedPreferencesManager.instance.getMessageRanges(it)
                ranges?.last()?.minId
            }
        }

        UserProfileManager.instance.userProfile?.let {
            isMessageLoading = true

            val request = GetMessageRequest(
                it.accessToken,
                member.id,
                minId,
                maxId
            )
            HttpManager.instance.service.getMessage(
                request
            ).enqueue(MyCallBack({ data ->

                if (this.id == null && data.chatRoom != null) {
                    // A room that the server has not yet reported takes its id from the first
                    // response, so the database and range steps below can key on it.
                    this.id = data.chatRoom?.id
                    this.isCreateByUser = data.chatRoom?.isCreateByUser
                    this.active = data.chatRoom?.active
                }

                // Runs before the messages are stored, and writes through to the database under
                // this.id.
                data.chatRoom?.lastReadDate?.let {
                    updateLastReadDate(it)
                }

                this.isMessageLoading = false

                // A null or empty page of older messages, or an empty first load, marks the
                // history as fully loaded, which stops further paging; an empty reset after a
                // stored range only means nothing is newer.
                data.messages?.let {
                    if (it.isNotEmpty()) {
                        // Messages already in the database for this room are skipped, so
                        // overlapping pages do not duplicate rows.
                        for (i in it.indices) {
                            DatabaseHandler.instance.insertIntoMessageIfNotDuplicate(this.id!!, it[i])
                        }

                        // Ranges are touched only when the page has messages, since the merge
                        // needs at least one message with an id.
                        mergeMessageRangesIfNeeded(reset, data)
                    } else if (!reset || maxId == null) {
                        this.isAllMessageLoaded = true
                    }
                } ?: run {
                    if (!reset || maxId == null) this.isAllMessageLoaded = true
                }

                // The list is rebuilt from the database rather than from the page, so it also
                // holds messages that were stored earlier.
                if (this.id != null) {
                    loadMessageFromDB()
                }

                onMemberLoaded?.invoke()

            }, {
                // A failure leaves the ranges, the database and isAllMessageLoaded unchanged.
                this.isMessageLoading = false
                onMemberLoaded?.invoke()
            }))
        }
    }

    /**
     * Throws if the room still has no id.
     */
    fun loadMessageFromDB() {
        messages = DatabaseHandler.instance.getMessages(this.id!!)
    }


    /**
     * Only the HTTP path forwards a photo and a meet topic id, and only the callback that matches
     * the chosen path is invoked.
     */
    fun sendMessage(
        messageType: MessageType,
        message: String?,
        sticker: Sticker?,
        photo: String?,
        meetTopicId: Int?,
        onMessageSentWithAPI: (() -> Unit)?,
        onMessageSentWithSocket: ((blockData: BlockData?) -> Unit)?
    ) {
        if (SocketIOManager.instance.isIOJoinRoom()) {
            sendMessageWithSocketIO(messageType, message, sticker, onMessageSentWithSocket)
        } else {
            sendMessageWithAPI(
                messageType,
                message,
                sticker,
                photo,
                meetTopicId,
                onMessageSentWithAPI
            )
        }
    }

    /**
     * The message is not added to the list or the database here; the acknowledgement only reports
     * optional block data.
     */
    private fun sendMessageWithSocketIO(
        messageType: MessageType,
        message: String?,
        sticker: Sticker?,
        onMessageSent: ((blockData: BlockData?) -> Unit)?
    ) {
        val data = JSONObject()
        try {
            when(messageType) {
                MessageType.TEXT -> data.put("text", message)
                // A sticker must be supplied for sticker messages.
                MessageType.STICKER -> data.put("stickerId", sticker!!.id)
                else -> {} // other message types carry no extra payload over the socket
            }

            data.put("type", messageType.value)

            // If the ack's first argument is a JSON object with a block_data entry, Gson parses
            // that entry into BlockData; otherwise the callback gets null.
            SocketIOManager.instance.mSocket.emit("message", data, Ack {
                var blockData: BlockData? = null
                if (!it.isEmpty()) {
                    (it.first() as? JSONObject)?.opt("block_data")?.let {
                        blockData = Gson().fromJson<BlockData>(it.toString(), BlockData::class.java)
                    }
                }
                onMessageSent?.invoke(blockData)
            })

        } catch (e: JSONException) {
            // On a JSON error nothing is emitted and the callback is never invoked.
            e.printStackTrace()
        }
    }

    /**
     * Needs a logged-in profile; without one, the token lookup throws before any request is made.
     * On failure nothing is updated and no callback runs, because the error handler is null.
     */
    private fun sendMessageWithAPI(
        type: MessageType,
        message: String?,
        sticker: Sticker?,
        photo: String?,
        meetTopicId: Int?,
        onMessageSent: (() -> Unit)?
    ) {

        val sendMessageRequest = SendMessageRequest(
            UserProfileManager.instance.userProfile!!.accessToken,
            member.id,
            type.value,
            message,
            sticker?.id,
            photo,
            meetTopicId
        )

        HttpManager.instance.service.sendMessage(
            sendMessageRequest
        ).enqueue(
            MyCallBack({
                // The reply's chat room overwrites the local fields, which gives a new room its id
                // before addNewMessage persists the message.
                it.chatRoom?.let {
                    this.id = it.id
                    this.lastMessage = it.lastMessage
                    this.createdDate = it.createdDate
                    this.unread = it.unread
                    this.isCreateByUser = it.isCreateByUser
                    this.active = it.active
                }
                
                // If room was inactive and now is active, update chat room's "active" column into DB
                if (it.roomActive == 1 && this.active == 0) {
                    updateChatRoomActive()
                }

                // Comes after the id copy, so the first message in a new room is stored in the
                // database and becomes the room's last message.
                addNewMessage(it.message)

                // Nothing is invoked if the caller passed no callback.
                onMessageSent?.invoke()
            }, null)
        )
    }

    /**
     * Does nothing for a room that has no id yet.
     */
    fun readMessage() {
        if (this.id != null) {
            if (SocketIOManager.instance.isIOJoinRoom()) {
                readMessageWithSocket()
            } else {
                readMessageWithAPI()
            }
        }
    }

    private fun readMessageWithSocket() {
        // Unread state is cleared at once without waiting for a reply. The HTTP path, by contrast,
        // clears it only on success.
        SocketIOManager.instance.mSocket.emit("read", null)
        resetUnreadCount()
    }

    private fun readMessageWithAPI() {
        HttpManager.instance.service.readMessage(
            ReadMessageRequest(
                this.id!!,
                UserProfileManager.instance.userProfile!!.accessToken
            )
        ).enqueue(
            MyCallBack({
                resetUnreadCount()
            })
        )
    }

    /**
     * Keys that are absent or JSON null become null, except type, which defaults to "T". A value
     * of the wrong type throws JSONException, and then no message is added.
     */
    fun setNewMessageFromSocketIO(data: JSONObject) {
        try {
            val roomActive = if(data.has("room_active") && !data.isNull("room_active")) data.getInt(
                "room_active") else null
            val messageId =
                if (data.has("id") && !data.isNull("id")) data.getInt("id") else null
            val senderId =
                if (data.has("sender") && !data.isNull("sender")) data.getInt(
                    "sender"
                ) else null
            val createDate =
                if (data.has("created_date") && !data.isNull("created_date")) data.getString(
                    "created_date"
                ) else null
            val type = if (data.has("type") && !data.isNull("type")) data.getString(
                "type"
            ) else "T"
            val message =
                if (data.has("message") && !data.isNull("message")) data.getString(
                    "message"
                ) else null
            val stickerId =
                if (data.has("sticker_id") && !data.isNull("sticker_id")) data.getInt(
                    "sticker_id"
                ) else null
            val large =
                if (data.has("url_large") && !data.isNull("url_large")) data.getString(
                    "url_large"
                ) else null
            val small =
                if (data.has("url_small") && !data.isNull("url_small")) data.getString(
                    "url_small"
                ) else null

            // The database is updated only on a change from inactive to active.
            if (roomActive == 1 && this.active == 0) {
                updateChatRoomActive()
            }

            addNewMessage(
                Message(
                    messageId,
                    senderId,
                    createDate,
                    type,
                    message,
                    stickerId,
                    large,
                    small
                )
            )

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The message is always added to the list. It is persisted and made the room's last message
     * only when the room has an id.
     */
    private fun addNewMessage(message: Message) {
        messages.add(0, message)

        this.id?.let {
            DatabaseHandler.instance.insertIntoMessageIfNotDuplicate(it, message)

            updateLastMessage(message)
        }
    }

    // Extends or merges the stored id ranges of loaded messages with the newly fetched page
    private fun mergeMessageRangesIfNeeded(reset: Boolean, newMessages: GetMessages) {
        val messageRanges = SharedPreferencesManager.instance.getMessageRanges(this.id!!)

        // Every message in the page must carry an id. The page's highest and lowest ids bound the
        // span it covers.
        val maxId = newMessages.messages.maxBy { it.id!! }?.id!!
        val minId = newMessages.messages.minBy { it.id!! }?.id!!

        // On a reset, a page that overlaps or touches the last range extends that range's top;
        // otherwise it starts a new range after a gap. Example: with [(max 50, min 10)], ids
        // 48..60 give [(60,10)], while ids 70..80 give [(50,10),(80,70)].
        if (reset) {
            if (messageRanges != null && !messageRanges.isEmpty()) {
                if (minId <= messageRanges.last().maxId) {
                    messageRanges.last().maxId = maxId
                } else {
                    messageRanges.add(
                        MessagesRangeDetail(
                            maxId,
                            minId
                        )
                    )
                }

                SharedPreferencesManager.instance.setMessageRanges(this.id!!, messageRanges)
            } else {
                SharedPreferencesManager.instance.setMessageRanges(
                    this.id!!,
                    mutableListOf(
                        MessagesRangeDetail(
                            maxId,
                            minId
                        )
                    )
                )
            }
        } else {
            // When paging, the last range's bottom drops to the page's lowest id. With no stored
            // ranges, nothing is saved.
            if (messageRanges != null) {
                messageRanges.last().minId = minId

                // Each earlier range that the extended last range now reaches is folded into it.
                // Example: with [(50,10),(80,70)], an older page 40..69 makes the last range
                // (80,40); since 50 >= 40, the two merge into (80,10), leaving one range.
                while (messageRanges.size > 1 && messageRanges[messageRanges.lastIndex - 1].maxId >= minId) {
                    messageRanges[messageRanges.lastIndex - 1].maxId = messageRanges.last().maxId
                    messageRanges[messageRanges.lastIndex - 1].minId = Math.min(minId, messageRanges[messageRanges.lastIndex - 1].minId)
                    messageRanges.removeAt(messageRanges.lastIndex)
                }

                SharedPreferencesManager.instance.setMessageRanges(this.id!!, messageRanges)
            }
        }
    }

    private fun updateMessageRanges(messageId: Int) {
        var messageRanges = SharedPreferencesManager.instance.getMessageRanges(this.id!!)

        if (messageRanges != null && !messageRanges.isEmpty()) {
            messageRanges.last().maxId = messageId
        } else {
            messageRanges = mutableListOf(
                MessagesRangeDetail(
                    messageId,
                    messageId
                )
            )
        }

        SharedPreferencesManager.instance.setMessageRanges(this.id!!, messageRanges)
    }

    /**
     * Called only on a change from inactive to active, and needs the room id.
     */
    private fun updateChatRoomActive() {
        DatabaseHandler.instance.updateChatRoomActive(this.id!!)

        this.active = 1
    }

    /**
     * The database receives the message itself; only the in-memory date gains the ".000" suffix.
     */
    private fun updateLastMessage(message: Message) {
        DatabaseHandler.instance.updateChatRoomLastMessage(this.id!!, message)

        this.lastMessage = message.message
        this.lastMessageDate = message.createDate + ".000"
    }

    /**
     * Example: 3 unread messages in a meet-topic room lower the meet chat count once and the new
     * message count by 3. The field is set to 0 even when nothing was unread.
     */
    private fun resetUnreadCount() {
        if (this.unread != null && this.unread!! > 0) {
            if (this.meetTopicId != null)
                UserProfileManager.instance.decreaseNewMeetChat()
            UserProfileManager.instance.decreaseNewMessage(this.unread!!)
            DatabaseHandler.instance.resetChatRoomUnreadCount(this.id!!)
        }
        this.unread = 0
    }

    /**
     * Throws if the room still has no id.
     */
    fun updateLastReadDate(date: String) {
        DatabaseHandler.instance.updateChatRoomLastReadDate(this.id!!, date)
        this.lastReadDate = date
    }


    /**
     * The write order must match the read order in the Parcel constructor. writeValue keeps null
     * Ints distinguishable from values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(createdDate)
        parcel.writeValue(active)
        parcel.writeValue(unread)
        parcel.writeString(lastMessage)
        parcel.writeString(lastMessageDate)
        parcel.writeParcelable(member, flags)
        parcel.writeValue(isCreateByUser)
        parcel.writeString(lastReadDate)
        parcel.writeValue(meetTopicId)
        parcel.writeValue(meetTopicIconId)
        parcel.writeString(meetTopicName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds each room through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ChatRoom> {
        override fun createFromParcel(parcel: Parcel): ChatRoom {
            return ChatRoom(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoom?> {
            return arrayOfNulls(size)
        }
    }

}
