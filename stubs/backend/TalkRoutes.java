// Stand-in backend: routes of the one-to-one calls and speed match (wangsheng-communicate/call/*: invitation, answer,
// refusal, hang-up charged by the started minute at the callee's price, or at launch/config's match price for a call
// paired by speed match, pairing of two waiting users) and of video dating (wangsheng-callauth/callAuth/*: the hostess
// list, each with her own image video, applying as host, the image video, quiet hours, the system's dating offer
// of a free host with an image video).
// Pairings and balance changes reach the app as RTM peer messages from the server.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.route;

import backend.Backend.ApiError;
import backend.Backend.Req;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.SendMessageOptions;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TalkRoutes {
    /** Speed match's prices a minute, video and voice (launch/config's numberConfig shows them). */
    static final int VIDEO_MATCH_PRICE = 40, VOICE_MATCH_PRICE = 25;

    /** A call from its invitation (or pairing) to its hang-up; the caller pays the callee's price (a pairing's: matchPrice) a minute. */
    private static final class Call {
        final int caller, callee;
        final boolean video;
        final String channel;
        long acceptedAt, endedAt;
        int matchPrice;

        Call(int caller, int callee, boolean video, String channel) {
            this.caller = caller; this.callee = callee; this.video = video; this.channel = channel;
        }
    }

    /** A host's video dating state: the application, the image video and the quiet hours. */
    static final class Dating {
        boolean applied;
        String images = "", video = "";
        final List<Map<String, Object>> slots = new ArrayList<>();
    }

    private static final Map<String, Call> calls = new ConcurrentHashMap<>();
    /** Users waiting to be paired by match type (videoMatch / voiceMatch): user id to the age range wanted. */
    private static final Map<String, Map<Integer, int[]>> waiting = new ConcurrentHashMap<>();
    private static final Map<Integer, Dating> datings = new ConcurrentHashMap<>();
    private static int nextSlot = 1;
    private static RtmClient rtm;

    static void register() {
        // The seeded women take video dating calls.
        for (User u : Backend.users.values()) if (u.gender == 0) u.callAuth = true;
        for (String kind : new String[]{"video", "voice", "videoCall"}) {
            String p = "wangsheng-communicate/call/" + kind + "/";
            route(p + "localInvitationSend", r -> invite(r, !kind.equals("voice")));
            route(p + "localInvitationAccepted", r -> accept(call(r.user.id, r.str("callee"))));
            route(p + "remoteInvitationAccepted", r -> accept(call(number(r.str("caller")), String.valueOf(r.user.id))));
            route(p + "localHangup", TalkRoutes::hangUp);
            route(p + "remoteHangup", TalkRoutes::hangUp);
            for (String end : new String[]{"localInvitationCanceled", "localInvitationFailure", "localInvitationRefused"})
                route(p + end, r -> drop(r.user.id + "-" + number(r.str("callee"))));
            for (String end : new String[]{"remoteInvitationCanceled", "remoteInvitationFailure", "remoteInvitationRefused"})
                route(p + end, r -> drop(number(r.str("caller")) + "-" + r.user.id));
            route(p + "remoteInvitationReceive", r -> "");
        }
        route("wangsheng-communicate/call/match", TalkRoutes::match);
        route("wangsheng-communicate/call/match/cancel", r -> {
            synchronized (waiting) {
                waiting.getOrDefault(r.str("type"), new LinkedHashMap<>()).remove(r.user.id);
            }
            return OK;
        });
        route("wangsheng-communicate/call/match/confirm", r -> OK);
        route("wangsheng-communicate/call/match/enter", r -> {
            Call c = calls.get(Math.min(r.user.id, number(r.str("callee"))) + "-" + Math.max(r.user.id, number(r.str("callee"))));
            if (c == null || c.endedAt > 0) return false;
            if (c.acceptedAt == 0) c.acceptedAt = System.currentTimeMillis();
            return true;
        });

        String a = "wangsheng-callauth/callAuth/";
        route(a + "getCallAuthList", r -> {
            List<Object> hosts = new ArrayList<>();
            for (User u : Backend.users.values()) if (u.callAuth && u.id != r.user.id) hosts.add(host(u));
            int size = r.integer("size", 20), from = Math.max(0, (r.integer("page", 1) - 1) * size);
            return from >= hosts.size() ? Collections.emptyList() : hosts.subList(from, Math.min(hosts.size(), from + size));
        });
        route(a + "systemRecommend", r -> {
            User host = r.user.gender == 0 ? null : Backend.users.values().stream().filter(u -> u.callAuth && busy(u.id) == null && !dating(u).video.isEmpty()).findFirst().orElse(null);
            return host == null ? map("isSystemRecommend", false) : map("isSystemRecommend", true, "stayTime", 30, "targetId", host.id, "videoUrl", videoUrl(host));
        });
        route(a + "isCallAuthCard", r -> false);
        route(a + "conditionAndInfo", r -> {
            Dating d = dating(r.user);
            List<Object> photos = new ArrayList<>();
            for (String id : d.images.split(",")) if (!id.isEmpty()) photos.add(map("id", id, "url", Backend.url() + "static/photo/" + id + ".png", "status", passed()));
            return map("status", !d.applied && !r.user.callAuth, "realNameVerify", true, "realPersonVerify", true, "isRealName", r.user.verified,
                    "isRealPerson", r.user.verified, "imageNum", 5, "videoNum", 1, "photos", map("urlList", photos),
                    "video", d.video.isEmpty() ? null : map("id", d.video, "url", videoUrl(r.user), "cover", r.user.avatar, "status", passed()),
                    "exampleVideos", Collections.singletonList(map("cover", Backend.url() + "static/example/1.png", "url", Backend.url() + "static/example/1.mp4")));
        });
        route(a + "submitCallAuthAudit", r -> {
            if (r.user.callAuth) throw new ApiError(51014, "您已是聊主");
            Dating d = dating(r.user);
            d.applied = true;
            d.images = String.valueOf(r.str("images"));
            d.video = String.valueOf(r.str("video"));
            r.user.callAuth = true;
            return OK;
        });
        route(a + "getVisualizeVideo", r -> {
            String url = videoUrl(r.user);
            boolean has = url != null;
            return map("url", url, "cover", has ? r.user.avatar : null, "status", has ? passed() : map("code", "", "text", "", "value", 0));
        });
        route(a + "getCallRejectConfig", r -> dating(r.user).slots);
        route(a + "editRejectConfig", r -> {
            List<Map<String, Object>> slots = dating(r.user).slots;
            synchronized (slots) {
                Map<String, Object> slot = null;
                for (Map<String, Object> s : slots) if (String.valueOf(s.get("configId")).equals(r.str("configId"))) slot = s;
                if (slot == null) slots.add(slot = map("configId", nextSlot++));
                slot.put("startTime", r.str("startTime"));
                slot.put("endTime", r.str("endTime"));
            }
            return OK;
        });
        route(a + "deleteRejectConfig", r -> {
            dating(r.user).slots.removeIf(s -> String.valueOf(s.get("configId")).equals(r.str("configId")));
            return OK;
        });
    }

    private static Object invite(Req r, boolean video) throws ApiError {
        User callee = user(r.str("callee"));
        if (callee.id == r.user.id) throw new ApiError(1000, "不能呼叫自己");
        if (r.user.goldCoin < price(callee, video)) throw new ApiError(ChatRoutes.LOW_BALANCE, "余额不足，请充值");
        Call c = new Call(r.user.id, callee.id, video, "call_" + r.user.id + "_" + callee.id + "_" + System.currentTimeMillis());
        calls.put(r.user.id + "-" + callee.id, c);
        return map("calleeSecret", String.valueOf(callee.id), "rtcToken", token(c, r.user.id));
    }

    /** The answer of either side: the channel both join; the call is charged from here. */
    private static Object accept(Call c) throws ApiError {
        if (c == null || c.endedAt > 0) throw new ApiError(1000, "通话已结束");
        if (c.acceptedAt == 0) c.acceptedAt = System.currentTimeMillis();
        return map("rtcChannelId", c.channel, "rtcToken", token(c, c.callee));
    }

    /** The first hang-up of an answered call ends it: the caller pays every started minute, the callee earns it. */
    private static Object hangUp(Req r) {
        Call c = busy(r.user.id);
        if (c == null) return "";
        User caller = Backend.users.get(c.caller), callee = Backend.users.get(c.callee);
        long coins;
        synchronized (c) {
            if (c.endedAt > 0) return "";
            c.endedAt = System.currentTimeMillis();
            long minutes = (c.endedAt - c.acceptedAt + 59_999) / 60_000;
            synchronized (caller) {
                coins = Math.min(caller.goldCoin, minutes * (c.matchPrice > 0 ? c.matchPrice : price(callee, c.video)));
                caller.goldCoin -= coins;
            }
            callee.diamonds += coins;
        }
        push(c.caller, map("type", 26));
        push(c.callee, map("type", 26));
        return "本次通话消费" + coins + "金币";
    }

    /** Waits for a match of the type, or pairs with a user already waiting whose age fits; both get the channel over RTM. */
    private static Object match(Req r) throws ApiError {
        String type = String.valueOf(r.str("type"));
        boolean video = type.equals("videoMatch");
        Map<Integer, int[]> queue = waiting.computeIfAbsent(type, k -> new LinkedHashMap<>());
        int[] range = {r.integer("ageMin", 0), r.integer("ageMax", 200)};
        User other = null;
        synchronized (waiting) {
            if (queue.containsKey(r.user.id)) throw new ApiError(video ? 2006 : 2007, "正在匹配中");
            waiting.values().forEach(q -> q.remove(r.user.id));
            for (Map.Entry<Integer, int[]> e : queue.entrySet()) {
                User u = Backend.users.get(e.getKey());
                if (u != null && u.age >= range[0] && u.age <= range[1] && r.user.age >= e.getValue()[0] && r.user.age <= e.getValue()[1]) {
                    other = u;
                    break;
                }
            }
            if (other == null) {
                queue.put(r.user.id, range);
                return OK;
            }
            queue.remove(other.id);
        }
        // A man pays a woman; otherwise the one who waited pays.
        User caller = r.user.gender == 1 && other.gender == 0 ? r.user : other, callee = caller == other ? r.user : other;
        Call c = new Call(caller.id, callee.id, video, "match_" + caller.id + "_" + callee.id + "_" + System.currentTimeMillis());
        c.matchPrice = video ? VIDEO_MATCH_PRICE : VOICE_MATCH_PRICE;
        calls.put(Math.min(caller.id, callee.id) + "-" + Math.max(caller.id, callee.id), c);
        for (User u : new User[]{caller, callee})
            push(u.id, map("type", 20, "data", map("matchType", video ? 3 : 4, "channelName", c.channel, "rtcToken", token(c, u.id),
                    "remote", map("id", u == caller ? callee.id : caller.id))));
        return OK;
    }

    private static Object drop(String key) {
        Call c = calls.get(key);
        if (c != null && c.acceptedAt == 0) calls.remove(key);
        return "";
    }

    private static Call call(int caller, String callee) {
        return calls.get(caller + "-" + number(callee));
    }

    /** The user's answered call that has not ended. */
    private static Call busy(int userId) {
        for (Call c : calls.values()) if ((c.caller == userId || c.callee == userId) && c.acceptedAt > 0 && c.endedAt == 0) return c;
        return null;
    }

    private static Map<String, Object> host(User u) {
        return map("userId", u.id, "nickname", u.name, "avatar", u.avatar, "gender", u.gender, "age", u.age, "city", MineRoutes.of(u).location,
                "authentication", u.verified, "vipIcon", "", "status", busy(u.id) == null ? 1 : 2, "cover", u.avatar, "video", videoUrl(u),
                "monologue", MineRoutes.of(u).monologue, "price", price(u, true), "follow", false);
    }

    private static int price(User callee, boolean video) {
        MineRoutes.Mine m = MineRoutes.of(callee);
        return video ? m.videoPrice : m.voicePrice;
    }

    private static String token(Call c, int uid) {
        return "rtc-" + c.channel + "-" + uid;
    }

    private static String videoUrl(User u) {
        String video = dating(u).video;
        return video.isEmpty() ? null : DynamicRoutes.file(video);
    }

    private static Map<String, Object> passed() {
        return map("code", "PASS", "text", "审核通过", "value", 1);
    }

    static Dating dating(User u) {
        return datings.computeIfAbsent(u.id, id -> new Dating());
    }

    private static User user(String id) throws ApiError {
        User u = Backend.users.get(number(id));
        if (u == null) throw new ApiError(1000, "该用户不存在");
        return u;
    }

    private static int number(String v) {
        try { return v == null ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    /** A message from the server to the user's RTM client, as the app's CustomRtmClientListener reads it. */
    private static synchronized void push(int userId, Object message) {
        if (rtm == null) {
            rtm = RtmClient.createInstance(null, "", (RtmClientListener) Proxy.newProxyInstance(RtmClientListener.class.getClassLoader(),
                    new Class<?>[]{RtmClientListener.class}, (proxy, method, args) -> null));
            rtm.login(null, "talk-server", null);
        }
        rtm.sendMessageToPeer(String.valueOf(userId), rtm.createMessage(Backend.GSON.toJson(message)), new SendMessageOptions(), null);
    }
}
