/*
 * Runs one topic's group chat. connectOrChangeSocketIORoom records the topic and either joins its
 * room at once or connects the shared socket with this model's listeners, whose connect listener
 * then joins. getLatestMeetMessage loads the history over HTTP into the LiveData list, and each
 * socket message is prepended on the main thread. To send, the view first stores the text or
 * sticker id, then calls canSendMessage, which checks the login and the online topic before
 * emitting. Clearing the model disconnects the group socket.
 */
package com.ralletia.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.SocketIOManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.MessageType
import com.ralletia.model.request.GetMeetMessagesRequest
import com.ralletia.model.response.BlockData
import com.ralletia.model.response.MeetGroupChatMessage
import com.ralletia.model.response.MeetTopic
import io.socket.client.Ack
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * Group chat of one meet topic over SocketIOManager.groupChatInstance: joins the topic room
 * ("meet_join" with an ack), sends "meet_message" (its ack may carry block_data) and keeps the
 * messages newest first, as GroupChatMessageAdapter shows them reversed.
 */
class MeetGroupChatViewModel : ViewModel() {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set by setMessage and setStickerID before canSendMessage. sendMessage reads only the one
     * that matches the type, and neither is cleared after sending.
     */
    private var pendingMessage: String? = null
    private var pendingStickerId: Int? = null

    /**
     * Set by connectOrChangeSocketIORoom and read by joinRoom and canSendMessage. A send before
     * any topic is chosen therefore goes to onOnlineRequired.
     */
    var currentMeetGroupChatTopic: MeetTopic? = null
        private set

    private val _meetGroupChatMessage = MutableLiveData<List<MeetGroupChatMessage>>()
    val meetGroupChatMessage: LiveData<List<MeetGroupChatMessage>>
        get() = _meetGroupChatMessage

    /**
     * Fed from the socket ack with postValue, since the ack does not run on the main thread.
     */
    private val _blockAlert = MutableLiveData<BlockData>()
    val blockAlert: LiveData<BlockData>
        get() = _blockAlert

    fun setMessage(message: String) {
        pendingMessage = message
    }

    fun setStickerID(stickerId: Int) {
        pendingStickerId = stickerId
    }

    /**
     * Sending needs a login and the user being online in the topic of this group chat.
     */
    fun canSendMessage(
        type: MessageType,
        onSuccess: () -> Unit,
        onOnlineRequired: () -> Unit,
        onLoginRequired: () -> Unit
    ) {
        val userProfile = UserProfileManager.getInstance().userProfile
        val topic = currentMeetGroupChatTopic
        when {
            userProfile == null -> onLoginRequired()
            // Example: a user who is online in topic 5 and viewing topic 7 gets onOnlineRequired.
            // In topic 7, the message is emitted and onSuccess runs at once, before any ack
            // arrives.
            topic == null || userProfile.onlineMeetTopicID != topic.id -> onOnlineRequired()
            else -> {
                sendMessage(type)
                onSuccess()
            }
        }
    }

    private fun sendMessage(type: MessageType) {
        val data = JSONObject()
        // A sticker sends stickerId and any other type sends text. If the pending value is null,
        // JSONObject.put removes the key, so it is left out of the payload.
        if (type == MessageType.STICKER) data.put("stickerId", pendingStickerId) else data.put("text", pendingMessage)
        data.put("type", type.value)
        // The sender's own message comes back through the "meet_message" broadcast.
        SocketIOManager.groupChatInstance.mSocket.emit("meet_message", data, Ack { args ->
            (args.firstOrNull() as? JSONObject)?.optJSONObject("block_data")?.let {
                _blockAlert.postValue(Gson().fromJson(it.toString(), BlockData::class.java))
            }
        })
    }

    /**
     * Joins the topic's room, connecting first when the socket is down; the join is sent again on
     * every connect.
     */
    fun connectOrChangeSocketIORoom(meetTopic: MeetTopic) {
        currentMeetGroupChatTopic = meetTopic
        val socketIO = SocketIOManager.groupChatInstance
        // When the socket is already connected, no listeners are registered again; only the join
        // for the new topic is sent.
        if (socketIO.isConnected()) {
            joinRoom()
        } else {
            // onDisconnect fills three listener slots, and each of them marks the room as not
            // joined.
            socketIO.connectMeetGroupChat(onConnect, onDisconnect, onDisconnect, onDisconnect, onNewMessage, onUpdateTotalMember)
        }
    }

    private fun joinRoom() {
        // Does nothing without a topic. A null access token is left out of the payload by
        // JSONObject.put.
        val topic = currentMeetGroupChatTopic ?: return
        val data = JSONObject()
        data.put("accessToken", UserProfileManager.getInstance().userProfile?.accessToken)
        data.put("topicId", topic.id)
        SocketIOManager.groupChatInstance.mSocket.emit("meet_join", data, Ack {
            // isIOJoinRoom becomes true only when the server acks the join, and onDisconnect sets
            // it back to false.
            SocketIOManager.groupChatInstance.isIOJoinRoom = true
        })
    }

    fun getLatestMeetMessage(topicId: Int) {
        HttpManager.getInstance().service
            .getMeetMessages(GetMeetMessagesRequest(UserProfileManager.getInstance().userProfile?.accessToken, topicId))
            .enqueue(MyCallBack({ _meetGroupChatMessage.value = it.orEmpty() }))
    }

    /**
     * joinRoom reads currentMeetGroupChatTopic when the connect happens, so a topic changed while
     * connecting is the one joined.
     */
    private val onConnect = Emitter.Listener { joinRoom() }

    private val onDisconnect = Emitter.Listener {
        SocketIOManager.groupChatInstance.isIOJoinRoom = false
    }

    private val onNewMessage = Emitter.Listener { args ->
        val message = Gson().fromJson(args[0].toString(), MeetGroupChatMessage::class.java)
        // Socket events arrive on a background thread; the list is prepended on the main thread so
        // two quick messages cannot overwrite each other.
        mainHandler.post {
            // Example: the list [m2, m1] and a new m3 give [m3, m2, m1].
            _meetGroupChatMessage.value = listOf(message) + _meetGroupChatMessage.value.orEmpty()
        }
    }

    // No view shows the topic's member count, so the event is not used.
    private val onUpdateTotalMember = Emitter.Listener { }

    override fun onCleared() {
        super.onCleared()
        // Disconnecting the shared group socket means a later connectOrChangeSocketIORoom call
        // takes the connect path again.
        SocketIOManager.groupChatInstance.disconnectMeetGroupChat()
    }
}
