// Stand-in backend: the live part (wangsheng-live/*): anchor application, opening and closing a live, the
// live lists, entering and leaving, barrage, audience/admin/black lists, kick and mute, contribution, the
// watch-time red packet, guests on the mike, PK and the share info. A live room belongs to its anchor (roomId = anchor's
// user id). Room notices go out as the IM server would send them: custom IM messages {type: event code, data}
// to the room's group or to one user (see LiveBarrageFragment).
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.route;

import backend.Backend.ApiError;
import backend.Backend.Req;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class LiveRoutes {
    static final class Room {
        final int id;
        int liveId, status, watchs;
        boolean leave, applied;
        String title;
        long startedAt, diamonds;
        final Set<Integer> audience = new LinkedHashSet<>(), admins = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>(), muted = new LinkedHashSet<>();
        final Map<Integer, Long> kicked = new ConcurrentHashMap<>(), contribution = new ConcurrentHashMap<>();
        final Map<Integer, Boolean> connects = new LinkedHashMap<>(); // applying guests -> on the mike
        Pk pk;

        Room(int id) { this.id = id; IMServer.createRoomGroup(im()); }
        String channel() { return "live_" + id; }
        String im() { return "live_im_" + id; }
    }

    static final class Pk {
        final int id, inviter, invitee, subject, limitTime, fineContent, fineTime;
        boolean accepted, ended;
        long startedAt;
        final Map<Integer, Long> scores = new ConcurrentHashMap<>();
        final Map<Integer, Map<Integer, Long>> contributions = new ConcurrentHashMap<>();

        Pk(int id, int inviter, int invitee, Req r) {
            this.id = id;
            this.inviter = inviter;
            this.invitee = invitee;
            subject = r.integer("subject", 1);
            limitTime = r.integer("limitTime", 1);
            fineContent = r.integer("fineContent", 1);
            fineTime = r.integer("fineTime", 1);
        }
        int other(int anchor) { return anchor == inviter ? invitee : inviter; }
    }

    static final Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    static final Map<Integer, Pk> pks = new ConcurrentHashMap<>();
    /** Who follows whom: the follows the chat routes keep (personal/other/follow). */
    static final Map<Integer, Set<Integer>> follows = ChatRoutes.follows;
    static final Map<Integer, Integer> redPackets = new ConcurrentHashMap<>(); // user -> packets got
    private static final String[] THEMES = {"才艺比拼", "唱歌", "跳舞"}, PUNISH = {"做鬼脸", "唱一首歌", "模仿动物"};
    private static int nextPk = 1;

    static void register() {
        seed();
        route("wangsheng-live/liveRoom/homeLives", r -> slice(lives(r.user, false), r));
        route("wangsheng-live/liveRoom/searchFocusLives", r -> slice(lives(r.user, true), r));
        route("wangsheng-live/liveRoom/recommendLives", r -> lives(r.user, false));
        route("wangsheng-live/liveRoom/searchRecommend", r -> lives(r.user, false));
        Backend.Handler condition = r -> map("status", !room(r.user.id).applied && !r.user.anchor, "realNameVerify", true,
                "realPersonVerify", true, "isRealName", r.user.verified, "isRealPerson", r.user.verified, "imageNum", 0, "videoNum", 0, "exampleVideos", new ArrayList<>());
        route("wangsheng-live/liveRoom/getLiveRoomCondition", condition);
        route("wangsheng-live/liveRoom/condition", condition);
        route("wangsheng-live/liveRoom/submitLiveRoomAudit", r -> {
            room(r.user.id).applied = true;
            r.user.anchor = true; // the stand-in's review passes at once
            return OK;
        });
        route("wangsheng-live/setting/getAnchorAuditStandards", r -> "直播内容健康向上，形象照清晰，无违规内容");
        route("wangsheng-live/liveRoom/info", r -> {
            int roomId = r.integer("roomId", 0);
            if (roomId == 0 && !r.user.anchor) throw new ApiError(41010, "您还不是主播，请先申请");
            Room room = roomId == 0 ? room(r.user.id) : existing(roomId);
            Map<String, Object> info = liveInfo(room, r.user);
            info.putAll(closeInfo(room));
            return info;
        });
        route("wangsheng-live/liveRoom/startLiveRoom", r -> {
            if (!r.user.anchor) throw new ApiError(41010, "您还不是主播，请先申请");
            Room room = room(r.user.id);
            room.status = 1;
            room.liveId = room.id * 1000 + (room.liveId % 1000) + 1;
            room.startedAt = System.currentTimeMillis();
            room.leave = false;
            room.watchs = 0;
            room.diamonds = 0;
            room.audience.clear();
            room.contribution.clear();
            room.connects.clear();
            return liveInfo(room, r.user);
        });
        route("wangsheng-live/liveRoom/leaveLiveRoom", r -> {
            Room room = room(r.user.id);
            Map<String, Object> close = closeInfo(room);
            if (room.pk != null) endPk(room.pk);
            room.status = 0;
            room.audience.clear();
            push(room.id, null, room.im(), 70000104, "直播已结束");
            return close;
        });
        route("wangsheng-live/liveRoom/anchorLeave", r -> {
            room(r.user.id).leave = "true".equals(r.str("leave"));
            return OK;
        });
        route("wangsheng-live/liveRoom/joinLiveRoom", r -> {
            Room room = null;
            for (Room x : rooms.values()) if (x.liveId == r.integer("liveId", -1)) room = x;
            if (room == null || room.status != 1) throw new ApiError(41013, "直播已结束");
            if (room.blacklist.contains(r.user.id)) throw new ApiError(41020, "您已被主播拉黑，无法进入直播间");
            Long until = room.kicked.get(r.user.id);
            if (until != null && until > System.currentTimeMillis()) throw new ApiError(41021, "您已被踢出直播间，请稍后再试");
            if (room.id != r.user.id && room.audience.add(r.user.id)) room.watchs++;
            Map<String, Object> info = liveInfo(room, r.user);
            Map<String, Object> notice = map("userId", r.user.id, "userName", r.user.name, "avatar", r.user.avatar, "rtmChannelId", room.channel());
            info.put("noticeGroup", notice);
            push(IMServer.ADMIN, null, room.im(), 71000004, notice); // everyone in the room sees the entrance, the anchor too
            return info;
        });
        route("wangsheng-live/liveRoom/cleanLiveRoom", r -> {
            // the app sends the live's id under roomId
            for (Room room : rooms.values())
                if (room.liveId == r.integer("roomId", -1)) {
                    room.audience.remove(r.user.id);
                    room.connects.remove(r.user.id);
                }
            return OK;
        });
        route("wangsheng-live/liveMessage/sendLiveRoomMessage", r -> {
            Room room = existing(r.integer("roomId", 0));
            if (room.muted.contains(r.user.id)) throw new ApiError(41030, "您已被禁言");
            String msg = r.str("message");
            if (msg == null || msg.trim().isEmpty()) throw new ApiError(41031, "请输入内容");
            return map("msg", msg.trim(), "liveUserBasic", basic(r.user, room), "showLabel", true);
        });
        route("wangsheng-live/liveUser/listAudienceLiveRoom", r -> {
            Room room = existing(r.integer("roomId", 0));
            return Backend.page(users(room.audience, room), r);
        });
        route("wangsheng-live/liveRoom/contribution", r -> Backend.page(ranked(existing(r.integer("roomId", 0))), r));
        route("wangsheng-live/liveRoom/obtainQualifyFollow", r -> {
            Room room = existing(r.integer("liveRoomId", 0));
            List<Object> vips = new ArrayList<>();
            for (Map<String, Object> u : users(room.audience, room)) if ((Integer) u.get("vipLevel") > 0) vips.add(u);
            return Backend.page(vips, r);
        });
        route("wangsheng-live/userRewardRecord/historicDeduction", r -> {
            Room room = existing(r.integer("roomId", 0));
            List<Map<String, Object>> list = ranked(room);
            int rank = 0;
            for (int i = 0; i < list.size(); i++) if (list.get(i).get("userId").equals(r.user.id)) rank = i + 1;
            return map("list", list, "mine", basic(r.user, room), "myRank", rank);
        });
        route("wangsheng-live/liveUser/getUserAuthority", r -> {
            Room room = existing(r.integer("liveId", 0));
            int target = r.integer("targetUserId", 0);
            boolean manager = room.id == r.user.id || room.admins.contains(r.user.id);
            List<Object> list = new ArrayList<>();
            list.add(authority(29, "主页"));
            if (target == r.user.id) return list;
            list.add(authority(21, "@TA"));
            boolean followed = follows.getOrDefault(r.user.id, new LinkedHashSet<>()).contains(target);
            list.add(followed ? authority(36, "取消关注") : authority(35, "关注"));
            if (manager && target != room.id) {
                if (room.id == r.user.id) list.add(room.admins.contains(target) ? authority(25, "取消房管") : authority(24, "设为房管"));
                list.add(authority(26, "踢出"));
                list.add(authority(27, "拉黑"));
                list.add(authority(30, "禁言"));
                list.add(authority(31, "解除禁言"));
            }
            return list;
        });
        route("wangsheng-live/liveRoom/setAdmin", r -> {
            Room room = existing(r.user.id);
            int target = r.integer("userId", 0);
            if ("1".equals(r.str("administratorStatus"))) room.admins.add(target);
            else room.admins.remove(target);
            return OK;
        });
        route("wangsheng-live/liveUser/administratorList", r -> {
            Room room = existing(r.integer("roomId", 0));
            return users(room.admins, room);
        });
        route("wangsheng-live/liveUser/optionBlackLiveUser", r -> {
            Room room = managed(r, r.integer("liveId", 0));
            int target = r.integer("userId", 0);
            if ("BLACK".equals(r.str("option"))) {
                room.blacklist.add(target);
                room.audience.remove(target);
            } else room.blacklist.remove(target);
            return OK;
        });
        route("wangsheng-live/liveUser/selectBlacklistUser", r -> {
            Room room = existing(r.integer("liveRoomId", 0));
            return slice(new ArrayList<>(users(room.blacklist, room)), r);
        });
        route("wangsheng-live/liveUser/kickOutRoom", r -> {
            Room room = managed(r, r.integer("roomId", 0));
            int target = r.integer("userId", 0);
            room.kicked.put(target, System.currentTimeMillis() + 10 * 60_000);
            room.audience.remove(target);
            push(room.id, target, null, 70000106, "您已被踢出直播间");
            return OK;
        });
        route("wangsheng-live/liveUser/muteLiveMic", r -> {
            Room room = managed(r, r.integer("roomId", 0));
            if ("true".equals(r.str("mute"))) room.muted.add(r.integer("userId", 0));
            else room.muted.remove(r.integer("userId", 0));
            return OK;
        });
        route("wangsheng-live/liveRoomRedEnvelope/sendEnvelop", r -> map("envelopeId", r.user.id, "canGet", redPackets.getOrDefault(r.user.id, 0) < 3));
        route("wangsheng-live/liveRoomRedEnvelope/redEnvelopReceive", r -> {
            int got = redPackets.getOrDefault(r.user.id, 0);
            if (got >= 3) throw new ApiError(41040, "今日红包已领完");
            redPackets.put(r.user.id, got + 1);
            int amount = 5 + got * 5;
            r.user.goldCoin += amount;
            return map("envelopeId", r.user.id, "amount", amount, "content", "观看直播红包", "from", "陌颜直播", "canGet", got + 1 < 3);
        });
        route("wangsheng-live/liveRoomRedEnvelope/rewardLiveRoomUser", r -> {
            Room room = existing(r.integer("roomId", 0));
            int giftId = r.integer("giftId", 0), qty = r.integer("qty", 1);
            GiftRoutes.give(r.user, giftId, qty, String.valueOf(room.id), "true".equals(r.str("backpack")), 0, 4, room.id, (String) liveRoom(room).get("title"));
            long value = (long) (Integer) GiftRoutes.gifts.get(giftId).get("amount") * qty;
            room.diamonds += value;
            User anchor = Backend.users.get(room.id);
            if (anchor != null) anchor.diamonds += value;
            room.contribution.merge(r.user.id, value, Long::sum);
            Pk pk = room.pk;
            if (pk != null && pk.accepted && !pk.ended) {
                pk.scores.merge(room.id, value, Long::sum);
                pk.contributions.computeIfAbsent(room.id, k -> new ConcurrentHashMap<>()).merge(r.user.id, value, Long::sum);
            }
            return map("expireTime", 30);
        });
        route("wangsheng-live/userFollow/recommendLiveRoom", r -> OK);
        route("wangsheng-live/liveRoom/deleteLiveRoomPhoto", r -> OK);
        route("wangsheng-live/live/shareLive", r -> {
            // [0] the invitation's words, %s where the app puts the room's link; [1] the share card
            Room room = existing(r.integer("roomId", 0));
            Map<String, Object> live = liveRoom(room);
            String title = (String) live.get("title"), url = Backend.url() + "static/live/" + room.id;
            long now = System.currentTimeMillis();
            return Arrays.asList(map("id", room.id, "title", title, "text", Backend.users.get(room.id).name + "正在直播，邀请你进入直播间%s", "icon", live.get("cover"), "url", url, "timestamp", now),
                    map("id", room.id, "title", "快来" + title + "看直播", "text", title + "正在直播", "icon", live.get("cover"), "url", url, "timestamp", now));
        });
        connectRoutes();
        pkRoutes();
    }

    /** Guests on the mike: an audience member applies, the anchor agrees or refuses, either ends it. */
    private static void connectRoutes() {
        route("wangsheng-live/connectLive/audienceConnection", r -> {
            Room room = existing(r.integer("anchorUserId", 0));
            room.connects.putIfAbsent(r.user.id, false);
            push(r.user.id, room.id, null, 710000011, null);
            return OK;
        });
        route("wangsheng-live/connectLive/audienceEnterpriseRemove", r -> {
            existing(r.integer("anchorUserId", 0)).connects.remove(r.user.id);
            return OK;
        });
        route("wangsheng-live/connectLive/audienceEnd", r -> {
            Room room = existing(r.integer("anchorUserId", 0));
            room.connects.remove(r.user.id);
            push(r.user.id, room.id, null, 710000015, null);
            return OK;
        });
        route("wangsheng-live/connectLive/getConnectionList", r -> {
            Room room = existing(r.integer("roomId", 0));
            List<Map<String, Object>> list = users(room.connects.keySet(), room);
            for (Map<String, Object> u : list) u.put("connect", room.connects.get(u.get("userId")));
            return list;
        });
        route("wangsheng-live/connectLive/connection", r -> existing(r.integer("anchorNeedUserId", 0)).connects.containsValue(true));
        route("wangsheng-live/connectLive/anchorAgree", r -> {
            int guest = r.integer("connectDataBasicId", 0);
            existing(r.user.id).connects.put(guest, true);
            push(r.user.id, guest, null, 710000012, null);
            return OK;
        });
        route("wangsheng-live/connectLive/anchorDisagree", r -> {
            int guest = r.integer("connectDataBasicId", 0);
            existing(r.user.id).connects.remove(guest);
            push(r.user.id, guest, null, 710000013, null);
            return OK;
        });
        route("wangsheng-live/connectLive/endConnect", r -> {
            int guest = r.integer("userId", 0);
            if (existing(r.user.id).connects.remove(guest) != null) push(r.user.id, guest, null, 710000014, null);
            return OK;
        });
    }

    /** PK: one anchor invites another; on agreement both relay their video to each other and gifts score. */
    private static void pkRoutes() {
        route("wangsheng-live/pk/getPkParams", r -> map(
                "pkTheme", options(THEMES, "1"), "pkTime", options(new String[]{"3", "5", "10"}, "2"),
                "pkContent", options(PUNISH, "3"), "pkPunishTime", options(new String[]{"1", "3", "5"}, "4")));
        route("wangsheng-live/pk/getAnchorLiving", r -> {
            List<Object> list = new ArrayList<>();
            for (Room room : rooms.values())
                if (room.status == 1 && room.id != r.user.id && room.pk == null) list.add(map("roomId", room.id, "user", basic(Backend.users.get(room.id), room)));
            return slice(list, r);
        });
        route("wangsheng-live/pk/inviteAnchor", r -> {
            Room self = existing(r.user.id), other = existing(r.integer("roomId", 0));
            if (self.status != 1 || other.status != 1) throw new ApiError(41050, "对方未在直播");
            if (other.pk != null || self.pk != null) throw new ApiError(41051, "对方正在PK中");
            Pk pk;
            synchronized (LiveRoutes.class) { pk = new Pk(nextPk++, self.id, other.id, r); }
            pks.put(pk.id, pk);
            push(self.id, other.id, null, 710000011, null);
            return OK;
        });
        route("wangsheng-live/pk/getInvites", r -> {
            List<Object> list = new ArrayList<>();
            for (Pk pk : pks.values())
                if (pk.invitee == r.user.id && !pk.accepted && !pk.ended) list.add(map("id", pk.id, "user", basic(Backend.users.get(pk.inviter), null)));
            return slice(list, r);
        });
        route("wangsheng-live/pk/getRequestPkInfo", r -> {
            Pk pk = pk(r);
            return map("inviter", side(pk, pk.inviter, -1), "invitee", side(pk, pk.invitee, -1), "invitePk", map("id", pk.id,
                    "subject", THEMES[(pk.subject - 1) % THEMES.length], "limitTime", minutes(pk.limitTime, "3", "5", "10"),
                    "fineContent", PUNISH[(pk.fineContent - 1) % PUNISH.length], "fineTime", minutes(pk.fineTime, "1", "3", "5")));
        });
        route("wangsheng-live/pk/agree", r -> {
            Pk pk = pk(r);
            if (pk.invitee != r.user.id || pk.accepted || pk.ended) throw new ApiError(41052, "邀请已失效");
            Room a = existing(pk.inviter), b = existing(pk.invitee);
            if (a.status != 1 || a.pk != null) throw new ApiError(41050, "对方已不在直播");
            pk.accepted = true;
            pk.startedAt = System.currentTimeMillis();
            a.pk = b.pk = pk;
            push(b.id, a.id, null, 710000018, map("inviteId", pk.id, "rtcChannelId", b.channel()));
            push(a.id, b.id, null, 710000018, map("inviteId", pk.id, "rtcChannelId", a.channel()));
            return OK;
        });
        route("wangsheng-live/pk/disagree", r -> {
            Pk pk = pk(r);
            pk.ended = true;
            push(pk.invitee, pk.inviter, null, 710000019, null);
            return OK;
        });
        route("wangsheng-live/pk/cancelConnect", r -> {
            endPk(pk(r));
            return OK;
        });
        route("wangsheng-live/pk/getPkInfo", r -> {
            Room room = existing(r.integer("roomId", 0));
            Pk pk = room.pk;
            if (pk == null) return map("type", room.connects.containsValue(true) ? 2 : 1, "PKing", false);
            long limit = minutes(pk.limitTime, 3, 5, 10) * 60, punish = minutes(pk.fineTime, 1, 3, 5) * 60;
            long gone = (System.currentTimeMillis() - pk.startedAt) / 1000;
            return map("type", 3, "PKing", true, "live", map("pkId", pk.id, "subject", THEMES[(pk.subject - 1) % THEMES.length],
                    "targetUser", basic(Backend.users.get(pk.other(room.id)), null), "inviter", side(pk, pk.inviter, -1),
                    "invitee", side(pk, pk.invitee, -1), "surplusTime", Math.max(0, limit - gone), "punishTime", punish));
        });
        route("wangsheng-live/pk/pkResult", r -> {
            Pk pk = pk(r);
            long a = pk.scores.getOrDefault(pk.inviter, 0L), b = pk.scores.getOrDefault(pk.invitee, 0L);
            return map("inviter", side(pk, pk.inviter, a == b ? 0 : a > b ? 1 : 2), "invitee", side(pk, pk.invitee, a == b ? 0 : b > a ? 1 : 2));
        });
        route("wangsheng-live/pk/getContributeRank", r -> {
            Pk pk = pk(r);
            List<Object> list = new ArrayList<>();
            pk.contributions.getOrDefault(r.integer("roomId", 0), new ConcurrentHashMap<>()).entrySet().stream()
                    .sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).forEach(e -> {
                        User u = Backend.users.get(e.getKey());
                        if (u != null) list.add(map("userId", u.id, "name", u.name, "avatar", u.avatar, "vipIcon", "", "richLevelIcon", "", "contribution", e.getValue()));
                    });
            return slice(list, r);
        });
    }

    /** Two seeded anchors are live, so the live list has rooms to show. */
    private static void seed() {
        for (User u : Backend.users.values()) {
            if (u.id % 2 != 0) continue;
            u.anchor = true;
            Room room = room(u.id);
            room.status = 1;
            room.liveId = u.id * 1000 + 1;
            room.startedAt = System.currentTimeMillis();
            room.title = u.name + "的直播间";
        }
    }

    private static Room room(int anchor) {
        return rooms.computeIfAbsent(anchor, Room::new);
    }

    private static Room existing(int roomId) throws ApiError {
        Room room = rooms.get(roomId);
        if (room == null) throw new ApiError(41012, "直播间不存在");
        return room;
    }

    /** A room the caller may manage (its anchor or an admin of it). */
    private static Room managed(Req r, int roomId) throws ApiError {
        Room room = existing(roomId);
        if (room.id != r.user.id && !room.admins.contains(r.user.id)) throw new ApiError(41060, "您没有该权限");
        return room;
    }

    private static Pk pk(Req r) throws ApiError {
        Pk pk = pks.get(r.integer("pkId", 0));
        if (pk == null) throw new ApiError(41053, "PK不存在");
        return pk;
    }

    private static void endPk(Pk pk) {
        if (pk.ended) return;
        pk.ended = true;
        for (int anchor : new int[]{pk.inviter, pk.invitee}) {
            Room room = rooms.get(anchor);
            if (room != null && room.pk == pk) {
                room.pk = null;
                push(anchor, null, room.im(), 710000020, null);
            }
        }
    }

    /** Live rooms on air, newest first (followed anchors only when followed), the caller's own room excluded. */
    private static List<Object> lives(User me, boolean followed) {
        List<Object> list = new ArrayList<>();
        Set<Integer> mine = follows.getOrDefault(me.id, new LinkedHashSet<>());
        List<Room> onAir = new ArrayList<>(rooms.values());
        onAir.sort((a, b) -> Long.compare(b.startedAt, a.startedAt));
        for (Room room : onAir) {
            if (room.status != 1 || room.id == me.id || followed && !mine.contains(room.id)) continue;
            User pkUser = room.pk == null ? null : Backend.users.get(room.pk.other(room.id));
            list.add(map("room", liveRoom(room), "type", room.pk == null ? 1 : 3, "userCard", pkUser == null ? null : basic(pkUser, null), "mikeAvatar", null));
        }
        return list;
    }

    /** A page of a plain list (page from 1, size 10 by default). */
    private static List<Object> slice(List<Object> all, Req r) {
        int size = r.integer("size", 10), from = Math.max(0, (r.integer("page", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> liveRoom(Room room) {
        User u = Backend.users.get(room.id);
        return map("roomId", room.id, "liveId", room.liveId, "userId", room.id, "cover", u == null ? "" : u.avatar,
                "title", room.title != null ? room.title : u == null ? "" : u.name + "的直播间", "watchs", String.valueOf(room.audience.size()),
                "city", "北京市", "type", 1, "status", room.status, "leave", room.leave, "channelId", room.channel(), "imId", room.im(),
                "levelIcon", "", "rmdVipIcon", null);
    }

    private static Map<String, Object> liveInfo(Room room, User me) {
        User anchor = Backend.users.get(room.id);
        int got = redPackets.getOrDefault(me.id, 0);
        // The RTC token here is only "rtc-" plus the channel name, built locally, whereas an RTC
        // service that checks tokens expects one signed with the project's secret key.
        return map("user", basic(anchor, room), "liveRoom", liveRoom(room), "rtcToken", "rtc-" + room.channel(), "rtcChannelId", room.channel(),
                "focus", follows.getOrDefault(me.id, new LinkedHashSet<>()).contains(room.id),
                "watchLive", map("canOpen", true, "canGet", got < 3, "interval", 60, "count", got));
    }

    private static Map<String, Object> closeInfo(Room room) {
        long seconds = room.startedAt == 0 ? 0 : (System.currentTimeMillis() - room.startedAt) / 1000;
        return map("user", basic(Backend.users.get(room.id), room), "liveRoom", liveRoom(room), "watchs", room.watchs,
                "duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60), "diamonds", room.diamonds,
                "fans", follows.values().stream().filter(s -> s.contains(room.id)).count(), "anchorLevelIcon", "");
    }

    /** A LiveUserBasic: admin and contribution are those of the room, when given. */
    static Map<String, Object> basic(User u, Room room) {
        if (u == null) return map("userId", 0, "name", "", "avatar", "");
        return map("userId", u.id, "name", u.name, "avatar", u.avatar, "gender", u.gender, "age", u.age, "vipLevel", u.vipLevel,
                "vipIcon", "", "richLevelIcon", "", "glamourIcon", "", "verified", u.verified,
                "admin", room != null && room.admins.contains(u.id), "contribution", room == null ? 0 : room.contribution.getOrDefault(u.id, 0L), "connect", false);
    }

    private static List<Map<String, Object>> users(Set<Integer> ids, Room room) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : new ArrayList<>(ids)) if (Backend.users.containsKey(id)) list.add(basic(Backend.users.get(id), room));
        return list;
    }

    private static List<Map<String, Object>> ranked(Room room) {
        List<Map<String, Object>> list = users(room.contribution.keySet(), room);
        list.sort((a, b) -> Long.compare((Long) b.get("contribution"), (Long) a.get("contribution")));
        return list;
    }

    private static Map<String, Object> side(Pk pk, int anchor, int result) {
        User u = Backend.users.get(anchor);
        return map("userId", anchor, "roomId", anchor, "name", u == null ? "" : u.name, "avatar", u == null ? "" : u.avatar,
                "score", pk.scores.getOrDefault(anchor, 0L), "pkRst", result);
    }

    private static Map<String, Object> authority(int id, String name) {
        return map("id", id, "name", name, "icon", "");
    }

    private static List<Object> options(String[] contents, String type) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < contents.length; i++) list.add(map("id", i + 1, "content", contents[i], "type", type));
        return list;
    }

    private static String minutes(int id, String... values) {
        return values[Math.min(Math.max(id, 1), values.length) - 1];
    }

    private static long minutes(int id, long... values) {
        return values[Math.min(Math.max(id, 1), values.length) - 1];
    }

    /**
     * A notice {type, data} as a custom IM message from sender (a user id, or IMServer.ADMIN): to the group, or to
     * one user. Like the IM server, it reaches only members of the group (the sender must be one, or ADMIN) and users
     * logged in to it.
     */
    private static void push(Object sender, Integer to, String group, int type, Object data) {
        byte[] body = Backend.GSON.toJson(map("type", type, "data", data)).getBytes(StandardCharsets.UTF_8);
        IMServer.send(String.valueOf(sender), V2TIMManager.getMessageManager().createCustomMessage(body),
                to == null ? null : String.valueOf(to), group, false, null, null);
    }
}
