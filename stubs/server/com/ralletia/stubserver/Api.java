// Stand-in for the app's HTTP API (manager/http/API.kt, 43 POST endpoints) and its one-time-password
// service (OTPAPI.kt): one handler that dispatches on the endpoint name and answers from the Store.
package com.ralletia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static com.ralletia.stubserver.Store.*;

class Api {
    /** Endpoints a guest may call, and those that never carry a token. */
    static final Set<String> OPEN = Set.of("register", "login", "check_register_params", "reset_password", "request_otp",
            "verify_otp", "get_members_list", "get_register_params", "get_meet_members", "get_meet_messages", "get_meet_topic",
            "get_sticker_sets", "update_device_token", "update_location", "get_members_for_swipe");
    /** Actions a sanctioned account may not take until it passes photo verification. */
    static final Set<String> SANCTIONED = Set.of("send_message", "member_swipe_bulk", "online_meet", "get_members_list",
            "get_members_for_swipe", "get_meet_members", "visit_member");

    final Store s;

    Api(Store s) { this.s = s; }

    static Map<String, Object> env(int code, String desc, Map<String, Object> block, Object data) {
        return map("res_code", code, "res_desc", desc, "block_data", block, "data", data);
    }

    static Map<String, Object> err(String desc) { return env(0, desc, null, null); }

    Map<String, Object> handle(String name, JsonObject q) {
        synchronized (s) {
            String token = str(q, "access_token");
            User u = s.auth(token);
            if (u == null && (token != null || !OPEN.contains(name))) return err("invalid access token");
            if (u != null && u.sanction != null && SANCTIONED.contains(name)) return env(3, "blocked", u.sanction, null);
            if (u != null) u.active = System.currentTimeMillis();
            Map<String, Object> res = call(name, q, u, token);
            if (u != null && !u.deleted) {
                // The app never reads a no-main-photo alert back, so that one goes out once (and not once a main photo exists).
                s.notices.removeIf(c -> c.user == u.id && c.noMainPhoto == 1 && s.mainPhoto(u) != null);
                s.notices.stream().filter(c -> c.user == u.id && !c.read && c.coin == null).findFirst().ifPresent(c -> {
                    res.put("alert", map("id", c.id, "title", c.title, "description", c.desc, "no_main_photo", c.noMainPhoto));
                    c.read = c.noMainPhoto == 1;
                });
                s.notices.stream().filter(c -> c.user == u.id && !c.read && c.coin != null).findFirst().ifPresent(c ->
                        res.put("coin_alert", map("id", c.id, "remaining_coin", c.coin, "title", c.title, "description", c.desc)));
            }
            return res;
        }
    }

    /** Endpoints the app reads as JSONArray answer an empty object: Gson reads {} (not []) as an empty JSONArray. */
    Map<String, Object> ok(Object data) { return env(1, "ok", null, data); }

