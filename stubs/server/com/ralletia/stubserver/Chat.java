// Stand-in for the app's Socket.IO chat server (SocketIOManager, ChatRoom, ChatRoomFragment and the
// meet group chat): 1:1 rooms and meet topic rooms over the Store shared with the HTTP API.
package com.ralletia.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Map;

import static com.ralletia.stubserver.Store.*;

class Chat {
    final Store s;
    final SocketIOServer io;

    Chat(Store s, int port) {
        this.s = s;
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(c);

        // 1:1 chat: join {accessToken, roomId} + ack, message {type, text | stickerId} + ack, read.
        io.addEventListener("join", Map.class, (client, d, ack) -> {
            synchronized (s) {
                User u = s.auth((String) d.get("accessToken"));
                Room r = d.get("roomId") == null ? null : s.rooms.get(((Number) d.get("roomId")).intValue());
                if (u == null || r == null || !inRoom(r, u.id) || s.gone(r, u)) return;
                u.active = System.currentTimeMillis();
                client.set("uid", u.id);
                client.set("room", r.id);
                client.joinRoom("room" + r.id);
                ack.sendAckData();
            }
        });
        io.addEventListener("message", Map.class, (client, d, ack) -> {
            synchronized (s) {
                User u = user(client);
                Integer roomId = client.get("room");
                if (u == null || roomId == null) return;
                if (u.sanction != null) { ack.sendAckData(Map.of("block_data", u.sanction)); return; }
                Room r = s.rooms.get(roomId);
                User to = s.users.get(partner(r, u.id));
                if (to.deleted || s.blocked(u.id, to.id)) return;
                Object sticker = d.get("stickerId");
                s.send(u, to, (String) d.get("type"), (String) d.get("text"), sticker == null ? null : ((Number) sticker).intValue(), null, null);
                ack.sendAckData();
            }
        });
        io.addEventListener("read", Object.class, (client, d, ack) -> {
            synchronized (s) {
                User u = user(client);
                Integer roomId = client.get("room");
                if (u != null && roomId != null) s.read(s.rooms.get(roomId), u);
            }
        });

        // Meet group chat: meet_join {accessToken?, topicId} + ack, meet_message {type, text | stickerId} + ack,
        // meet_disconnect. The server sends meet_message and meet_total_member {topic_id, total_members}.
        io.addEventListener("meet_join", Map.class, (client, d, ack) -> {
            synchronized (s) {
                Topic t = d.get("topicId") == null ? null : s.topics.get(((Number) d.get("topicId")).intValue());
                if (t == null) return;
                leaveMeet(client);
                User u = s.auth((String) d.get("accessToken"));
                if (u != null) client.set("uid", u.id);
                client.set("topic", t.id);
                client.joinRoom("meet" + t.id);
                ack.sendAckData();
                totalMembers(t.id);
            }
        });
        io.addEventListener("meet_message", Map.class, (client, d, ack) -> {
            synchronized (s) {
                User u = user(client);
                Integer topic = client.get("topic");
                Presence p = u == null ? null : s.presence(u.id);
                if (topic == null || p == null || p.topic != topic) return;
                if (u.sanction != null) { ack.sendAckData(Map.of("block_data", u.sanction)); return; }
                Msg m = new Msg();
                m.id = ++s.seq;
                m.room = topic;
                m.sender = u.id;
                m.type = d.get("type") == null ? "T" : (String) d.get("type");
                m.text = (String) d.get("text");
                m.sticker = d.get("stickerId") == null ? null : ((Number) d.get("stickerId")).intValue();
                m.at = System.currentTimeMillis();
                s.meetMsgs.add(m);
                u.active = m.at;
                ack.sendAckData();
                io.getRoomOperations("meet" + topic).sendEvent("meet_message", map("id", m.id, "sender", m.sender,
                        "created_date", fmt(m.at), "type", m.type, "message", m.text, "sticker_id", m.sticker, "photo_url", s.avatar(u)));
            }
        });
        io.addEventListener("meet_disconnect", Object.class, (client, d, ack) -> {
            synchronized (s) {
                leaveMeet(client);
            }
        });
    }

    User user(SocketIOClient client) {
        Integer id = client.get("uid");
        User u = id == null ? null : s.users.get(id);
        return u == null || u.deleted ? null : u;
    }

    void leaveMeet(SocketIOClient client) {
        Integer topic = client.get("topic");
        if (topic == null) return;
        client.leaveRoom("meet" + topic);
        client.del("topic");
        totalMembers(topic);
    }

    void totalMembers(int topic) {
        io.getRoomOperations("meet" + topic).sendEvent("meet_total_member", map("topic_id", topic, "total_members", s.onlineIn(topic)));
    }

    void toRoom(String room, String event, Object data) {
        io.getRoomOperations(room).sendEvent(event, data);
    }

    /** Sends to every socket in the room that does not belong to the given user (a read goes to the partner only). */
    void toOthers(String room, int uid, String event) {
        for (SocketIOClient c : io.getRoomOperations(room).getClients())
            if (!Integer.valueOf(uid).equals(c.get("uid"))) c.sendEvent(event);
    }
}
