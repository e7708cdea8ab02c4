/*
 * Manages a Socket.IO client connection to the chat server URL held in the app's string resources.
 * Each manager creates its socket lazily on the first connect call and keeps reusing it
 * afterwards. connect and connectMeetGroupChat register a caller-supplied listener set and open
 * the connection, while the two disconnect methods close it and drop every listener. The companion
 * holds two independent managers, instance and groupChatInstance, each with its own socket and its
 * own isIOJoinRoom flag. Callers set that flag, and only disconnectMeetGroupChat reads it.
 */
package com.ralletia.manager.singleton

import com.ralletia.R
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException

class SocketIOManager {
    /**
     * Disconnecting never clears this reference, so a later connect reuses the same Socket object.
     */
    lateinit var mSocket: Socket
    @JvmField var isIOJoinRoom = false
    fun isIOJoinRoom() = isIOJoinRoom
    fun setIOJoinRoom(isIOJoinRoom: Boolean) { this.isIOJoinRoom = isIOJoinRoom }

    fun connect(
        onConnect: Emitter.Listener,
        onDisconnect: Emitter.Listener,
        onConnectError: Emitter.Listener,
        onConnectTimeout: Emitter.Listener,
        onNewMessage: Emitter.Listener,
        onMessageRead: Emitter.Listener
    ) {
        if (!::mSocket.isInitialized) {
            try {
                // A URISyntaxException is only printed here, and nothing else in this method
                // handles it.
                mSocket = IO.socket(Contextor.instance.context.getString(R.string.chat_server_url))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        // Listeners are added only while disconnected, and the old set is removed first, so a
        // call while the socket is still connecting registers a single fresh set.
        if (!mSocket.connected()) {
            mSocket.off(Socket.EVENT_CONNECT)
                .off(Socket.EVENT_DISCONNECT)
                .off(Socket.EVENT_CONNECT_ERROR)
                .off(Socket.EVENT_CONNECT_TIMEOUT)
                .off("message")
                .off("read")
            mSocket.on(Socket.EVENT_CONNECT, onConnect)
                .on(Socket.EVENT_DISCONNECT, onDisconnect)
                .on(Socket.EVENT_CONNECT_ERROR, onConnectError)
                .on(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeout)
                .on("message", onNewMessage)
                .on("read", onMessageRead)
            mSocket.connect()
        }
    }

    /**
     * Same flow as connect, but with the group events "meet_message" and "meet_total_member" in
     * place of "message" and "read".
     */
    fun connectMeetGroupChat(
        onConnect: Emitter.Listener,
        onDisconnect: Emitter.Listener,
        onConnectError: Emitter.Listener,
        onConnectTimeout: Emitter.Listener,
        onNewMessage: Emitter.Listener,
        onUpdateTotalMember: Emitter.Listener
    ) {
        if (!::mSocket.isInitialized) {
            try {
                mSocket = IO.socket(Contextor.instance.context.getString(R.string.chat_server_url))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        if(!mSocket.connected()){
            mSocket.off(Socket.EVENT_CONNECT)
                .off(Socket.EVENT_DISCONNECT)
                .off(Socket.EVENT_CONNECT_ERROR)
                .off(Socket.EVENT_CONNECT_TIMEOUT)
                .off("meet_message")
                .off("meet_total_member")
            mSocket.on(Socket.EVENT_CONNECT, onConnect)
                .on(Socket.EVENT_DISCONNECT, onDisconnect)
                .on(Socket.EVENT_CONNECT_ERROR, onConnectError)
                .on(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeout)
                .on("meet_message", onNewMessage)
                .on("meet_total_member", onUpdateTotalMember)
            mSocket.connect()
        }
    }

    fun disconnectMeetGroupChat() {
        if (::mSocket.isInitialized) {
            if (isIOJoinRoom) {
                // Emitted before disconnect() so the event still goes out over the open
                // connection, and only when a room was joined.
                mSocket.emit("meet_disconnect")
            }

            mSocket.disconnect()
            // off() with no arguments removes every listener, so the next connect call starts with
            // none registered.
            mSocket.off()
            isIOJoinRoom = false
        }
    }

    fun disconnect() {
        if (::mSocket.isInitialized) {
            mSocket.disconnect()
            mSocket.off()
            isIOJoinRoom = false
        }
    }

    /**
     * Returns false if neither connect method has run yet, because the socket has not been
     * created.
     */
    fun isConnected(): Boolean {
        return if (::mSocket.isInitialized) {
            mSocket.connected()
        } else {
            false
        }
    }

    companion object {
        @JvmField var instance: SocketIOManager = SocketIOManager()
        fun getInstance() = instance
        /**
         * A separate object from instance, so group chat and direct chat each keep their own
         * connection.
         */
        @JvmField var groupChatInstance: SocketIOManager = SocketIOManager()
        fun getGroupChatInstance() = groupChatInstance
    }
}
