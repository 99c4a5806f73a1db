// Stand-in backend: routes of the one-to-one chat (pm/*: messages, sessions, phrases, true words, private red
// packets), the callee's card for calls (wangsheng-communicate/call/remotePrice), follows, friends/fans lists, the chat
// partner's card, and the system messages sent as IM texts from user "0".
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.route;

import backend.Backend.ApiError;
import backend.Backend.Req;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ChatRoutes {
    /** Code of a refused payment: the balance is too low (the app opens its recharge popup). */
    static final int LOW_BALANCE = 121000;

    static final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();
    /** When each follow was made: "follower>followed" -> seconds. */
    private static final Map<String, Long> followTimes = new ConcurrentHashMap<>();
    /** Intimacy of two users (key: pair), raised by each message between them. */
    static final Map<String, Double> intimacy = new ConcurrentHashMap<>();
    private static final Map<String, Packet> packets = new ConcurrentHashMap<>();
    private static final String[][] truths = {
            {"你最近一次心动是什么时候？", "就在刚刚", "很久以前", "从来没有"},
            {"你更喜欢哪种约会？", "看电影", "逛街吃饭", "宅在家里"},
            {"你会主动表白吗？", "会", "不会", "看情况"}};

    private static final class Packet {
        final String id;
        final int sender, receiver;
        final long amount, time = System.currentTimeMillis();
        final String greeting;
        long openTime;

        Packet(String id, int sender, int receiver, long amount, String greeting) {
            this.id = id; this.sender = sender; this.receiver = receiver; this.amount = amount; this.greeting = greeting;
        }
    }

    static void register() {
        // The seeded users know each other a little (enough to send pictures) and have coins to give.
        for (User a : Backend.users.values()) {
            if (a.goldCoin == 0) a.goldCoin = 1000;
            for (User b : Backend.users.values()) if (a.id < b.id) intimacy.put(pair(a.id, b.id), 30.0);
        }
        route("pm/sendMsg", ChatRoutes::sendMsg);
        route("pm/getSession", r -> map("drawBack", false, "payer", false));
        route("pm/phrase", r -> Arrays.asList(map("text", "你好呀，很高兴认识你", "sort", 1), map("text", "在干嘛呢？", "sort", 2), map("text", "可以交个朋友吗？", "sort", 3)));
        route("pm/truth", r -> {
            String[] t = truths[(int) (System.currentTimeMillis() / 1000 % truths.length)];
            return map("id", t[0].length(), "title", t[0], "options", Arrays.asList(t[1], t[2], t[3]));
        });
        route("pm/amsworkCashBack", r -> OK);
        route("redPacket/checkRedpacket", r -> OK);
        route("user/image/savePicture", r -> OK);
        route("pm/redEnvelope", r -> createPacket(r, r.str("receiver"), r.str("title"), r.integer("amount", 0)).id);
        route("pm/redEnvelopeV2", r -> {
            Packet p = createPacket(r, r.str("receiver"), r.str("title"), r.integer("amount", 0));
            return map("id", p.id, "title", p.greeting);
        });
        route("pm/checkRedEnvelope", r -> {
            Packet p = packets.get(String.valueOf(r.str("redEnvelopeId")));
            return p != null && p.openTime > 0;
        });
        route("pm/unpacketRedEnvelope", ChatRoutes::openPacket);
        route("personal/other/follow", r -> {
            int target = r.integer("targetId", 0);
            if (set(follows, r.user.id).add(target)) {
                followTimes.put(r.user.id + ">" + target, System.currentTimeMillis() / 1000);
                systemMessage(target, r.user.name + "关注了你");
            }
            return OK;
        });
        route("personal/other/unFollow", r -> {
            set(follows, r.user.id).remove(r.integer("targetId", 0));
            return OK;
        });
        route("personal/self/follows", r -> Backend.page(rows(r.user, set(follows, r.user.id), false), r));
        route("personal/self/fans", r -> Backend.page(rows(r.user, fans(r.user.id), true), r));
        route("personal/self/friends", r -> {
            Set<Integer> mutual = ConcurrentHashMap.newKeySet();
            mutual.addAll(set(follows, r.user.id));
            mutual.retainAll(fans(r.user.id));
            return Backend.page(rows(r.user, mutual, false), r);
        });
        route("index/personal/miniInfo", r -> {
            User u = user(r.str("userId"));
            boolean follow = set(follows, r.user.id).contains(u.id), black = MineRoutes.of(r.user).blacklist.contains(u.id);
            return map("userBasic", u.basic(), "distance", (u.id % 9 + 1) + ".2km", "follow", follow, "isFollow", follow,
                    "black", black, "isBlack", black, "angel", map("id", 0, "avatar", "", "nickName", "", "expense", 0, "deSpend", 0,
                            "icon", "", "hiddenGuardianAngel", true));
        });
        route("post/getLatestPost", r -> {
            User u = user(r.str("targetId"));
            return u.profileCompleted ? map("type", 1, "contenct", u.name + "的第一条动态", "url", u.avatar, "timeCreated", System.currentTimeMillis() / 1000) : null;
        });
        route("personal/generic/share", r -> map("id", 1, "type", r.integer("type", 1), "title", "陌颜", "text", "来陌颜认识有趣的人",
                "url", Backend.url(), "imagePath", ""));
        route("personal/generic/addShareLog", r -> OK);
        // Calls: the callee's card and intimacy (the invitation, hang-up and matching are TalkRoutes').
        route("wangsheng-communicate/call/remotePrice", r -> {
            User u = user(r.str("targetId"));
            return map("userBasic", u.basic(), "intimacy", intimacy.getOrDefault(pair(r.user.id, u.id), 0.0), "price", 0);
        });
    }

    /**
     * A message between users: gifts (GiftRoutes.give: the gift's price x count, or from the backpack) and red
     * packets are paid here; a message definition comes back for each of the comma-separated receivers.
     */
    private static Object sendMsg(Req r) throws ApiError {
        List<Object> sent = new ArrayList<>();
        for (String id : r.str("receivers") == null ? new String[1] : r.str("receivers").split(",")) sent.add(sendMsg(r, user(id)));
        return sent;
    }

    private static Object sendMsg(Req r, User to) throws ApiError {
        int type = r.integer("type", 0);
        Object msg = r.params.get("msg");
        if (type == 302 && msg instanceof Map) {
            Map<?, ?> gift = (Map<?, ?>) msg;
            GiftRoutes.give(r.user, (int) number(gift.get("giftId")), (int) Math.max(1, number(gift.get("giftNum"))), String.valueOf(to.id), "true".equals(r.str("have")));
        }
        if (type == 308 && msg instanceof Map && ((Map<?, ?>) msg).get("redPacketId") == null) {
            Map<String, Object> packet = new LinkedHashMap<>();
            ((Map<?, ?>) msg).forEach((k, v) -> packet.put(String.valueOf(k), v));
            packet.put("redPacketId", createPacket(r, String.valueOf(to.id), (String) packet.get("greeting"), number(packet.get("amount"))).id);
            msg = packet;
        }
        intimacy.merge(pair(r.user.id, to.id), 1.0, Double::sum);
        return map("type", type, "msg", msg, "pricePay", 0, "byUserLevel", 0, "receiver", String.valueOf(to.id));
    }

    private static Packet createPacket(Req r, String receiver, String greeting, long amount) throws ApiError {
        User to = user(receiver);
        if (amount <= 0) throw new ApiError(1000, "请输入红包金额");
        pay(r.user, amount);
        Packet p = new Packet("rp" + System.nanoTime(), r.user.id, to.id, amount, greeting == null || greeting.isEmpty() ? "恭喜发财,大吉大利" : greeting);
        packets.put(p.id, p);
        return p;
    }

    /** The receiver opens a private red packet once: its coins are credited; later calls see it received. */
    private static Object openPacket(Req r) throws ApiError {
        Packet p = packets.get(String.valueOf(r.str("redEnvelopeId")));
        if (p == null) throw new ApiError(1000, "红包不存在");
        User sender = Backend.users.get(p.sender), receiver = Backend.users.get(p.receiver);
        boolean received = p.openTime > 0;
        if (!received && r.user.id == p.receiver) {
            synchronized (p) {
                p.openTime = System.currentTimeMillis() / 1000;
                receiver.goldCoin += p.amount;
            }
        }
        return map("amount", p.amount, "title", p.greeting, "ownerName", sender.name, "ownerAvatar", sender.avatar,
                "received", received, "invalid", false, "receiver", p.openTime == 0 ? null
                        : map("avatar", receiver.avatar, "userName", receiver.name, "receiveTime", p.openTime, "earning", p.amount));
    }

    private static void pay(User u, long amount) throws ApiError {
        synchronized (u) {
            if (u.goldCoin < amount) throw new ApiError(LOW_BALANCE, "余额不足");
            u.goldCoin -= amount;
        }
    }

    /** A system message (from user "0", shown on the system message page) to the user. */
    static void systemMessage(int userId, String text) {
        IMServer.send("0", V2TIMManager.getMessageManager().createTextMessage(text), String.valueOf(userId), null, false, null, null);
    }

    /**
     * Rows of a follow list: follow is whether the two follow each other (MineFollowAdapter reads it as "they follow me
     * back" on the 关注 page and "I follow them back" on the 粉丝 page); time is when the fan's (fans) or my follow was made.
     */
    private static List<Object> rows(User self, Set<Integer> ids, boolean fans) {
        List<Object> list = new ArrayList<>();
        for (Integer id : ids) {
            User u = Backend.users.get(id);
            if (u != null) list.add(map("userBasic", u.basic(), "intimacy", String.valueOf(intimacy.getOrDefault(pair(self.id, id), 0.0).intValue()),
                    "time", followTimes.getOrDefault(fans ? id + ">" + self.id : self.id + ">" + id, 0L), "expense", 0,
                    "follow", set(follows, self.id).contains(id) && set(follows, id).contains(self.id), "minder", 0));
        }
        return list;
    }

    static Set<Integer> fans(int userId) {
        Set<Integer> fans = ConcurrentHashMap.newKeySet();
        follows.forEach((who, set) -> { if (set.contains(userId)) fans.add(who); });
        return fans;
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> map, int userId) {
        return map.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    private static User user(String id) throws ApiError {
        User u = id == null ? null : Backend.users.get((int) Double.parseDouble(id));
        if (u == null) throw new ApiError(1000, "该用户不存在");
        return u;
    }

    static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private static long number(Object v) {
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : (long) Double.parseDouble(String.valueOf(v));
    }
}
