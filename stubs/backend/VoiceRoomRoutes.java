// Stand-in backend: the voice chat rooms (wangsheng-voicechat/*): the room index, changing a room's settings,
// entering and leaving it, its nine mike seats (take, leave, apply and approve, invite, lock, mute, clear), audience,
// managers, mute list, gifts (each seat's value, and the gift's banner, 92), contribution ranking and share links. Changes reach the room's users as RTM messages {type, data} on the
// room's channel (or to one user), as the app's RTM listener turns them into its page events 400..420 (92 into 6000092). A family's
// room is the record FamilyRoutes creates (voiceChatRoom/create); a few rooms without a family are seeded.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;

import backend.Backend.ApiError;
import backend.Backend.Req;
import com.tencent.imsdk.v2.IMServer;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class VoiceRoomRoutes {
    static final int USER = 0, MANAGER = 1, OWNER = 2;

    static final class Audience {
        final int id, userId; final Room room; int authType; boolean present, muteMike, muted; long contribution, kickedUntil;
        Audience(int id, int userId, Room room) { this.id = id; this.userId = userId; this.room = room; }
    }

    static final class Seat {
        final int id, order; int status; long reward; Audience audience;
        Seat(int id, int order) { this.id = id; this.order = order; }
    }

    /** A room: its settings live in record (the family's room record, or its own for a seeded room). */
    static final class Room {
        final int id, ownerId; final Map<String, Object> record; final FamilyRoutes.Family family;
        final List<Seat> seats = new ArrayList<>();
        final Map<Integer, Audience> audiences = new LinkedHashMap<>();
        final List<Audience> applies = new ArrayList<>();
        Room(int id, int ownerId, Map<String, Object> record, FamilyRoutes.Family family) {
            this.id = id; this.ownerId = ownerId; this.record = record; this.family = family;
            IMServer.createRoomGroup(channel());
        }
        String channel() { return "voicechat_" + id; }
        String str(String k) { Object v = record.get(k); return v == null ? null : String.valueOf(v); }
        int num(String k) { Object v = record.get(k); return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v)); }
        boolean muteAll() { return Boolean.parseBoolean(str("muteAll")); }
    }

    static final Map<Integer, Room> rooms = new TreeMap<>();
    private static final Map<Integer, Audience> audienceById = new HashMap<>();
    private static final Map<Integer, Seat> seatById = new HashMap<>();
    private static final Map<String, RtmChannel> channels = new HashMap<>();
    private static RtmClient rtm;
    private static int nextRoom = 6000, nextAudience = 1, nextSeat = 1;

    static void register() {
        seed();
        sync("voiceChatRoom/page", r -> {
            List<Object> list = new ArrayList<>();
            for (Room room : all()) {
                if (room.num("status") != 1) continue;
                List<Object> avatars = new ArrayList<>();
                for (Seat s : room.seats) if (s.audience != null) avatars.add(user(s.audience.userId).avatar);
                list.add(map("id", room.id, "name", room.str("name"), "avatar", room.str("avatar"), "audienceNum", present(room).size(),
                        "status", 1, "mikeAvatar", avatars));
            }
            return ((Map<?, ?>) Backend.page(list, r)).get("records");
        });
        sync("voiceChatRoom/modify", r -> {
            Room room = room(r.integer("id", 0));
            need(room, r.user.id, MANAGER);
            for (String k : new String[]{"status", "name", "notification"}) if (r.params.containsKey(k)) room.record.put(k, r.params.get(k));
            if (r.str("avatar") != null) room.record.put("avatar", FamilyRoutes.avatar(r.str("avatar")));
            if (r.str("background") != null) room.record.put("backgroundFid", r.str("background"));
            if (r.params.containsKey("applyMode")) {
                room.record.put("applyMode", r.integer("applyMode", 0));
                push(room, 406, room.num("applyMode"));
            }
            if (r.params.containsKey("muteAll")) {
                room.record.put("muteAll", Boolean.parseBoolean(r.str("muteAll")));
                push(room, 410, room.muteAll());
            }
            push(room, 400, null);
            return OK;
        });
        sync("voiceChatRoom/join", r -> {
            Room room = room(r.integer("roomId", 0));
            Audience a = audience(room, r.user.id);
            long wait = a.kickedUntil - System.currentTimeMillis() / 1000;
            if (wait > 0) throw new ApiError(131005, "您已被踢出语聊房");
            if (room.num("status") != 1 && a.authType == USER) throw new ApiError(73008, "房间未公开");
            a.present = true;
            counted(room);
            Map<String, Object> info = info(room, a);
            info.put("joinNotice", map("userId", r.user.id, "userName", r.user.name, "avatar", r.user.avatar, "rtmChannelId", room.channel()));
            return info;
        });
        sync("voiceChatRoom/roomInfo", r -> {
            Room room = room(r.integer("roomId", 0));
            return info(room, audience(room, r.user.id));
        });
        sync("voiceChatRoom/leave", r -> {
            Room room = room(r.integer("roomId", 0));
            Audience a = audience(room, r.user.id);
            leave(a);
            return info(room, a);
        });
        sync("voiceChatRoom/sendMsg", r -> {
            Room room = room(r.integer("roomId", 0));
            Audience a = audience(room, r.user.id);
            if (a.muted) throw new ApiError(10017, "您已被禁言");
            return map("msg", r.str("msg"), "audience", audience(a));
        });
        sync("voiceChatRoom/reward", r -> {
            Room room = room(r.integer("roomId", 0));
            int giftId = r.integer("giftId", r.integer("warehouseId", 0)), qty = r.integer("qty", 1);
            GiftRoutes.give(r.user, giftId, qty, r.str("toUserIds"), "true".equals(r.str("have")), room.id, 1, 0, "");
            // each receiver on a seat: the seat's value rises by what the receiver got
            for (String id : r.str("toUserIds").split(","))
                for (Seat s : room.seats)
                    if (s.audience != null && s.audience.userId == Integer.parseInt(id.trim())) {
                        s.reward += (long) (Integer) GiftRoutes.gifts.get(giftId).get("amount") * qty;
                        push(room, 419, map("mikeId", s.id, "rewardAmount", s.reward));
                    }
            // each receiver: the room sees who gave what (92, the app's 6000092, its gift banner)
            Map<String, Object> gift = GiftRoutes.gifts.get(giftId);
            for (String id : r.str("toUserIds").split(","))
                push(room, 92, map("sender", r.user.basic(), "receiverId", Integer.parseInt(id.trim()), "gift",
                        map("id", giftId, "name", gift.get("name"), "icon", gift.get("icon")), "qty", qty, "times", r.integer("times", 1)));
            return map("expireTime", 300, "times", r.integer("times", 1));
        });
        Backend.route("personal/generic/shareVoiceChat", r -> {
            synchronized (VoiceRoomRoutes.class) {
                Room room = room(r.integer("roomId", 0));
                String url = Backend.url() + "static/voicechat/" + room.id;
                long now = System.currentTimeMillis();
                return Arrays.asList(map("id", room.id, "title", room.str("name"), "text", "邀请你进入语聊房【" + room.str("name") + "】我要加入",
                        "icon", room.str("avatar"), "url", url, "timestamp", now),
                        map("id", room.id, "title", "快来" + room.str("name") + "聊天", "text", room.str("notification"), "icon", room.str("avatar"),
                                "url", url, "timestamp", now));
            }
        });
        sync("voiceChatAudience/audienceList", r -> {
            Room room = room(r.integer("roomId", 0));
            List<Audience> list = present(room);
            list.sort((x, y) -> Long.compare(y.contribution, x.contribution));
            List<Object> out = new ArrayList<>();
            for (Audience a : list) out.add(audience(a));
            return Backend.page(out, r);
        });
        sync("voiceChatAudience/vipList", r -> {
            List<Object> out = new ArrayList<>();
            for (Audience a : present(room(r.integer("roomId", 0)))) if (user(a.userId).vipLevel > 0) out.add(audience(a));
            return Backend.page(out, r);
        });
        sync("voiceChatAudience/functionList", r -> {
            Room room = room(r.integer("roomId", 0));
            return functions(audience(room, r.user.id), audience(room, r.integer("userId", 0)));
        });
        sync("voiceChatAudience/adminList", r -> {
            List<Object> out = new ArrayList<>();
            for (Audience a : room(r.integer("roomId", 0)).audiences.values()) if (a.authType == MANAGER) out.add(entity(a));
            return Backend.page(out, r);
        });
        sync("voiceChatAudience/muteList", r -> {
            List<Object> out = new ArrayList<>();
            for (Audience a : room(r.integer("roomId", 0)).audiences.values()) if (a.muted) out.add(entity(a));
            return Backend.page(out, r);
        });
        sync("voiceChatAudience/applyList", r -> {
            List<Object> out = new ArrayList<>();
            for (Audience a : room(r.integer("roomId", 0)).applies) out.add(entity(a));
            return Backend.page(out, r);
        });
        sync("voiceChatAudience/applyForMike", r -> {
            Room room = room(r.integer("roomId", 0));
            Audience a = audience(room, r.user.id);
            room.applies.remove(a);
            if (!Boolean.parseBoolean(r.str("undo"))) {
                if (seatOf(a) != null) throw new ApiError(1000, "你已经在麦上了");
                room.applies.add(a);
            }
            push(room, 417, room.applies.size());
            return OK;
        });
        sync("voiceChatAudience/handleMikeApplication", r -> {
            Audience a = byAudience(r.integer("audienceId", 0));
            Room room = a.room;
            need(room, r.user.id, MANAGER);
            if (!room.applies.remove(a)) throw new ApiError(1000, "申请已处理");
            boolean grant = Boolean.parseBoolean(r.str("grant"));
            if (grant) take(a, freeSeat(room));
            else pushTo(a.userId, 413, false);
            push(room, 417, room.applies.size());
            return null;
        });
        sync("voiceChatAudience/inviteForMike", r -> {
            Audience a = byAudience(r.integer("audienceId", 0));
            need(a.room, r.user.id, MANAGER);
            if (seatOf(a) != null) throw new ApiError(1000, "对方已经在麦上了");
            pushTo(a.userId, 405, r.user.id);
            return null;
        });
        sync("voiceChatAudience/grantInvite", r -> {
            Room room = room(r.integer("roomId", 0));
            Audience a = audience(room, r.user.id);
            if (Boolean.parseBoolean(r.str("grant"))) take(a, freeSeat(room));
            else pushTo(r.integer("inviter", 0), 414, map("grant", false, "name", r.user.name));
            return OK;
        });
        sync("voiceChatAudience/kick", r -> {
            Audience a = byAudience(r.integer("audienceId", 0));
            need(a.room, r.user.id, Math.max(MANAGER, a.authType + 1));
            leave(a);
            a.kickedUntil = System.currentTimeMillis() / 1000 + 600;
            pushTo(a.userId, 418, "你已被踢出房间");
            return OK;
        });
        sync("voiceChatAudience/mute", r -> {
            Audience a = byAudience(r.integer("audienceId", 0));
            need(a.room, r.user.id, Math.max(MANAGER, a.authType + 1));
            a.muted = Boolean.parseBoolean(r.str("mute"));
            return OK;
        });
        sync("voiceChatAudience/setAdmin", r -> {
            Audience a = byAudience(r.integer("audienceId", 0));
            need(a.room, r.user.id, OWNER);
            boolean set = Boolean.parseBoolean(r.str("set"));
            a.authType = set ? MANAGER : USER;
            pushTo(a.userId, 412, set);
            return null;
        });
        sync("voiceChatAudience/contributionRank", r -> {
            Room room = room(r.integer("roomId", 0));
            // what each user gave in the room: type 2 today, 3 this week (from Monday), else all time
            int type = r.integer("type", 1);
            LocalDate today = LocalDate.now();
            long since = type == 2 || type == 3 ? (type == 2 ? today : today.with(DayOfWeek.MONDAY)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() : 0;
            Map<Audience, Long> given = new HashMap<>();
            for (Map<String, Object> g : GiftRoutes.sent)
                if (g.get("voiceRoom").equals(room.id) && (Long) g.get("time") >= since) given.merge(audience(room, (Integer) g.get("from")), (Long) g.get("value"), Long::sum);
            List<Audience> list = new ArrayList<>();
            for (Audience a : given.keySet()) if (given.get(a) > 0) list.add(a);
            list.sort((x, y) -> Long.compare(given.get(y), given.get(x)));
            List<Object> out = new ArrayList<>();
            Audience me = audience(room, r.user.id);
            for (Audience a : list) out.add(basic(a, given.get(a)));
            return map("list", out, "mine", basic(me, given.getOrDefault(me, 0L)), "myRank", list.indexOf(me) + 1);
        });
        sync("voiceChatMike/takeMike", r -> {
            Seat s = seatById.get(r.integer("mikeId", 0));
            if (s == null) throw new ApiError(1000, "麦位不存在");
            Room room = roomOf(s);
            Audience a = audience(room, r.user.id);
            if (room.num("applyMode") == 1 && a.authType == USER) throw new ApiError(1000, "当前为申请上麦模式");
            if (s.order == 0 && a.authType == USER) throw new ApiError(1000, "只有族长和管理员才能上主持人麦位");
            take(a, s);
            return null;
        });
        sync("voiceChatMike/leaveMike", r -> {
            Room room = room(r.integer("roomId", 0));
            Seat s = seatOf(audience(room, r.user.id));
            if (s == null) throw new ApiError(1000, "你不在麦上");
            free(s);
            return OK;
        });
        sync("voiceChatMike/clearMike", r -> {
            Audience a = byAudience(r.integer("audienceId", 0));
            need(a.room, r.user.id, MANAGER);
            Seat s = seatOf(a);
            if (s == null) throw new ApiError(1000, "对方不在麦上");
            free(s);
            pushTo(a.userId, 411, "你被管理员抱下麦");
            return OK;
        });
        sync("voiceChatMike/mikeMute", r -> {
            Audience a = byAudience(r.integer("audienceId", 0));
            need(a.room, r.user.id, MANAGER);
            a.muteMike = Boolean.parseBoolean(r.str("mute"));
            Seat s = seatOf(a);
            if (s != null) push(a.room, a.muteMike ? 403 : 404, seat(s));
            return OK;
        });
        sync("voiceChatMike/mikeSwitch", r -> {
            Seat s = seatById.get(r.integer("mikeId", 0));
            if (s == null) throw new ApiError(1000, "麦位不存在");
            Room room = roomOf(s);
            need(room, r.user.id, MANAGER);
            s.status = Boolean.parseBoolean(r.str("enable")) ? 0 : 1;
            push(room, 407, seat(s));
            return OK;
        });
        sync("voiceChatMike/mikeList", r -> {
            List<Object> out = new ArrayList<>();
            for (Seat s : room(r.integer("roomId", 0)).seats) if (s.audience != null) out.add(seat(s));
            return ((Map<?, ?>) Backend.page(out, r)).get("records");
        });
    }

    /** A token route of this area (path under wangsheng-voicechat/) run under one lock. */
    private static void sync(String path, Backend.Handler h) {
        Backend.route("wangsheng-voicechat/" + path, r -> {
            synchronized (VoiceRoomRoutes.class) { return h.handle(r); }
        });
    }

    private static void seed() {
        List<User> men = new ArrayList<>();
        for (User u : Backend.users.values()) if (u.gender == 1) men.add(u);
        for (User u : men) {
            int id = nextRoom++;
            room(id, u.id, map("id", id, "familyId", 0, "name", u.name + "的语聊房", "avatar", u.avatar,
                    "notification", "欢迎来到" + u.name + "的语聊房，文明聊天哦~", "status", 1, "applyMode", 0, "muteAll", false, "audienceNum", 0), null);
        }
    }

    /** A new room with its nine seats (order 0 is the host's). */
    private static Room room(int id, int ownerId, Map<String, Object> record, FamilyRoutes.Family family) {
        Room room = new Room(id, ownerId, record, family);
        for (int i = 0; i < 9; i++) {
            Seat s = new Seat(nextSeat++, i);
            seatById.put(s.id, s);
            room.seats.add(s);
        }
        rooms.put(id, room);
        return room;
    }

    /** Every room, the families' rooms made so far included. */
    private static List<Room> all() {
        for (FamilyRoutes.Family f : FamilyRoutes.families.values()) {
            if (f.room == null || rooms.containsKey((int) Double.parseDouble(String.valueOf(f.room.get("id"))))) continue;
            int owner = 0;
            for (FamilyRoutes.Member m : f.members.values()) if (m.role == FamilyRoutes.PATRIARCH) owner = m.userId;
            room((int) Double.parseDouble(String.valueOf(f.room.get("id"))), owner, f.room, f);
        }
        return new ArrayList<>(rooms.values());
    }

    private static Room room(int id) throws ApiError {
        if (!rooms.containsKey(id)) all();
        Room room = rooms.get(id);
        if (room == null) throw new ApiError(71000, "房间不存在");
        return room;
    }

    private static Room roomOf(Seat s) {
        for (Room room : rooms.values()) if (room.seats.contains(s)) return room;
        return null;
    }

    private static User user(int id) {
        User u = Backend.users.get(id);
        return u != null ? u : new User(id);
    }

    /** The user's record in the room, made on first contact: the owner (or patriarch) owns it, a family's vice or elder manages it. */
    private static Audience audience(Room room, int userId) {
        Audience a = room.audiences.get(userId);
        if (a == null) {
            a = new Audience(nextAudience++, userId, room);
            FamilyRoutes.Member m = room.family == null ? null : room.family.members.get(userId);
            a.authType = userId == room.ownerId ? OWNER : m != null && m.role <= FamilyRoutes.ELDER ? MANAGER : USER;
            room.audiences.put(userId, a);
            audienceById.put(a.id, a);
        }
        return a;
    }

    private static Audience byAudience(int id) throws ApiError {
        Audience a = audienceById.get(id);
        if (a == null) throw new ApiError(1000, "用户不在房间");
        return a;
    }

    private static List<Audience> present(Room room) {
        List<Audience> list = new ArrayList<>();
        for (Audience a : room.audiences.values()) if (a.present) list.add(a);
        return list;
    }

    private static void need(Room room, int userId, int role) throws ApiError {
        if (audience(room, userId).authType < role) throw new ApiError(1000, "没有权限");
    }

    private static Seat seatOf(Audience a) {
        for (Seat s : a.room.seats) if (s.audience == a) return s;
        return null;
    }

    /** The first open, free seat after the host's. */
    private static Seat freeSeat(Room room) throws ApiError {
        for (Seat s : room.seats) if (s.order > 0 && s.status == 0 && s.audience == null) return s;
        throw new ApiError(1000, "麦位已满");
    }

    private static void take(Audience a, Seat s) throws ApiError {
        if (s.status == 1) throw new ApiError(1000, "麦位已锁定");
        if (s.audience != null && s.audience != a) throw new ApiError(1000, "麦位已有人");
        Seat old = seatOf(a);
        if (old != null) free(old);
        a.room.applies.remove(a);
        s.audience = a;
        push(a.room, 401, seat(s));
    }

    private static void free(Seat s) {
        Room room = s.audience.room;
        s.audience = null;
        push(room, 402, seat(s));
    }

    private static void leave(Audience a) {
        Seat s = seatOf(a);
        if (s != null) free(s);
        a.room.applies.remove(a);
        a.present = false;
        counted(a.room);
    }

    /** The room's audience count changed. */
    private static void counted(Room room) {
        room.record.put("audienceNum", present(room).size());
        push(room, 415, present(room).size());
    }

    private static Map<String, Object> info(Room room, Audience a) {
        List<Object> mikes = new ArrayList<>();
        for (Seat s : room.seats) mikes.add(seat(s));
        return map("id", room.id, "familyId", room.num("familyId"), "family", room.family == null ? null : map("memberAmount", room.family.members.size()),
                "name", room.str("name"), "avatar", room.str("avatar"), "background", room.str("background"), "backgroundFid", room.str("backgroundFid"),
                "notification", room.str("notification"), "status", room.num("status"), "applyMode", room.num("applyMode"),
                "muteAll", room.muteAll(), "audienceNum", present(room).size(), "unhandleApply", a.authType > USER ? room.applies.size() : 0,
                "imId", room.channel(), "rtcToken", "rtc-" + room.id, "rtcChannelId", room.channel(), "rtmChannelId", room.channel(),
                "audience", audience(a), "mikes", mikes);
    }

    private static Map<String, Object> seat(Seat s) {
        return map("id", s.id, "type", 0, "status", s.status, "order", s.order, "rewardAmount", s.reward,
                "audience", s.audience == null ? null : audience(s.audience));
    }

    private static Map<String, Object> audience(Audience a) {
        User u = user(a.userId);
        return map("id", a.id, "userId", a.userId, "name", u.name, "avatar", u.avatar, "gender", u.gender, "authType", a.authType,
                "muteMike", a.muteMike, "verified", u.verified, "isFamilyMember", a.room.family != null && a.room.family.members.containsKey(a.userId), "contribution", a.contribution,
                "vipIcon", "", "richLevelIcon", "", "vipVoiceChatIcon", "");
    }

    private static Map<String, Object> entity(Audience a) {
        User u = user(a.userId);
        return map("id", a.id, "userId", a.userId, "name", u.name, "avatar", u.avatar, "vipIcon", "", "richLevelIcon", "");
    }

    private static Map<String, Object> basic(Audience a, long contribution) {
        Map<String, Object> m = user(a.userId).basic();
        m.put("contribution", contribution);
        return m;
    }

    /** What the caller may do to the target on the user card (ids as the room screen reads them). */
    private static List<Object> functions(Audience me, Audience target) {
        List<Object> list = new ArrayList<>();
        boolean onMike = seatOf(target) != null;
        if (me == target) {
            add(list, 11, "主页");
            if (onMike) add(list, 16, "下麦");
            return list;
        }
        if (me.authType == OWNER) add(list, target.authType == MANAGER ? 2 : 1, target.authType == MANAGER ? "取消管理员" : "设为管理员");
        if (me.authType >= MANAGER && me.authType > target.authType) {
            if (onMike) {
                add(list, target.muteMike ? 4 : 3, target.muteMike ? "开麦" : "闭麦");
                add(list, 6, "抱下麦");
            } else add(list, 5, "邀请上麦");
            add(list, target.muted ? 8 : 7, target.muted ? "取消禁言" : "禁言");
            add(list, 9, "踢出房间");
        }
        add(list, 10, "@TA");
        add(list, 11, "主页");
        add(list, 12, "私信");
        add(list, 13, "关注");
        add(list, 15, "举报");
        return list;
    }

    private static void add(List<Object> list, int id, String name) {
        list.add(map("id", id, "name", name, "icon", ""));
    }

    /** The server's own RTM client, which is in every room's channel. */
    private static RtmClient rtm() {
        if (rtm == null) {
            rtm = RtmClient.createInstance(null, "", new RtmClientListener() {
                @Override public void onConnectionStateChanged(int state, int reason) {}
                @Override public void onMessageReceived(RtmMessage message, String peerId) {}
                @Override public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {}
                @Override public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {}
                @Override public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId) {}
                @Override public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId) {}
                @Override public void onTokenExpired() {}
                @Override public void onPeersOnlineStatusChanged(Map<String, Integer> status) {}
            });
            rtm.login(null, "voicechat-server", null);
        }
        return rtm;
    }

    private static String event(int type, Object data) {
        return Backend.GSON.toJson(map("type", type, "data", data));
    }

    /** An event to everyone in the room's RTM channel. */
    private static void push(Room room, int type, Object data) {
        RtmChannel channel = channels.get(room.channel());
        if (channel == null) {
            channel = rtm().createChannel(room.channel(), new RtmChannelListener() {
                @Override public void onMemberCountUpdated(int count) {}
                @Override public void onMessageReceived(RtmMessage message, RtmChannelMember member) {}
                @Override public void onMemberJoined(RtmChannelMember member) {}
                @Override public void onMemberLeft(RtmChannelMember member) {}
            });
            channel.join(null);
            channels.put(room.channel(), channel);
        }
        channel.sendMessage(rtm().createMessage(event(type, data)), null);
    }

    /** An event to one user. */
    private static void pushTo(int userId, int type, Object data) {
        rtm().sendMessageToPeer(String.valueOf(userId), rtm().createMessage(event(type, data)), null, null);
    }
}
