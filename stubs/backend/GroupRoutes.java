// Stand-in backend: routes of the squares (group/*: the square list, joining and leaving, the member pages and
// search, the member menu, mute and kick, @ messages with their unread count, the pinned message, a gift's notice
// to the square's RTM channel) and of the group red packets (redPacket/*: sent from the sender's balance, 121000
// when it is too low, opened once per member; an exclusive packet only by its receiver). The seeded users are
// members of the first square. Member pages of type 1 are a family's.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.route;

import backend.Backend.ApiError;
import backend.Backend.Req;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GroupRoutes {
    static final class Square {
        final int id;
        final String imId, name, notice;
        final Map<Integer, Long> members = new LinkedHashMap<>(); // userId -> join time (ms)

        Square(int id, String name, String notice) { this.id = id; this.imId = String.valueOf(id); this.name = name; this.notice = notice; }
    }

    private static final class At {
        final String groupId, content;
        final int from;
        final long time = System.currentTimeMillis() / 1000;
        boolean read;

        At(String groupId, int from, String content) { this.groupId = groupId; this.from = from; this.content = content; }
    }

    private static final class Packet {
        final String id, imId, title;
        final int sender, type, receiver, amount, qty; // type 1 square, 2 family, 3 exclusive
        final Map<Integer, Integer> opened = new LinkedHashMap<>(); // userId -> coins
        final Map<Integer, Long> openTime = new LinkedHashMap<>();

        Packet(String id, String imId, String title, int sender, int type, int receiver, int amount, int qty) {
            this.id = id; this.imId = imId; this.title = title; this.sender = sender; this.type = type; this.receiver = receiver; this.amount = amount; this.qty = qty;
        }

        int remainder() { return qty - opened.size(); }
    }

    static final Map<String, Square> squares = new LinkedHashMap<>();
    private static final Map<Integer, List<At>> ats = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> tops = new LinkedHashMap<>();
    private static final Map<String, Packet> packets = new LinkedHashMap<>();
    private static int nextPacket = 1;
    private static RtmClient rtm;
    private static final Map<Integer, RtmChannel> channels = new LinkedHashMap<>();

    static void register() {
        String[][] seed = {{"1001", "脱单广场", "欢迎来到<font color=\"#FF4D7A\">脱单广场</font>，文明聊天"}, {"1002", "同城交友", "找找身边的有缘人"}, {"1003", "深夜畅聊", "夜深了，来聊聊天"}};
        for (String[] s : seed) squares.put(s[0], new Square(Integer.parseInt(s[0]), s[1], s[2]));
        for (Square s : squares.values()) IMServer.createGroup(s.imId, s.name, Backend.url() + "static/avatar/" + s.id + ".png");
        for (User u : Backend.users.values()) squares.get("1001").members.put(u.id, System.currentTimeMillis());

        route("group/all", r -> {
            List<Object> list = new ArrayList<>();
            synchronized (GroupRoutes.class) {
                for (Square s : squares.values()) {
                    List<String> faces = new ArrayList<>();
                    for (Integer id : s.members.keySet()) if (faces.size() < 3) faces.add(Backend.users.get(id).avatar);
                    list.add(map("groupId", s.imId, "groupName", s.name, "faceUrl", Backend.url() + "static/avatar/" + s.id + ".png",
                            "memberNum", s.members.size(), "memberFaces", faces, "displayNotice", s.notice));
                }
            }
            return list;
        });
        route("group/joinGroup", r -> {
            Square s = square(r.str("imId"));
            synchronized (GroupRoutes.class) { s.members.put(r.user.id, System.currentTimeMillis()); }
            String channel = "square_" + s.id;
            return map("userId", r.user.id, "userName", r.user.name, "avatar", r.user.avatar, "carName", null, "carAnim", null, "rtmChannelId", channel,
                    "groupInfo", map("id", s.id, "imId", s.imId, "name", s.name, "rtmChannelId", channel));
        });
        // The app leaves with the square's join id (its number).
        route("group/leaveGroup", r -> {
            Square s = square(r.str("groupId"));
            synchronized (GroupRoutes.class) { s.members.remove(r.user.id); }
            return OK;
        });
        // One gender's members (1 boys, 0 girls) who joined before time, newest first.
        route("group/groupMemberPage", r -> {
            Map<Integer, Long> members = members(r);
            long before = r.params.get("time") == null ? Long.MAX_VALUE : Long.parseLong(r.str("time"));
            List<Object> list = new ArrayList<>();
            synchronized (GroupRoutes.class) {
                for (Map.Entry<Integer, Long> e : members.entrySet()) {
                    User u = Backend.users.get(e.getKey());
                    if (u.gender == r.integer("gender", 1) && e.getValue() <= before) list.add(0, member(u));
                }
            }
            return Backend.page(list, r);
        });
        route("group/groupMemberSearch", r -> {
            Map<Integer, Long> members = members(r);
            String key = r.str("content") == null ? "" : r.str("content");
            List<Object> list = new ArrayList<>();
            synchronized (GroupRoutes.class) {
                for (Integer id : members.keySet()) {
                    User u = Backend.users.get(id);
                    if (!key.isEmpty() && (u.name.contains(key) || String.valueOf(u.id).equals(key))) list.add(member(u));
                }
            }
            return list;
        });
        // Mute (4) and kick (5) are for the highest VIP level only, as in the app's avatar menu.
        route("group/memberMenu", r -> {
            List<Object> list = new ArrayList<>();
            String[] names = {"送礼物", "查看资料", "@TA", "禁言", "踢出房间", "私信", "投诉"};
            for (int i = 0; i < names.length; i++) if ((i != 3 && i != 4) || admin(r.user)) list.add(map("id", i + 1, "name", names[i]));
            return list;
        });
        route("group/forbidSendMsg", r -> {
            if (!admin(r.user)) throw new ApiError(1000, "没有权限");
            square(r.str("imId"));
            V2TIMManager.getGroupManager().muteGroupMember(r.str("imId"), r.str("userId"), "true".equals(r.str("shutUp")) ? 600 : 0, null);
            return OK;
        });
        route("group/kickOut", r -> {
            if (!admin(r.user)) throw new ApiError(1000, "没有权限");
            Square s = square(r.str("imId"));
            synchronized (GroupRoutes.class) { s.members.remove(r.integer("userId", 0)); }
            return OK;
        });
        // content is the @ message ({markList, msg}); it goes back to be sent into the group.
        route("group/atMember", r -> {
            String group = groupOf(r), content = r.str("content");
            Object message = Backend.GSON.fromJson(content, Object.class);
            Object text = message instanceof Map ? ((Map<?, ?>) message).get("msg") : content;
            synchronized (GroupRoutes.class) {
                for (String id : String.valueOf(r.str("userIds")).split(",")) {
                    if (id.isEmpty() || id.equals(String.valueOf(r.user.id))) continue;
                    ats.computeIfAbsent((int) Double.parseDouble(id), k -> new ArrayList<>()).add(new At(group, r.user.id, String.valueOf(text)));
                }
            }
            return message;
        });
        route("group/countUnread", r -> {
            String group = groupOf(r);
            int n = 0;
            synchronized (GroupRoutes.class) { for (At a : ats.getOrDefault(r.user.id, new ArrayList<>())) if (!a.read && a.groupId.equals(group)) n++; }
            return n;
        });
        // The @ messages to me in the group, newest first; reading them clears the unread count.
        route("group/groupPage", r -> {
            String group = r.str("groupId") != null ? r.str("groupId") : r.str("imid");
            List<Object> list = new ArrayList<>();
            synchronized (GroupRoutes.class) {
                for (At a : ats.getOrDefault(r.user.id, new ArrayList<>())) {
                    if (!a.groupId.equals(group)) continue;
                    a.read = true;
                    list.add(0, map("userBasic", Backend.users.get(a.from).basic(), "content", a.content, "time", a.time));
                }
            }
            return Backend.page(list, r);
        });
        // A pinned message stays on top for three minutes.
        route("group/getOnTop", r -> {
            synchronized (GroupRoutes.class) {
                Map<String, Object> top = tops.get(r.str("imId"));
                return top != null && System.currentTimeMillis() / 1000 - (Long) top.get("time") < 180 ? top : null;
            }
        });
        route("group/topV2", r -> {
            GiftRoutes.pay(r.user, r.integer("toppingPrice", 100));
            synchronized (GroupRoutes.class) {
                if (r.str("imId") != null) tops.put(r.str("imId"), map("imId", r.str("imId"), "userId", r.user.id, "name", r.user.name, "avatar", r.user.avatar,
                        "gender", r.user.gender, "vipIcon", "", "msg", r.str("msg"), "time", System.currentTimeMillis() / 1000));
            }
            return OK;
        });
        route("redPacket/pack", r -> {
            Packet p = pack(r);
            return map("id", p.id, "title", p.title);
        });
        route("group/redPacket", r -> pack(r).id); // the group chat's packet: its id alone
        // true: nothing to open for me (opened already, or none left).
        route("redPacket/check", r -> {
            Packet p = packet(r);
            synchronized (GroupRoutes.class) { return p.opened.containsKey(r.user.id) || p.remainder() == 0; }
        });
        // Opens my share: an even part, the last one also gets what is left over; "0" when none is left.
        route("redPacket/unpack", r -> {
            Packet p = packet(r);
            synchronized (GroupRoutes.class) {
                if (p.opened.containsKey(r.user.id)) throw new ApiError(131003, "你已经领过这个红包了");
                if (p.type == 3 && p.receiver != r.user.id) throw new ApiError(1000, "这是别人的专属红包");
                if (p.remainder() == 0) return "0";
                int share = p.remainder() == 1 ? p.amount - p.amount / p.qty * (p.qty - 1) : p.amount / p.qty;
                p.opened.put(r.user.id, share);
                p.openTime.put(r.user.id, System.currentTimeMillis() / 1000);
                synchronized (r.user) { r.user.goldCoin += share; }
                return String.valueOf(share);
            }
        });
        route("redPacket/redPacketInfo", r -> {
            Packet p = packet(r);
            User owner = Backend.users.get(p.sender), to = Backend.users.get(p.receiver);
            List<Object> receivers = new ArrayList<>();
            synchronized (GroupRoutes.class) {
                for (Map.Entry<Integer, Integer> e : p.opened.entrySet()) {
                    User u = Backend.users.get(e.getKey());
                    receivers.add(map("userId", u.id, "userName", u.name, "avatar", u.avatar, "amount", e.getValue(), "createTime", p.openTime.get(u.id)));
                }
                return map("redPacketId", p.id, "ownerId", owner.id, "ownerName", owner.name, "ownerAvatar", owner.avatar, "receiverName", to == null ? null : to.name,
                        "title", p.title, "amount", p.amount, "qty", p.qty, "remainder", p.remainder(), "expired", false, "receivers", receivers);
            }
        });
        route("redPacket/getPackbleRecruitNum", r -> 0);
    }

    private static Packet pack(Req r) throws ApiError {
        int amount = r.integer("amount", 0), qty = r.integer("qty", 0);
        if (amount <= 0 || qty <= 0) throw new ApiError(1000, "请输入红包金额和个数");
        if (amount < qty) throw new ApiError(1000, "每个红包至少1金币");
        GiftRoutes.pay(r.user, amount);
        synchronized (GroupRoutes.class) {
            Packet p = new Packet("gp" + nextPacket++, groupOf(r), r.str("title"), r.user.id, r.integer("type", 1), r.integer("receiver", 0), amount, qty);
            packets.put(p.id, p);
            return p;
        }
    }

    /**
     * A gift given in a square (its imId): the square's RTM channel hears {type 92, data} for each receiver, the data
     * as the app's HitData reads it, so the other members' screens show who gave what.
     */
    static synchronized void gift(Req r) {
        Square s = r.str("imId") == null ? null : squares.get(r.str("imId"));
        if (s == null) return;
        if (rtm == null) (rtm = RtmClient.createInstance(null, "", PartyRoutes.listener(RtmClientListener.class))).login(null, "square-server", null);
        RtmChannel channel = channels.computeIfAbsent(s.id, id -> {
            RtmChannel c = rtm.createChannel("square_" + id, PartyRoutes.listener(RtmChannelListener.class));
            c.join(null);
            return c;
        });
        Map<String, Object> g = GiftRoutes.gifts.get(r.integer("giftId", r.integer("warehouseId", 0)));
        for (String to : r.str("toUserIds").split(","))
            channel.sendMessage(rtm.createMessage(Backend.GSON.toJson(map("type", 92, "data", map("sender", r.user.basic(), "receiverId", Integer.parseInt(to.trim()),
                    "gift", map("id", g.get("giftId"), "name", g.get("name"), "icon", g.get("icon")), "qty", r.integer("qty", 1), "times", r.integer("times", 1))))), null);
    }

    private static boolean admin(User u) { return u.vipLevel >= 6; }

    private static Map<String, Object> member(User u) {
        return map("userId", u.id, "name", u.name, "avatar", u.avatar, "gender", u.gender, "age", u.age, "verified", u.verified, "vipIcon", "", "vipLevel", u.vipLevel);
    }

    /** The members (userId -> join time) of the square, or with type 1 of the family, whose IM group is groupId. */
    private static Map<Integer, Long> members(Req r) {
        if (r.integer("type", 0) == 1) return FamilyRoutes.members(r.str("groupId"));
        Square s = squares.get(r.str("groupId"));
        return s == null ? new LinkedHashMap<>() : s.members;
    }

    /** The ids of the square's members (none for an unknown square). */
    static synchronized Set<Integer> memberIds(String imId) {
        Square s = imId == null ? null : squares.get(imId);
        return s == null ? new HashSet<>() : new HashSet<>(s.members.keySet());
    }

    private static String groupOf(Req r) { return r.str("groupId") != null ? r.str("groupId") : r.str("imId"); }

    private static synchronized Square square(String id) throws ApiError {
        Square s = id == null ? null : squares.get(id);
        if (s == null) throw new ApiError(10010, "广场不存在");
        return s;
    }

    private static synchronized Packet packet(Req r) throws ApiError {
        Packet p = packets.get(String.valueOf(r.str("redPacketId")));
        if (p == null) throw new ApiError(1000, "红包不存在");
        return p;
    }
}
