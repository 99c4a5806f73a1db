// Stand-in backend: the party rooms (party/*, on the room host NetUrl.BASE_URL_ROOM): create, find and edit a
// room, open and end a party, enter and leave, the mike queue and the six guest seats, seat and mike bans,
// members, admins, mute, kick (10 minutes out), the black list (kept out until removed), the authority lists
// the menus show, the gifts given and the contribution list built from them. The room number is the owner's
// user id. Notices to one user go as RTM peer messages from "0" ({type, data}, as CustomRtmClientListener reads), notices
// to the room (a receiver's new charm, a new contribution, a gift's banner) to the room's RTM channel.
// Register after GiftRoutes: the party's send/gifts route replaces GiftRoutes' to count contributions.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;

import backend.Backend.ApiError;
import backend.Backend.Req;
import com.tencent.imsdk.v2.IMServer;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class PartyRoutes {
    static final int OWNER = 1, ADMIN = 2, SEATS = 6;

    static final class Room {
        final User owner; String name, notice, avatarUrl; int status; boolean showCar = true; int popularity;
        final Set<Integer> admins = new LinkedHashSet<>(), black = new LinkedHashSet<>(), audience = new LinkedHashSet<>(),
                queue = new LinkedHashSet<>(), muted = new LinkedHashSet<>();
        final Map<Integer, Long> kicked = new LinkedHashMap<>();
        /** Seat 0 is the owner; 1..6 the guests (user id or null) and each seat's status (0 free, 1 open, 2 mike banned, 3 locked). */
        final Integer[] seat = new Integer[SEATS + 1];
        final int[] seatStatus = new int[SEATS + 1];
        Live live;
        Room(User owner) { this.owner = owner; IMServer.createRoomGroup(im()); }
        int number() { return owner.id; }
        String im() { return "party_" + owner.id; }
    }

    /** One party: its contributions (giver -> coins) and charm (receiver -> coins). */
    static final class Live {
        final int id, roomNumber; final long start = System.currentTimeMillis(); long end; int popularity;
        final Map<Integer, Integer> contribution = new LinkedHashMap<>(), charm = new LinkedHashMap<>();
        Live(int id, int roomNumber) { this.id = id; this.roomNumber = roomNumber; }
    }

    static final Map<Integer, Room> rooms = new TreeMap<>();
    static final Map<Integer, Live> lives = new TreeMap<>();
    private static int nextLive = 1;
    private static RtmClient rtm;
    private static final Map<String, RtmChannel> channels = new HashMap<>();
    private static Room seeded;
    private static RtcEngine hostRtc;

    /** The number of the user's party while it is on, else 0 (what the home cards show as partyId). */
    static synchronized int liveRoomOf(int userId) {
        Room room = rooms.get(userId);
        return room != null && room.status == 1 ? room.number() : 0;
    }

    static void register() {
        seed();
        sync("party/room/create", r -> {
            if (rooms.containsKey(r.user.id)) throw new ApiError(4001001, "您已创建过房间");
            Room room = new Room(r.user);
            edit(room, r);
            rooms.put(room.number(), room);
            return info(room);
        });
        sync("party/room/find", r -> info(room(r)));
        sync("party/room/update", r -> {
            Room room = owned(r);
            edit(room, r);
            if (r.params.containsKey("showCar")) room.showCar = Boolean.parseBoolean(r.str("showCar"));
            return info(room);
        });
        sync("party/broadcast/record/live", r -> {
            Room room = owned(r);
            if (room.status == 2) throw new ApiError(41011, "您的房间已被封禁，请联系客服");
            if (room.status != 1) {
                room.status = 1;
                room.live = new Live(nextLive++, room.number());
                lives.put(room.live.id, room.live);
                room.audience.clear();
                room.queue.clear();
                Arrays.fill(room.seat, null);
                Arrays.fill(room.seatStatus, 0);
            }
            room.seat[0] = room.owner.id;
            room.seatStatus[0] = 1;
            return liveInfo(room.live, room.owner.id);
        });
        sync("party/broadcast/record/lower", r -> {
            Room room = owned(r);
            Live live = room.live;
            if (room.status != 1 || live == null) throw new ApiError(4001003, "派对已结束");
            live.end = System.currentTimeMillis();
            room.status = 0;
            room.live = null;
            room.audience.clear();
            room.queue.clear();
            Arrays.fill(room.seat, null);
            return liveInfo(live, room.owner.id);
        });
        sync("party/broadcast/record/lower/record", r -> {
            Live live = lives.get(r.integer("id", 0));
            if (live == null) throw new ApiError(4001003, "派对记录不存在");
            return liveInfo(live, r.integer("mikeUserId", r.user.id));
        });
        sync("party/pUser/get/into/room", r -> {
            Room room = room(r);
            int uid = r.user.id;
            if (room.status != 1) throw new ApiError(4001003, "派对已结束");
            if (room.black.contains(uid)) throw new ApiError(4001011, "您已被房主拉黑，无法进入该房间");
            Long until = room.kicked.get(uid);
            if (until != null && until > System.currentTimeMillis()) throw new ApiError(4001010, "您已被踢出该房间");
            if (room == seeded) onAir(room);
            if (room.audience.add(uid)) {
                room.popularity++;
                room.live.popularity++;
            }
            return audience(room, r.user);
        });
        sync("party/pUser/exit/room", r -> {
            Room room = room(r);
            leave(room, r.user.id);
            return audience(room, r.user);
        });
        sync("party/pUser/person/detail", r -> member(room(r), user(r.integer("targetUserId", 0))));
        sync("party/pUser/visitor/list", r -> {
            Room room = rooms.get(nested(r, "roomNumber"));
            if (room == null) throw new ApiError(4001000, "查无此房间");
            List<Object> list = new ArrayList<>();
            for (int id : room.audience) list.add(member(room, user(id)));
            return Backend.page(list, r);
        });
        sync("party/pUser/mute", r -> {
            Room room = manage(roomByIm(r.str("imId")), r.user);
            if ("true".equals(r.str("mute"))) room.muted.add(r.integer("targetUserId", 0));
            else room.muted.remove(r.integer("targetUserId", 0));
            return OK;
        });
        sync("party/function/getAuthority", PartyRoutes::authority);

        sync("party/mike/apply", r -> {
            Room room = live(r);
            room.queue.add(r.user.id);
            push(room.owner.id, 65, null);
            return mike(r.user.id, 0, 0);
        });
        sync("party/mike/cancel", r -> {
            Room room = liveById(r.integer("roomLiveId", 0));
            room.queue.remove(r.user.id);
            return mike(r.user.id, 0, 0);
        });
        sync("party/mike/list", r -> {
            Room room = live(r);
            List<Object> list = new ArrayList<>();
            for (int id : room.queue) list.add(member(room, user(id)));
            return list;
        });
        // type 1 invites a user to a seat, 2 grants a queued user a seat, 3 takes a guest off the mike
        sync("party/mike/operation", r -> {
            Room room = manage(live(r), r.user);
            int target = r.integer("mikeUserId", 0), type = r.integer("type", 0);
            if (type == 3) {
                int n = seatOf(room, target);
                if (n <= 0) throw new ApiError(4001004, "该用户不在麦上");
                room.seat[n] = null;
                push(target, 75, map("partyInfo", mike(target, n, 0)));
                return OK;
            }
            if (!room.audience.contains(target)) throw new ApiError(4001005, "该用户不在房间");
            if (seatOf(room, target) >= 0) throw new ApiError(4001006, "该用户已在麦上");
            int n = freeSeat(room, r.integer("number", 0));
            if (type == 2) {
                if (!room.queue.remove(target)) throw new ApiError(4001007, "该用户未申请连麦");
                push(target, 66, map("partyInfo", mike(target, n, 0)));
            } else {
                push(target, 63, map("partyInfo", mike(target, n, 0)));
            }
            return OK;
        });
        sync("party/mike/success", r -> {
            Room room = live(r);
            int uid = r.integer("mikeUserId", r.user.id);
            if (!room.audience.contains(uid)) throw new ApiError(4001005, "您不在房间中");
            int n = seatOf(room, uid);
            if (n < 0) {
                n = freeSeat(room, r.integer("number", 0));
                room.seat[n] = uid;
                if (room.seatStatus[n] == 0) room.seatStatus[n] = 1;
            }
            room.queue.remove(uid);
            return mike(uid, n, 0);
        });
        sync("party/mike/close", r -> {
            Room room = liveById(r.integer("roomLiveId", 0));
            int uid = r.integer("mikeUserId", r.user.id), n = seatOf(room, uid);
            if (n > 0) {
                room.seat[n] = null;
                if (room.seatStatus[n] == 1) room.seatStatus[n] = 0;
            }
            return mike(uid, Math.max(n, 0), 0);
        });
        sync("party/room/live/monitor/list", r -> {
            Room room = room(r);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= SEATS; i++) list.add(map("number", i, "status", room.seatStatus[i]));
            return list;
        });
        seatRoute("party/room/live/monitor/ban/seat", 3);
        seatRoute("party/room/live/monitor/lift/a/ban/seat", 0);
        seatRoute("party/room/live/monitor/ban/mike", 2);
        seatRoute("party/room/live/monitor/lift/a/ban/mike", 1);

        sync("party/room/admin/list", r -> {
            Room room = room(r);
            List<Object> list = new ArrayList<>();
            for (int id : room.admins) list.add(member(room, user(id)));
            return list;
        });
        sync("party/room/admin/settings", r -> {
            Room room = owned(r);
            int target = r.integer("targetUserId", 0);
            if (target == room.owner.id) throw new ApiError(4001008, "不能设置房主");
            room.admins.add(user(target).id);
            push(target, 80, map("partyInfo", map("userId", target, "type", ADMIN)));
            return OK;
        });
        sync("party/room/admin/cancel/settings", r -> {
            Room room = owned(r);
            int target = r.integer("targetUserId", 0);
            room.admins.remove(target);
            push(target, 84, map("partyInfo", map("userId", target, "type", 0)));
            return OK;
        });
        sync("party/black/list", r -> {
            Room room = room(r);
            List<Object> list = new ArrayList<>();
            for (int id : room.black) list.add(member(room, user(id)));
            return Backend.page(list, r);
        });
        sync("party/black/create", r -> {
            Room room = manage(room(r), r.user);
            int target = user(r.integer("blackUserId", 0)).id;
            if (target == room.owner.id || target == r.user.id) throw new ApiError(4001008, "不能拉黑该用户");
            room.black.add(target);
            return OK;
        });
        sync("party/black/delete", r -> {
            Room room = manage(room(r), r.user);
            int target = r.integer("blackUserId", 0);
            room.black.remove(target);
            room.kicked.remove(target); // the kick that put them out with the black list ends with it
            return OK;
        });
        // type 1 puts the user out of the room; they may come back after 10 minutes (unless black-listed)
        sync("party/room/opera/log/operation", r -> {
            Room room = manage(room(r), r.user);
            int target = r.integer("operationId", 0);
            if (target == room.owner.id || target == r.user.id) throw new ApiError(4001008, "不能踢出该用户");
            if (r.integer("type", 1) == 1) {
                leave(room, target);
                room.kicked.put(target, System.currentTimeMillis() + 10 * 60_000L);
                push(target, 81, "您已被踢出房间");
            }
            return OK;
        });
        sync("party/room/live/gift/records/send/gifts", r -> {
            Room room = liveById(r.integer("roomLiveId", 0));
            Live live = room.live;
            int giftId = r.integer("giftId", 0), qty = r.integer("qty", 1);
            String to = r.str("toUserIds");
            GiftRoutes.give(r.user, giftId, qty, to, "true".equals(r.str("have")));
            Map<String, Object> gift = GiftRoutes.gifts.get(giftId);
            int price = (Integer) gift.get("amount") * qty;
            String[] ids = to.split(",");
            live.contribution.merge(r.user.id, price * ids.length, Integer::sum);
            for (String id : ids) {
                int uid = Integer.parseInt(id.trim());
                live.charm.merge(uid, price, Integer::sum);
                // a receiver on a seat (0 the owner) shows the new charm under their picture
                if (seatOf(room, uid) >= 0) pushRoom(room, 85, map("partyInfo", member(room, user(uid))));
                // the gift's banner on every screen in the room: who gave whom what, and how many (1037, PresentNotice),
                // in the VIP style (barrageType 1) from a VIP
                pushRoom(room, 1037, map("sender", r.user.basic(), "receiverId", uid, "receiverName", user(uid).name,
                        "gift", map("giftId", giftId, "name", gift.get("name"), "icon", gift.get("icon"), "num", qty, "barrageType", r.user.vipLevel > 0 ? 1 : 0)));
            }
            // the room's row of top contributors reloads
            pushRoom(room, 86, null);
            return map("expireTime", 300, "times", r.integer("times", 1));
        });
        sync("party/room/live/gift/records/contribution/list", r -> {
            Live live = lives.get(nested(r, "roomLiveId"));
            List<Object> list = new ArrayList<>();
            if (live != null) {
                Room room = rooms.get(live.roomNumber);
                live.contribution.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                    Map<String, Object> m = member(room, Backend.users.get(e.getKey()));
                    m.put("contributionValue", e.getValue());
                    list.add(m);
                });
            }
            return Backend.page(list, r);
        });
    }

    private static void sync(String path, Backend.Handler h) {
        Backend.route(path, r -> {
            synchronized (PartyRoutes.class) { return h.handle(r); }
        });
    }

    /** A seat ban or lift: the room's owner or an admin sets seat `number` to status. */
    private static void seatRoute(String path, int status) {
        sync(path, r -> {
            Room room = manage(live(r), r.user);
            int n = r.integer("number", 0);
            if (n < 1 || n > SEATS) throw new ApiError(4001009, "座位不存在");
            if (status == 3 && room.seat[n] != null) throw new ApiError(4001009, "麦上有人，不能封座");
            room.seatStatus[n] = status == 1 && room.seat[n] == null ? 0 : status;
            return OK;
        });
    }

    private static void seed() {
        User host = Backend.users.get(100002);
        if (host == null) return;
        Room room = new Room(host);
        room.name = host.name + "的派对";
        room.notice = "欢迎来到派对，文明聊天";
        room.avatarUrl = host.avatar;
        room.status = 1;
        room.live = new Live(nextLive++, room.number());
        lives.put(room.live.id, room.live);
        room.seat[0] = host.id;
        room.seatStatus[0] = 1;
        rooms.put(room.number(), room);
        seeded = room;
    }

    /** The seeded party's host has no phone here: the server keeps them on air in the party's RTC channel, as an owner's phone is. */
    private static void onAir(Room room) {
        if (hostRtc == null) {
            hostRtc = RtcEngine.create(null, "", new IRtcEngineEventHandler() { });
            hostRtc.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            hostRtc.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
        hostRtc.joinChannel(null, String.valueOf(room.number()), null, room.owner.id); // refused while on air already
    }

    private static void edit(Room room, Req r) {
        if (r.str("name") != null) room.name = r.str("name");
        if (r.str("notice") != null) room.notice = r.str("notice");
        String avatar = r.str("avatar");
        if (avatar != null && avatar.startsWith("http")) room.avatarUrl = avatar;
        else if (room.avatarUrl == null) room.avatarUrl = room.owner.avatar;
    }

    /** A number from the "params" object a page request nests its query in. */
    private static int nested(Req r, String key) {
        Object p = r.params.get("params");
        Object v = p instanceof Map ? ((Map<?, ?>) p).get(key) : null;
        return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
    }

    private static Room room(Req r) throws ApiError {
        Room room = rooms.get(r.integer("roomNumber", 0));
        if (room == null) throw new ApiError(4001000, "查无此房间");
        return room;
    }

    private static Room roomByIm(String im) throws ApiError {
        for (Room room : rooms.values()) if (room.im().equals(im)) return room;
        throw new ApiError(4001000, "查无此房间");
    }

    private static Room live(Req r) throws ApiError {
        Room room = room(r);
        if (room.status != 1) throw new ApiError(4001003, "派对已结束");
        return room;
    }

    private static Room liveById(int liveId) throws ApiError {
        Live live = lives.get(liveId);
        Room room = live == null ? null : rooms.get(live.roomNumber);
        if (room == null || room.live != live) throw new ApiError(4001003, "派对已结束");
        return room;
    }

    private static Room owned(Req r) throws ApiError {
        Room room = room(r);
        if (room.owner != r.user) throw new ApiError(4001002, "只有房主可以操作");
        return room;
    }

    private static Room manage(Room room, User u) throws ApiError {
        if (room.owner != u && !room.admins.contains(u.id)) throw new ApiError(4001002, "没有权限");
        return room;
    }

    private static User user(int id) throws ApiError {
        User u = Backend.users.get(id);
        if (u == null) throw new ApiError(1001, "用户不存在");
        return u;
    }

    private static void leave(Room room, int uid) {
        room.audience.remove(uid);
        room.queue.remove(uid);
        int n = seatOf(room, uid);
        if (n > 0) room.seat[n] = null;
    }

    private static int seatOf(Room room, int uid) {
        for (int i = 0; i <= SEATS; i++) if (room.seat[i] != null && room.seat[i] == uid) return i;
        return -1;
    }

    /** The seat asked for when it is free and open, else the first such seat. */
    private static int freeSeat(Room room, int wanted) throws ApiError {
        if (wanted >= 1 && wanted <= SEATS && room.seat[wanted] == null && room.seatStatus[wanted] != 3) return wanted;
        for (int i = 1; i <= SEATS; i++) if (room.seat[i] == null && room.seatStatus[i] != 3) return i;
        throw new ApiError(4001009, "麦位已满");
    }

    private static int type(Room room, int uid) {
        return uid == room.owner.id ? OWNER : room.admins.contains(uid) ? ADMIN : 0;
    }

    private static int rank(int type) {
        return type == OWNER ? 2 : type == ADMIN ? 1 : 0;
    }

    private static Map<String, Object> info(Room room) {
        return map("roomNumber", room.number(), "roomLiveId", room.live == null ? 0 : room.live.id, "userId", room.owner.id,
                "userName", room.owner.name, "name", room.name, "notice", room.notice, "avatarUrl", room.avatarUrl, "status", room.status,
                "showCar", room.showCar, "popularity", room.popularity, "imId", room.im(), "rtcToken", "", "rtmChannelId", room.im());
    }

    /** A user as the room shows them: seat (0 owner), seat and mike state, charm and contribution of this party. */
    private static Map<String, Object> member(Room room, User u) {
        int n = seatOf(room, u.id);
        Live live = room.live;
        // Every member card here reports isFollow as false, even when ChatRoutes has recorded a
        // follow, so a follow never shows on a party card.
        return map("partyUserBasic", u.basic(), "number", n < 0 ? null : n, "numberStatus", n < 0 ? 0 : room.seatStatus[n],
                "mikeStatus", n < 0 ? 0 : 3, "charmValue", live == null ? 0 : live.charm.getOrDefault(u.id, 0),
                "contributionValue", live == null ? 0 : live.contribution.getOrDefault(u.id, 0), "userType", type(room, u.id), "isFollow", false);
    }

    private static Map<String, Object> audience(Room room, User u) {
        return map("roomNumber", room.number(), "roomLiveId", room.live == null ? 0 : room.live.id, "type", type(room, u.id),
                "partyUserBasic", u.basic(), "partyRoom", info(room),
                "joinNotice", map("userId", u.id, "userName", u.name, "avatar", u.avatar, "carName", "", "carAnim", "", "type", 0));
    }

    private static Map<String, Object> mike(int uid, int number, int type) {
        return map("userId", uid, "number", number, "type", type);
    }

    private static Map<String, Object> liveInfo(Live live, int userId) {
        Room room = rooms.get(live.roomNumber);
        long end = live.end == 0 ? System.currentTimeMillis() : live.end, s = (end - live.start) / 1000;
        int total = 0;
        for (int v : live.charm.values()) total += v;
        Map<String, Object> roomLive = map("id", live.id, "roomNumber", live.roomNumber, "userId", room.owner.id, "room", info(room),
                "uerBasic", room.owner.basic(), "status", live.end == 0 ? 1 : 0, "popularity", live.popularity, "income", total,
                "startTime", (int) (live.start / 1000), "endTime", (int) (live.end / 1000),
                "duration", String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        return map("roomLive", roomLive, "charmValue", live.charm.getOrDefault(userId, 0), "totalCharmValue", total);
    }

    /** authType 1: the "more" menu; 2: the card of targetUserId; 3: the owner's menu for free seat seatId. */
    private static Object authority(Req r) throws ApiError {
        Room room = room(r);
        int me = r.user.id, target = r.integer("targetUserId", 0), seatId = r.integer("seatId", 0), myType = type(room, me);
        List<Object> list = new ArrayList<>();
        switch (r.integer("authType", 1)) {
            case 1:
                if (myType == OWNER) add(list, 1, "房间设置", 2, "结束派对");
                else if (seatOf(room, me) > 0) add(list, 24, "下麦旁听", 17, "投诉房间", 3, "退出房间");
                else add(list, 17, "投诉房间", 3, "退出房间");
                break;
            case 2:
                if (target == me) break;
                int seat = seatOf(room, target), targetType = type(room, user(target).id);
                if (rank(myType) > rank(targetType)) {
                    if (myType == OWNER) add(list, targetType == ADMIN ? 7 : 6, targetType == ADMIN ? "取消管理" : "设为管理");
                    if (seat > 0) add(list, 15, "抱下麦", room.seatStatus[seat] == 2 ? 9 : 8, room.seatStatus[seat] == 2 ? "解除禁麦" : "禁麦");
                    else if (room.audience.contains(target)) add(list, 14, "邀请上麦");
                    add(list, room.muted.contains(target) ? 12 : 11, room.muted.contains(target) ? "解除禁言" : "禁言", 10, "踢出房间", 20, "拉黑");
                }
                add(list, 21, "送礼物", 23, "举报");
                break;
            case 3:
                if (myType == 0 || seatId < 1 || seatId > SEATS) break;
                add(list, 14, "邀请上麦", room.seatStatus[seatId] == 3 ? 27 : 26, room.seatStatus[seatId] == 3 ? "解封座位" : "封禁座位");
                break;
        }
        return list;
    }

    private static void add(List<Object> list, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) list.add(map("functionId", idText[i], "functionText", idText[i + 1], "icon", ""));
    }

    /** Sends {type, data} to the user's RTM client from the server's own client "0". */
    private static void push(int userId, int type, Object data) {
        rtm().sendMessageToPeer(String.valueOf(userId), rtm.createMessage(Backend.GSON.toJson(map("type", type, "data", data))), null, null);
    }

    /** Sends {type, data} to everyone in the room's RTM channel (its rtmChannelId), which client "0" joins. */
    private static void pushRoom(Room room, int type, Object data) {
        RtmChannel channel = channels.computeIfAbsent(room.im(), id -> {
            RtmChannel c = rtm().createChannel(id, listener(RtmChannelListener.class));
            c.join(null);
            return c;
        });
        channel.sendMessage(rtm.createMessage(Backend.GSON.toJson(map("type", type, "data", data))), null);
    }

    private static RtmClient rtm() {
        if (rtm == null) {
            rtm = RtmClient.createInstance(null, "", listener(RtmClientListener.class));
            rtm.login(null, "0", null);
        }
        return rtm;
    }

    /** A listener that ignores every event. */
    static <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(PartyRoutes.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }
}
