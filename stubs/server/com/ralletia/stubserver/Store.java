// Stand-in for the app's backend state: the one in-memory store that the HTTP API, the OTP service
// and the Socket.IO chat server all read and write. Static catalogues come from stubs/server/data.json.
package com.ralletia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

class Store {
    static final String BASE = "http://127.0.0.1:18080";

    static class User {
        int id, genderId, coin, coin2, votedApp, notiMessage = 1, notiVisitor = 1, notiFollow = 1;
        int canGender = 1, canBirthdate = 1, visitSeen, blockedBy;
        String phone, password, fbId, name, birthdate, introduce = "", email = "", language = "en", country, deviceToken;
        Integer quotaChat, quotaFeed;
        String quotaExpire;
        Double lat, lng;
        long active, subExpiry;
        int subType;
        boolean deleted;
        Map<String, Object> sanction;
        Set<Integer> accepted = new HashSet<>();
    }
    static class Photo { int id, user, position; byte[] bytes; }
    static class Room { int id, creator, other, active; Integer topic; long created, lastAt; String lastMessage; Map<Integer, Long> read = new HashMap<>(); }
    static class Msg { int id, room, sender; String type, text, url; Integer sticker; long at; }
    static class Swipe { int id, owner, chooser, opponent, status; long at; boolean read, unlocked; }
    static class Visit { int id, owner, visitor, count; long at; boolean unlocked; }
    static class Topic { int id, icon; String name; }
    static class Presence { int user, topic; String desc; long since, until; }
    /** An alert (coin == null) or a coin alert, attached to the member's responses until read. */
    static class Notice { int id, user, noMainPhoto; Integer coin; String title, desc; boolean read; }
    /** A web-payment order (the pay page): unpaid until a test's own call marks it paid (StubServer.payOrder). */
    static class Order { int user, type; boolean paid, credited; }

    final JsonObject data, params;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>(), smsTokens = new HashMap<>();
    final Map<Integer, Photo> photos = new LinkedHashMap<>();
    final Set<String> blocks = new HashSet<>(), purchases = new HashSet<>();
    /** Google Play's paid purchases (token to product); only a test's own call adds one (StubServer.paidOnPlay). */
    final Map<String, String> playPaid = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>(), meetMsgs = new ArrayList<>();
    final List<Swipe> swipes = new ArrayList<>();
    final List<Visit> visits = new ArrayList<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final List<Presence> presences = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final JsonArray agreements;
    final Map<String, byte[]> images = new HashMap<>();
    final Random random = new Random();
    Chat chat;
    int seq;