    Map<String, Object> call(String name, JsonObject q, User u, String token) {
        long now = System.currentTimeMillis();
        int n = s.pageSize();
        switch (name) {
            // ---- OTP service ----
            case "request_otp": {
                String phone = str(q, "phone_number");
                // Unlike a real one-time-password service, no SMS is sent: the six-digit code is
                // only kept for the phone and printed to standard output.
                String code = String.format("%06d", s.random.nextInt(1_000_000));
                s.otps.put(phone, code);
                System.out.println("OTP for " + phone + ": " + code);
                return ok(map());
            }
            case "verify_otp": {
                String phone = str(q, "phone_number");
                if (phone == null || !Objects.equals(s.otps.get(phone), str(q, "otp"))) return err("wrong otp");
                s.otps.remove(phone);
                String sms = UUID.randomUUID().toString();
                s.smsTokens.put(sms, phone);
                return ok(map("token", sms));
            }
            // ---- accounts ----
            case "check_register_params": {
                String phone = str(q, "phone_number"), email = str(q, "email");
                if (phone != null && s.byPhone(phone) != null) return err("phone number already registered");
                if (email != null && s.users.values().stream().anyMatch(x -> !x.deleted && email.equalsIgnoreCase(x.email)))
                    return err("email already registered");
                return ok(map());
            }
            case "register": {
                String sms = str(q, "sms_token"), fb = str(q, "fb_token"), phone = null;
                if (sms != null) {
                    phone = s.smsTokens.get(sms);
                    if (phone == null) return err("sms token not valid");
                    if (s.byPhone(phone) != null) return err("phone number already registered");
                    if (str(q, "password") == null) return err("password required");
                } else if (fb == null) return err("sms_token or fb_token required");
                else if (s.users.values().stream().anyMatch(x -> !x.deleted && fb.equals(x.fbId))) return err("facebook account already registered");
                if (sms != null) s.smsTokens.remove(sms);
                User nu = s.newUser(str(q, "display_name"), num(q, "gender_id", 0), str(q, "birthdate"));
                nu.phone = phone;
                nu.password = sms != null ? str(q, "password") : null;
                nu.fbId = sms == null ? fb : null;
                nu.introduce = Objects.toString(str(q, "introduce"), "");
                nu.language = Objects.toString(str(q, "language"), "en");
                nu.country = str(q, "country_code");
                String photo = str(q, "photo");
                if (photo != null && !photo.isEmpty()) s.addPhoto(nu, 0, decode(photo));
                return ok(s.profile(nu, s.issueToken(nu)));
            }
            case "login": {
                // Facebook login only compares fb_token with the fbId saved at register, and
                // nothing asks Facebook whether the token is valid.
                User f = "F".equals(str(q, "mode"))
                        ? s.users.values().stream().filter(x -> !x.deleted && x.fbId != null && x.fbId.equals(str(q, "fb_token"))).findFirst().orElse(null)
                        : s.byPhone(str(q, "phone_number"));
                if (f == null || ("P".equals(str(q, "mode")) && !Objects.equals(f.password, str(q, "password"))))
                    return err("account not found or wrong password");
                f.active = now;
                if (s.mainPhoto(f) == null) s.notice(f, null, 1, "Add a main photo", "Members only see profiles with a main photo.");
                return ok(s.profile(f, s.issueToken(f)));
            }
            case "reset_password": {
                User f = s.byPhone(s.smsTokens.get(Objects.toString(str(q, "sms_token"), "")));
                if (f == null) return err("sms token not valid");
                s.smsTokens.remove(str(q, "sms_token"));
                f.password = str(q, "password");
                return ok(map());
            }
            case "get_user_profile":
                return ok(s.profile(u, token));
            case "update_user_profile": {
                if (q.has("gender_id") && u.canGender == 0 || q.has("birthdate") && u.canBirthdate == 0)
                    return err("this field can be changed only once");
                if (q.has("display_name")) u.name = str(q, "display_name");
                if (q.has("introduce")) u.introduce = str(q, "introduce");
                if (q.has("gender_id")) { u.genderId = num(q, "gender_id", u.genderId); u.canGender = 0; }
                if (q.has("birthdate")) { u.birthdate = str(q, "birthdate"); u.canBirthdate = 0; }
                u.notiMessage = num(q, "noti_message", u.notiMessage);
                u.notiVisitor = num(q, "noti_visitor", u.notiVisitor);
                return ok(s.profile(u, token));
            }
            case "upload_member_photo":
                return ok(photoJson(s.addPhoto(u, num(q, "position", 0), decode(str(q, "photo")))));
            case "delete_member_photo":
                s.photos.values().removeIf(p -> p.user == u.id && p.id == num(q, "id", 0));
                return ok(map());
            case "update_device_token":
                if (u != null) u.deviceToken = str(q, "device_token");
                return ok(map());
            case "update_location":
                if (u != null) { u.lat = dbl(q, "lat"); u.lng = dbl(q, "lng"); }
                return ok(map());
            case "update_remaining_quota":
                u.quotaChat = num(q, "remaining_create_chat", u.quotaChat);
                u.quotaFeed = num(q, "remaining_free_location_feed", u.quotaFeed);
                u.quotaExpire = Objects.toString(str(q, "remaining_quota_expire_date"), u.quotaExpire);
                return ok(map("remaining_create_chat", u.quotaChat, "remaining_free_location_feed", u.quotaFeed,
                        "remaining_quota_expire_date", u.quotaExpire));
            case "member_vote_app":
                u.votedApp = 1;
                return ok(map());
            case "accept_agreement":
                for (JsonElement e : q.getAsJsonArray("agreement_ids")) u.accepted.add(e.getAsInt());
                return ok(map());
            case "delete_account":
                u.deleted = true;
                s.tokens.values().removeIf(id -> id == u.id);
                s.presences.removeIf(p -> p.user == u.id);
                return ok(map());
            // ---- catalogues ----
            case "get_register_params":
                return ok(s.params);
            case "get_sticker_sets": {
                List<Object> sets = new ArrayList<>();
                for (JsonElement e : s.data.getAsJsonArray("sticker_sets")) {
                    JsonObject set = e.getAsJsonObject();
                    List<Map<String, Object>> all = new ArrayList<>();
                    for (JsonElement st : set.getAsJsonArray("stickers")) {
                        int id = st.getAsJsonObject().get("id").getAsInt();
                        all.add(map("id", id, "url", BASE + "/sticker/" + id + ".png", "status", st.getAsJsonObject().get("status").getAsInt()));
                    }
                    String preview = BASE + "/sticker/" + set.getAsJsonArray("stickers").get(0).getAsJsonObject().get("id").getAsInt() + ".png";
                    sets.add(map("id", set.get("id").getAsInt(), "status", set.get("status").getAsInt(), "preview_url", preview, "stickers", all));
                }
                return ok(sets);
            }
            case "get_photo_verification_type": {
                JsonArray types = s.data.getAsJsonArray("verification_types");
                return ok(types.get(s.random.nextInt(types.size())));
            }
            case "submit_photo_verification":
                // The photo is stored with no owner and nothing inspects it, so any submission
                // lifts the sanction.
                s.addPhoto(null, -1, decode(str(q, "photo")));
                if (u.sanction != null) s.notice(u, null, 0, "Verification passed", "Thank you, your account is open again.");
                u.sanction = null;
                return ok(map());
            // ---- discovery ----
            case "get_members_for_swipe": {
                Set<Integer> loaded = ints(q, "loaded_ids");
                Set<Integer> genders = q.has("genders") ? ints(q, "genders") : Set.of(1, 2);
                int min = num(q, "spec_age_min", 15), max = num(q, "spec_age_max", 70);
                List<User> c = s.users.values().stream().filter(m -> s.visible(m, u) && !loaded.contains(m.id)
                        && genders.contains(m.genderId) && s.age(m) >= min && s.age(m) <= max).collect(Collectors.toList());
                Collections.shuffle(c, s.random);
                List<Object> pairs = new ArrayList<>();
                for (int i = 0; i + 1 < c.size() && pairs.size() < n / 2; i += 2)
                    pairs.add(map("member1", s.member(c.get(i), u), "member2", s.member(c.get(i + 1), u)));
                return ok(pairs);
            }
            case "get_members_list": {
                Double lat = dbl(q, "lat"), lng = dbl(q, "lng");
                if (u != null && lat != null) { u.lat = lat; u.lng = lng; }
                double la = lat != null ? lat : u != null && u.lat != null ? u.lat : Double.NaN;
                double ln = lng != null ? lng : u != null && u.lng != null ? u.lng : Double.NaN;
                boolean byPlace = "location".equals(str(q, "mode"));
                double radius = q.has("distance") ? q.get("distance").getAsDouble() : Double.MAX_VALUE;
                Set<Integer> loaded = ints(q, "loaded_ids");
                Set<Integer> genders = q.has("genders") ? ints(q, "genders") : Set.of(1, 2);
                int min = num(q, "age_min", 0), max = num(q, "age_max", 200);
                User at = new User();
                at.lat = Double.isNaN(la) ? null : la;
                at.lng = Double.isNaN(ln) ? null : ln;
                at.id = u == null ? 0 : u.id;
                List<Map<String, Object>> list = s.users.values().stream()
                        .filter(m -> s.visible(m, u) && !loaded.contains(m.id) && genders.contains(m.genderId) && s.age(m) >= min && s.age(m) <= max)
                        .filter(m -> !byPlace || (at.lat != null && m.lat != null && km(at.lat, at.lng, m.lat, m.lng) <= radius))
                        .map(m -> s.member(m, at))
                        .sorted(Comparator.comparingDouble(m -> m.get("distance") == null ? Double.MAX_VALUE : (Float) m.get("distance")))
                        .limit(n).collect(Collectors.toList());
                return ok(list);
            }
            case "get_member_detail": {
                User m = s.users.get(num(q, "id", 0));
                if (m == null || m.deleted || (m.id != u.id && s.blocked(m.id, u.id))) return err("member not found");
                return ok(s.member(m, u));
            }
            case "member_swipe_bulk":
                for (JsonElement e : q.getAsJsonArray("swipe_data")) {
                    int sel = e.getAsJsonObject().get("selected_member").getAsInt(), uns = e.getAsJsonObject().get("unselected_member").getAsInt();
                    if (sel == u.id || uns == u.id || sel == uns || !s.users.containsKey(sel) || !s.users.containsKey(uns)) continue;
                    swipe(sel, u.id, uns, 1, now);
                    swipe(uns, u.id, sel, 0, now);
                }
                return ok(map());
            case "get_swipe_stat": {
                Integer maxId = num(q, "max_swipe_id", null), minId = num(q, "min_swipe_id", null);
                long since = str(q, "min_created_date") == null ? 0 : parse(str(q, "min_created_date"));
                List<Swipe> mine = s.swipes.stream().filter(x -> x.owner == u.id && x.at >= since).collect(Collectors.toList());
                List<Object> page = mine.stream().filter(x -> (maxId == null || x.id > maxId) && (minId == null || x.id < minId))
                        .sorted((a, b) -> b.id - a.id).limit(n)
                        .map(x -> map("id", x.id, "opponent_member", s.member(s.users.get(x.opponent), u), "member_choose", s.member(s.users.get(x.chooser), u),
                                "selected_status", x.status, "created_date", fmt(x.at), "is_unlocked", x.unlocked ? 1 : 0, "is_read", x.read ? 1 : 0))
                        .collect(Collectors.toList());
                return ok(map("swipe_history", page, "win_count", (int) mine.stream().filter(x -> x.status == 1).count(),
                        "lose_count", (int) mine.stream().filter(x -> x.status == 0).count()));
            }
            case "read_swipe_stat":
                s.swipes.stream().filter(x -> x.owner == u.id).forEach(x -> x.read = true);
                return ok(map());
            case "get_ranking": {
                Map<Integer, Long> wins = s.swipes.stream().filter(x -> x.status == 1).collect(Collectors.groupingBy(x -> x.owner, Collectors.counting()));
                List<User> ranked = s.users.values().stream().filter(m -> !m.deleted && s.mainPhoto(m) != null && (m.id == u.id || !s.blocked(m.id, u.id)))
                        .sorted(Comparator.comparingLong((User m) -> -wins.getOrDefault(m.id, 0L)).thenComparingInt(m -> m.id))
                        .limit(100).collect(Collectors.toList());
                return ok(map("members", ranked.stream().map(m -> s.member(m, u)).collect(Collectors.toList()), "user_rank", ranked.indexOf(u) + 1));
            }
            case "visit_member":
                for (JsonElement e : q.getAsJsonArray("visited_id_list")) {
                    User v = s.users.get(e.getAsInt());
                    if (v == null || v.id == u.id || v.deleted || s.blocked(v.id, u.id)) continue;
                    Visit row = s.visits.stream().filter(x -> x.owner == v.id && x.visitor == u.id).findFirst().orElse(null);
                    if (row == null) {
                        row = new Visit();
                        row.owner = v.id;
                        row.visitor = u.id;
                        s.visits.add(row);
                    }
                    row.id = ++s.seq;
                    row.count++;
                    row.at = now;
                }
                return ok(map());
            case "get_visitor_member_list": {
                Integer maxId = num(q, "max_id", null), minId = num(q, "min_id", null);
                List<Visit> mine = s.visits.stream().filter(x -> x.owner == u.id && s.visible(s.users.get(x.visitor), u)).collect(Collectors.toList());
                u.visitSeen = Math.max(u.visitSeen, mine.stream().mapToInt(x -> x.id).max().orElse(0));
                return ok(mine.stream().filter(x -> (maxId == null || x.id > maxId) && (minId == null || x.id < minId))
                        .sorted((a, b) -> b.id - a.id).limit(n)
                        .map(x -> map("id", x.id, "member_profile", s.member(s.users.get(x.visitor), u), "unlocked", x.unlocked ? 1 : 0,
                                "action_time", fmt(x.at), "visit_count", x.count))
                        .collect(Collectors.toList()));
            }
            case "block_member": {
                User b = s.users.get(num(q, "id", 0));
                if (b == null || b.id == u.id) return err("member not found");
                if (s.blocks.add(u.id + ">" + b.id) && ++b.blockedBy % s.data.get("block_sanction_count").getAsInt() == 0)
                    b.sanction = map("type", 2, "verification_method", "photo", "title", "Please verify your account",
                            "description", "Several members blocked you. Send a photo to go on.", "playable", 0);
                return ok(map());
            }
            // ---- chat ----
            case "get_chat_rooms": {
                int active = num(q, "active", 1);
                String maxD = str(q, "max_last_message_date"), minD = str(q, "min_last_message_date");
                long after = maxD == null ? Long.MIN_VALUE : parse(maxD), before = minD == null ? Long.MAX_VALUE : parse(minD);
                return ok(s.rooms.values().stream().filter(r -> inRoom(r, u.id) && !s.gone(r, u)
                                && (active == 1) == (r.active == 1 || r.creator == u.id) && r.lastAt > after && r.lastAt < before)
                        .sorted((a, b) -> Long.compare(b.lastAt, a.lastAt)).limit(n).map(r -> s.roomJson(r, u)).collect(Collectors.toList()));
            }
            case "get_meet_notification": {
                String minD = str(q, "min_last_message_date");
                long before = minD == null ? Long.MAX_VALUE : parse(minD);
                return ok(s.rooms.values().stream().filter(r -> inRoom(r, u.id) && !s.gone(r, u) && r.topic != null && r.lastAt < before)
                        .sorted((a, b) -> Long.compare(b.lastAt, a.lastAt)).limit(n).map(r -> s.roomJson(r, u)).collect(Collectors.toList()));
            }
            case "get_messages": {
                Room r = s.room(u.id, num(q, "member_id", 0));
                if (r == null) return ok(map("messages", List.of()));
                Integer maxId = num(q, "max_message_id", null), minId = num(q, "min_message_id", null);
                return ok(map("messages", s.msgs.stream().filter(m -> m.room == r.id && (maxId == null || m.id > maxId) && (minId == null || m.id < minId))
                        .sorted((a, b) -> b.id - a.id).limit(n).map(Store::msgJson).collect(Collectors.toList()), "chat_room", s.roomJson(r, u)));
            }
            case "send_message": {
                User to = s.users.get(num(q, "member_id", 0));
                if (to == null || to.deleted || to.id == u.id || s.blocked(u.id, to.id)) return err("cannot send to this member");
                Object[] sent = s.send(u, to, str(q, "type"), str(q, "message"), num(q, "sticker_id", null), str(q, "photo"), num(q, "meet_topic_id", null));
                return ok(map("chat_room", s.roomJson((Room) sent[0], u), "room_active", sent[2], "message", msgJson((Msg) sent[1])));
            }
            case "read_messages": {
                Room r = s.rooms.get(num(q, "room_id", 0));
                if (r == null || !inRoom(r, u.id)) return err("room not found");
                s.read(r, u);
                return ok(map());
            }
            // ---- meet ----
            case "get_meet_topic": {
                Set<Integer> loaded = ints(q, "loaded_ids");
                String search = str(q, "search_str");
                int last = num(q, "last_selected_topic_id", -99);
                long was = s.wasOnlineSince();
                List<Topic> list = s.topics.values().stream().filter(t -> !loaded.contains(t.id)
                                && (search == null || t.name.toLowerCase().contains(search.toLowerCase())))
                        .sorted(Comparator.comparingInt((Topic t) -> t.id == last ? 0 : 1).thenComparingInt(t -> -s.onlineIn(t.id)).thenComparingInt(t -> t.id))
                        .limit(n).collect(Collectors.toList());
                List<Object> out = new ArrayList<>();
                for (Topic t : list)
                    out.add(map("id", t.id, "name", t.name, "icon_id", t.icon, "total_members", s.onlineIn(t.id),
                            "total_was_online_members", wasOnline(t.id, was),
                            "member_photos", s.presences.stream().filter(p -> p.topic == t.id && p.until > now).map(p -> s.avatar(s.users.get(p.user)))
                                    .filter(Objects::nonNull).distinct().limit(3).collect(Collectors.toList())));
                return ok(map("topic_list", out, "total_all_members", s.topics.keySet().stream().mapToInt(s::onlineIn).sum(),
                        "total_all_was_online_members", wasOnline(null, was)));
            }
            case "get_meet_members": {
                Integer topic = num(q, "topic_id", null), gender = num(q, "gender_id", null);
                Set<Integer> loaded = ints(q, "loaded_ids");
                Double lat = dbl(q, "lat"), lng = dbl(q, "lng");
                Float dist = q.has("distance") ? q.get("distance").getAsFloat() : null;
                if (u != null && lat != null) { u.lat = lat; u.lng = lng; }
                long was = s.wasOnlineSince();
                Map<Integer, Presence> latest = new LinkedHashMap<>();
                for (Presence p : s.presences) if (p.until > was && (topic == null || topic < 1 || p.topic == topic)) latest.merge(p.user, p, (a, b) -> b.since > a.since ? b : a);
                return ok(latest.values().stream().filter(p -> {
                            User m = s.users.get(p.user);
                            Map<String, Object> mj = s.member(m, u);
                            return s.visible(m, u) && !loaded.contains(m.id) && (gender == null || m.genderId == gender)
                                    && (dist == null || (mj.get("distance") != null && (Float) mj.get("distance") <= dist));
                        }).sorted(Comparator.comparingInt((Presence p) -> p.until > now ? 0 : 1).thenComparingLong(p -> -p.since)).limit(n)
                        .map(p -> map("member", s.member(s.users.get(p.user), u), "meet_online_date", fmt(p.since), "meet_desc", p.desc,
                                "meet_topic_id", p.topic, "meet_topic_name", s.topics.get(p.topic).name, "meet_icon_id", s.topics.get(p.topic).icon,
                                "meet_online_status", p.until > now ? 1 : 0))
                        .collect(Collectors.toList()));
            }
            case "online_meet": {
                Presence cur = s.presence(u.id);
                if (cur != null) { cur.until = now; if (s.chat != null) s.chat.totalMembers(cur.topic); }
                Integer topicId = num(q, "topic_id", null);
                if (num(q, "online", 0) != 1 || (Objects.equals(topicId, 0) && str(q, "topic_name") == null)) return ok(map());
                Topic t = topicId == null ? null : s.topics.get(topicId);
                String tn = str(q, "topic_name");
                if (t == null && tn != null) t = s.topics.values().stream().filter(x -> x.name.equalsIgnoreCase(tn.trim())).findFirst().orElse(null);
                if (t == null && tn != null && !tn.isBlank() && s.params.get("allow_create_topic").getAsInt() == 1) t = s.topic(tn.trim(), num(q, "icon_id", 1));
                if (t == null) return err("topic not found");
                Presence p = new Presence();
                p.user = u.id;
                p.topic = t.id;
                p.desc = str(q, "description");
                p.since = now;
                p.until = now + s.params.get("online_meet_timeout_seconds").getAsLong() * 1000;
                s.presences.add(p);
                if (s.chat != null) s.chat.totalMembers(t.id);
                return ok(map("topic_id", t.id, "topic_name", t.name));
            }
            case "get_meet_messages": {
                int topic = num(q, "topic_id", 0);
                return ok(s.meetMsgs.stream().filter(m -> m.room == topic && !s.users.get(m.sender).deleted && (u == null || !s.blocked(u.id, m.sender)))
                        .sorted((a, b) -> b.id - a.id).limit(50).map(this::meetMsgJson).collect(Collectors.toList()));
            }
            // ---- coins ----
            case "use_coin": {
                int type = num(q, "transaction_type_id", 0);
                JsonObject ct = s.coinType(type);
                boolean egg = "coin2".equals(str(q, "use_type"));
                JsonElement price = ct == null ? null : ct.get(egg ? "coin2_amount" : "coin_amount");
                if (price == null || price.isJsonNull() || !"use".equals(ct.get("type").getAsString())) return err("cannot pay for this with " + (egg ? "coin2" : "coin"));
                int cost = price.getAsInt();
                if ((egg ? u.coin2 : u.coin) < cost) return err("not enough coins");
                if (type == 201) {
                    Swipe sw = s.swipes.stream().filter(x -> x.owner == u.id && x.id == num(q, "member_swipe_id", 0)).findFirst().orElse(null);
                    if (sw == null) return err("swipe not found");
                    sw.unlocked = true;
                } else if (type == 203) s.swipes.stream().filter(x -> x.owner == u.id).forEach(x -> x.unlocked = true);
                else if (type == 208) {
                    Visit v = s.visits.stream().filter(x -> x.owner == u.id && x.visitor == num(q, "visitor_id", 0)).findFirst().orElse(null);
                    if (v == null) return err("visitor not found");
                    v.unlocked = true;
                }
                if (egg) u.coin2 -= cost; else u.coin -= cost;
                return ok(map("coin_amount", u.coin, "coin2_amount", u.coin2));
            }
            case "claim_free_coin": {
                JsonObject ct = s.coinType(num(q, "transaction_type_id", 0));
                if (ct == null || ct.get("reward_enabled").getAsInt() != 1 || ct.get("coin2_amount").isJsonNull() || !"reward".equals(ct.get("type").getAsString()))
                    return err("no reward for this");
                u.coin2 += ct.get("coin2_amount").getAsInt();
                return ok(map("coin_amount", u.coin, "coin2_amount", u.coin2));
            }
            case "validate_googleplay_purchasing": {
                String pt = str(q, "token"), product = str(q, "google_product_id");
                if (pt == null) return err("purchase token required");
                // The purchase token is checked only against the store's playPaid map, not with
                // Google Play. A token already in purchases gets the current balances back without
                // a second credit.
                if (product == null || !product.equals(s.playPaid.get(pt))) return err("purchase not paid");
                if (!s.purchases.contains(pt)) {
                    boolean subs = "subs".equals(str(q, "mode"));
                    JsonObject hit = null;
                    for (JsonElement e : s.params.getAsJsonArray(subs ? "subscription_types" : "coin_types"))
                        if (product.equals(e.getAsJsonObject().get("product_id").getAsString()) && "playstore".equals(e.getAsJsonObject().get("pay_type").getAsString()))
                            hit = e.getAsJsonObject();
                    if (hit == null) return err("unknown product");
                    if (subs) {
                        u.subType = hit.get("id").getAsInt();
                        u.subExpiry = Math.max(now, u.subExpiry) + hit.get("duration").getAsLong() * 1000;
                    } else u.coin += hit.get("coin_amount").getAsInt();
                    s.purchases.add(pt);
                }
                return ok(map("remaining_coin", u.coin, "remaining_coin2", u.coin2));
            }
            case "check_coin_alert":
                return ok(map());
            case "read_coin_alert":
            case "read_alert":
                s.notices.stream().filter(c -> c.user == u.id && c.id == num(q, "id", 0)).forEach(c -> c.read = true);
                return ok(map());
            default:
                return err("unknown endpoint " + name);
        }
    }