    Store(String dataFile) throws Exception {
        data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        params = data.getAsJsonObject("register_params");
        agreements = data.getAsJsonArray("agreements").deepCopy();
        for (JsonElement e : data.getAsJsonArray("meet_topics")) {
            JsonObject t = e.getAsJsonObject();
            topic(t.get("name").getAsString(), t.get("icon_id").getAsInt());
        }
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            User u = newUser(m.get("display_name").getAsString(), m.get("gender_id").getAsInt(), m.get("birthdate").getAsString());
            u.introduce = m.get("introduce").getAsString();
            u.lat = m.get("lat").getAsDouble();
            u.lng = m.get("lng").getAsDouble();
            addPhoto(u, 0, image(u.id * 7919, "jpg"));
        }
    }

    // ---- accounts -------------------------------------------------------------------------

    User newUser(String name, int gender, String birthdate) {
        User u = new User();
        u.id = ++seq;
        u.name = name;
        u.genderId = gender;
        u.birthdate = birthdate;
        u.quotaChat = params.get("max_create_chat").getAsInt();
        u.quotaFeed = params.get("max_free_location_feed").getAsInt();
        u.quotaExpire = fmt(LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
        u.active = System.currentTimeMillis();
        for (JsonElement a : agreements) u.accepted.add(a.getAsJsonObject().get("id").getAsInt());
        users.put(u.id, u);
        return u;
    }

    void notice(User u, Integer coin, int noMainPhoto, String title, String desc) {
        Notice c = new Notice();
        c.id = ++seq;
        c.user = u.id;
        c.coin = coin;
        c.noMainPhoto = noMainPhoto;
        c.title = title;
        c.desc = desc;
        notices.add(c);
    }

    String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    User auth(String token) {
        Integer id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    User byPhone(String phone) {
        return users.values().stream().filter(u -> !u.deleted && phone != null && phone.equals(u.phone)).findFirst().orElse(null);
    }

    boolean blocked(int a, int b) {
        return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a);
    }

    /** Members a viewer may be shown anywhere: alive, with a main photo, not themselves, not blocked either way. */
    boolean visible(User m, User viewer) {
        return !m.deleted && mainPhoto(m) != null && (viewer == null || (m.id != viewer.id && !blocked(m.id, viewer.id)));
    }

    int age(User u) {
        try {
            return Period.between(LocalDate.parse(u.birthdate.substring(0, 10)), LocalDate.now(ZoneOffset.UTC)).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    boolean vip(User u) { return u.subExpiry > System.currentTimeMillis(); }

    // ---- photos and images ----------------------------------------------------------------

    Photo addPhoto(User u, int position, byte[] bytes) {
        if (u != null) photos.values().removeIf(p -> p.user == u.id && p.position == position && position >= 0);
        Photo p = new Photo();
        p.id = ++seq;
        p.user = u == null ? 0 : u.id;
        p.position = position;
        p.bytes = bytes;
        photos.put(p.id, p);
        return p;
    }

    static byte[] decode(String b64) {
        return Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
    }

    static String photoUrl(Photo p) { return BASE + "/photo/" + p.id + ".jpg"; }

    List<Photo> photosOf(User u) {
        return photos.values().stream().filter(p -> p.user == u.id && p.position >= 0)
                .sorted(Comparator.comparingInt(p -> p.position)).collect(Collectors.toList());
    }

    Photo mainPhoto(User u) {
        return photos.values().stream().filter(p -> p.user == u.id && p.position == 0).findFirst().orElse(null);
    }

    /** A small generated picture (one colour per seed) for stickers, topic icons, samples and seed members. */
    byte[] image(int seed, String format) {
        return images.computeIfAbsent(seed + "." + format, k -> {
            try {
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(Color.getHSBColor((seed * 0.137f) % 1f, 0.5f, 0.9f));
                g.fillRect(0, 0, 96, 96);
                g.setColor(Color.WHITE);
                g.fillOval(24, 24, 48, 48);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, format, out);
                return out.toByteArray();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    // ---- JSON shapes ----------------------------------------------------------------------

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> photoJson(Photo p) {
        String url = photoUrl(p);
        return map("id", p.id, "position", p.position, "url_large", url, "url_small", url, "url_crop", url);
    }

    String avatar(User u) {
        Photo p = mainPhoto(u);
        return p == null ? null : photoUrl(p);
    }

    Map<String, Object> member(User m, User viewer) {
        Float distance = null;
        if (viewer != null && viewer.lat != null && m.lat != null) distance = (float) km(viewer.lat, viewer.lng, m.lat, m.lng);
        return map("photos", photosOf(m).stream().map(Store::photoJson).collect(Collectors.toList()), "id", m.id,
                "display_name", m.name, "introduce", m.introduce, "gender_id", m.genderId, "age", age(m),
                "verified_phone", m.phone != null ? 1 : 0, "verified_facebook", m.fbId != null ? 1 : 0,
                "online_status", System.currentTimeMillis() - m.active < 300_000 ? 1 : 0,
                "last_active_date", fmt(m.active), "distance", distance);
    }

    Map<String, Object> profile(User u, String token) {
        Presence p = presence(u.id);
        Topic t = p == null ? null : topics.get(p.topic);
        List<Room> mine = rooms.values().stream().filter(r -> inRoom(r, u.id) && !gone(r, u)).collect(Collectors.toList());
        Map<String, Object> sub = u.subType == 0 ? null : map("id", u.subType, "type", u.subType, "expiry_time_millis", u.subExpiry,
                "remaining_vip_time", (int) Math.max(0, (u.subExpiry - System.currentTimeMillis()) / 1000),
                "state", vip(u) ? "active" : "expired");
        Map<String, Object> m = map("id", u.id, "access_token", token, "gender_id", u.genderId, "fb_id", u.fbId,
                "display_name", u.name, "introduce", u.introduce, "email", u.email, "birthdate", u.birthdate, "age", age(u),
                "photos", photosOf(u).stream().map(Store::photoJson).collect(Collectors.toList()),
                "can_update_display_name", 1, "can_update_gender_id", u.canGender, "can_update_birthdate", u.canBirthdate,
                "noti_message", u.notiMessage, "noti_visitor", u.notiVisitor, "noti_follow", u.notiFollow, "device_type", "A",
                "new_message", mine.stream().mapToInt(r -> unread(r, u.id)).sum(),
                "new_meet_chat", (int) mine.stream().filter(r -> r.topic != null && unread(r, u.id) > 0).count(),
                "new_swipe", (int) swipes.stream().filter(s -> s.owner == u.id && !s.read).count(),
                "new_visitor", (int) visits.stream().filter(v -> v.owner == u.id && v.id > u.visitSeen).count(),
                "remaining_coin", u.coin, "remaining_coin2", u.coin2, "language", u.language,
                "remaining_create_chat", u.quotaChat, "remaining_free_location_feed", u.quotaFeed,
                "remaining_quota_expire_date", u.quotaExpire, "voted_app", u.votedApp, "preferences", map(),
                "subscription", sub, "current_online_meet_topic_id", t == null ? null : t.id,
                "current_online_meet_topic_name", t == null ? null : t.name);
        List<JsonElement> fresh = new ArrayList<>();
        for (JsonElement a : agreements) if (!u.accepted.contains(a.getAsJsonObject().get("id").getAsInt())) fresh.add(a);
        m.put("new_agreements", fresh);
        return m;
    }

    // ---- chat -----------------------------------------------------------------------------

    static boolean inRoom(Room r, int uid) { return r.creator == uid || r.other == uid; }

    static int partner(Room r, int uid) { return r.creator == uid ? r.other : r.creator; }

    boolean gone(Room r, User u) {
        User p = users.get(partner(r, u.id));
        return p.deleted || blocked(u.id, p.id);
    }

    Room room(int a, int b) {
        return rooms.values().stream().filter(r -> inRoom(r, a) && inRoom(r, b) && a != b).findFirst().orElse(null);
    }

    int unread(Room r, int uid) {
        long read = r.read.getOrDefault(uid, 0L);
        return (int) msgs.stream().filter(m -> m.room == r.id && m.sender != uid && m.at > read).count();
    }

    Map<String, Object> roomJson(Room r, User u) {
        Long partnerRead = r.read.get(partner(r, u.id));
        Topic t = r.topic == null ? null : topics.get(r.topic);
        return map("id", r.id, "created_date", fmt(r.created), "active", r.active, "unread", unread(r, u.id),
                "last_message", r.lastMessage, "last_message_date", fmtMs(r.lastAt), "member", member(users.get(partner(r, u.id)), u),
                "is_created_by_user", r.creator == u.id ? 1 : 0, "last_read_date", partnerRead == null ? null : fmt(partnerRead),
                "meet_topic_id", r.topic, "meet_topic_icon_id", t == null ? null : t.icon, "meet_topic_name", t == null ? null : t.name);
    }

    static Map<String, Object> msgJson(Msg m) {
        return map("id", m.id, "sender", m.sender, "created_date", fmt(m.at), "type", m.type, "message", m.text,
                "sticker_id", m.sticker, "url_large", m.url, "url_small", m.url);
    }

    /** Stores a 1:1 message (HTTP and socket alike), creates or activates the room, and broadcasts it. */
    Object[] send(User u, User to, String type, String text, Integer sticker, String photo, Integer topic) {
        long now = System.currentTimeMillis();
        Room r = room(u.id, to.id);
        if (r == null) {
            r = new Room();
            r.id = ++seq;
            r.creator = u.id;
            r.other = to.id;
            r.created = now;
            r.topic = topic;
            rooms.put(r.id, r);
        }
        int roomActive = 0;
        if (r.creator != u.id && r.active == 0) roomActive = r.active = 1;
        Msg m = new Msg();
        m.id = ++seq;
        m.room = r.id;
        m.sender = u.id;
        m.type = type == null ? "T" : type;
        m.text = text;
        m.sticker = sticker;
        if (photo != null) m.url = photoUrl(addPhoto(null, -1, decode(photo)));
        m.at = now;
        msgs.add(m);
        r.lastMessage = text;
        r.lastAt = now;
        Map<String, Object> event = msgJson(m);
        event.put("room_active", roomActive);
        if (chat != null) chat.toRoom("room" + r.id, "message", event);
        return new Object[]{r, m, roomActive};
    }

    void read(Room r, User u) {
        r.read.put(u.id, System.currentTimeMillis());
        if (chat != null) chat.toOthers("room" + r.id, u.id, "read");
    }

    // ---- meet -----------------------------------------------------------------------------

    Topic topic(String name, int icon) {
        Topic t = new Topic();
        t.id = ++seq;
        t.name = name;
        t.icon = icon;
        topics.put(t.id, t);
        return t;
    }

    Presence presence(int uid) {
        long now = System.currentTimeMillis();
        return presences.stream().filter(p -> p.user == uid && p.until > now).findFirst().orElse(null);
    }

    int onlineIn(int topic) {
        long now = System.currentTimeMillis();
        return (int) presences.stream().filter(p -> p.topic == topic && p.until > now && !users.get(p.user).deleted).count();
    }

    long wasOnlineSince() { return System.currentTimeMillis() - data.get("was_online_hours").getAsLong() * 3_600_000; }

    // ---- coins and config -----------------------------------------------------------------

    JsonObject coinType(int id) {
        for (JsonElement e : params.getAsJsonArray("coin_types")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    int pageSize() { return data.get("page_size").getAsInt(); }

    // ---- dates and distance ---------------------------------------------------------------

    static final DateTimeFormatter SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter MS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

    static String fmt(long ms) { return SEC.format(Instant.ofEpochMilli(ms)); }

    static String fmtMs(long ms) { return MS.format(Instant.ofEpochMilli(ms)); }

    static long parse(String s) {
        return LocalDateTime.parse(s.length() > 19 ? s : s + ".000", MS).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