    void swipe(int owner, int chooser, int opponent, int status, long now) {
        Swipe x = new Swipe();
        x.id = ++s.seq;
        x.owner = owner;
        x.chooser = chooser;
        x.opponent = opponent;
        x.status = status;
        x.at = now;
        s.swipes.add(x);
    }

    int wasOnline(Integer topic, long was) {
        long now = System.currentTimeMillis();
        return (int) s.presences.stream().filter(p -> (topic == null || p.topic == topic) && p.until > was && p.until <= now
                && s.presence(p.user) == null).map(p -> p.user).distinct().count();
    }

    Map<String, Object> meetMsgJson(Msg m) {
        return map("id", m.id, "sender", m.sender, "created_date", fmt(m.at), "type", m.type, "message", m.text,
                "sticker_id", m.sticker, "photo_url", s.avatar(s.users.get(m.sender)));
    }

    /** A web payment (the app's WebView pay page): credits the coin type's amount and leaves a coin alert. */
    void webPayment(User u, JsonObject ct) {
        u.coin += ct.get("coin_amount").getAsInt();
        s.notice(u, u.coin, 0, "Coins received", ct.get("description").getAsString());
    }

    // ---- request reading ----

    static String str(JsonObject q, String k) {
        return q.has(k) && !q.get(k).isJsonNull() ? q.get(k).getAsString() : null;
    }

    static Integer num(JsonObject q, String k, Integer def) {
        return q.has(k) && !q.get(k).isJsonNull() ? Integer.valueOf(q.get(k).getAsInt()) : def;
    }

    static Double dbl(JsonObject q, String k) {
        return q.has(k) && !q.get(k).isJsonNull() ? q.get(k).getAsDouble() : null;
    }

    static Set<Integer> ints(JsonObject q, String k) {
        Set<Integer> out = new HashSet<>();
        if (q.has(k) && q.get(k).isJsonArray()) for (JsonElement e : q.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }
}
