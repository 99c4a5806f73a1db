// Stand-in backend: gifts, the backpack, seals and the coin balance. Giving a gift or a seal takes its
// price times the count (times the receivers) from the giver's balance; too little balance answers 121000
// and nothing is given. Every gift given is recorded in `sent` (the ranks, the TV wall and User.basic()'s
// richScore / glamourScore read it), with its place as the TV wall names it: the live room, family or square
// it was given in (by the roomId or the group's imId the app sent). A gift is named by giftId, or by
// warehouseId alone (the voice room): a shop gift's and a backpack gift's warehouseId is its gift id.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.open;
import static backend.Backend.route;

import backend.Backend.ApiError;
import backend.Backend.Raw;
import backend.Backend.Req;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

public final class GiftRoutes {
    static final Map<Integer, Map<String, Object>> gifts = new LinkedHashMap<>();
    static final Map<Integer, Map<String, Object>> seals = new LinkedHashMap<>();
    /** Per user: backpack gift id -> count, and received gift id -> count. */
    static final Map<Integer, Map<Integer, Integer>> backpacks = new ConcurrentHashMap<>(), received = new ConcurrentHashMap<>();
    /** The gifts given, in order: from, to (user ids), giftId, name, count, value (price x count, coins), time (ms), voiceRoom (its id, else 0),
     *  type, placeId, placeName (the TV wall's place: 2 a square, 3 a family, 4 a live room, 1 none). */
    static final List<Map<String, Object>> sent = new CopyOnWriteArrayList<>();

    static void register() {
        String[][] g = {{"1", "小心心", "0"}, {"2", "玫瑰", "10"}, {"3", "棒棒糖", "20"}, {"4", "告白气球", "52"}, {"5", "么么哒", "66"},
                {"6", "爱心飞机", "188"}, {"7", "浪漫城堡", "520"}, {"8", "游艇", "1314"}, {"9", "火箭", "3344"}, {"10", "皇冠", "5200"}};
        for (String[] s : g) {
            int id = Integer.parseInt(s[0]);
            gifts.put(id, map("giftId", id, "name", s[1], "amount", Integer.parseInt(s[2]), "price", Integer.parseInt(s[2]),
                    "icon", static_("gift/" + id + ".png"), "anim", id >= 6 ? static_("gift/" + id + ".svga") : "", "combo", id < 6,
                    "quantity", 0, "warehouseId", s[0]));
        }
        String[][] se = {{"1", "闺蜜", "520"}, {"2", "兄弟", "520"}, {"3", "知己", "1314"}, {"4", "自定义", "3344"}};
        for (String[] s : se) {
            int id = Integer.parseInt(s[0]);
            seals.put(id, map("id", id, "sealName", s[1], "price", Integer.parseInt(s[2]), "effectiveTime", 30, "accumulateGold", 0,
                    "icon", static_("seal/" + id + ".png"), "medal", static_("seal/" + id + ".png")));
        }
        for (User u : Backend.users.values()) backpack(u.id).put(2, 3);

        route("pm/giftList", r -> map("ordinaryGifts", new ArrayList<>(gifts.values()),
                "exclusiveGift", Collections.singletonList(map("giftId", 0, "name", "专属定制", "icon", static_("gift/0.png"), "anim", "", "amount", 0,
                        "price", 0, "quantity", 0, "combo", false, "warehouseId", "0"))));
        route("backpack/backpackGift", r -> {
            List<Object> list = new ArrayList<>();
            backpack(r.user.id).forEach((id, n) -> {
                if (n > 0) {
                    Map<String, Object> m = new LinkedHashMap<>(gifts.get(id));
                    m.put("quantity", n);
                    m.put("warehouseId", String.valueOf(id));
                    list.add(m);
                }
            });
            return list;
        });
        Backend.Handler balance = r -> map("goldCoinAmount", r.user.goldCoin, "goldCoin", r.user.goldCoin);
        route("v2/user/account/getUserAccountAmount", balance);
        route("personal/generic/queryBalance", balance);
        route("personal/self/myGift", r -> {
            List<Object> list = new ArrayList<>();
            received.getOrDefault(r.integer("userId", r.user.id), Collections.<Integer, Integer>emptyMap()).forEach((id, n) ->
                    list.add(map("giftId", id, "name", gifts.get(id).get("name"), "icon", gifts.get(id).get("icon"), "quantity", n)));
            return list;
        });
        Backend.Handler reward = r -> reward(r, 1, 0, "");
        route("group/giveGiftV2", r -> {
            GroupRoutes.Square s = GroupRoutes.squares.get(String.valueOf(r.str("imId")));
            Object ack = s == null ? reward.handle(r) : reward(r, 2, s.id, s.name);
            GroupRoutes.gift(r);
            return ack;
        });
        route("family/giveGift", r -> {
            FamilyRoutes.Family f = FamilyRoutes.byIdOrNumber(String.valueOf(r.str("imId")).replace("family_im_", ""));
            return reward(r, 3, f.id, f.name);
        });
        for (String p : new String[]{"wangsheng-live/liveRoomRedEnvelope/rewardLiveRoomUser", "wangsheng-live/liveRoom/rewardLiveRoomUser",
                "party/room/live/gift/records/send/gifts"})
            route(p, reward);
        route("group/giftCombo", r -> OK);
        route("pm/offLinePushGiftsNotice", r -> OK);

        route("sealconfig/backpack", r -> new ArrayList<>(seals.values()));
        route("sealconfig/stamp/detail", r -> {
            Map<String, Object> m = new LinkedHashMap<>(seal(r));
            m.put("price", (Integer) m.get("price") * Math.max(1, r.integer("sum", 1)));
            return m;
        });
        Backend.Handler stamp = r -> {
            pay(r.user, (long) (Integer) seal(r).get("price") * Math.max(1, r.integer("num", 1)));
            return OK;
        };
        for (String p : new String[]{"sealconfig/stamp", "wangsheng-live/live/stamp", "wangsheng-voicechat/voiceChatRoom/stamp"})
            route(p, stamp);

        open("static/gift/*", GiftRoutes::art);
        open("static/seal/*", GiftRoutes::art);
    }

    /**
     * Gives count of the gift to each of the comma-separated receivers: from the backpack, or paid with
     * coins (price x count x receivers), and records each gift in `sent`.
     */
    static void give(User from, int giftId, int count, String receivers, boolean backpack) throws ApiError {
        give(from, giftId, count, receivers, backpack, 0, 1, 0, "");
    }

    /** As give, in the voice room voiceRoom (VoiceRoomRoutes' reward; its room ranks count these), at the place the TV wall
     *  names: type 2 a square, 3 a family, 4 a live room (placeId its id), 1 none. */
    static synchronized void give(User from, int giftId, int count, String receivers, boolean backpack, int voiceRoom, int type, int placeId, String placeName) throws ApiError {
        Map<String, Object> gift = gifts.get(giftId);
        if (gift == null || count <= 0 || receivers == null || receivers.isEmpty()) throw new ApiError(1000, "礼物不存在");
        String[] to = receivers.split(",");
        if (backpack) {
            int have = backpack(from.id).getOrDefault(giftId, 0);
            if (have < count * to.length) throw new ApiError(1000, "背包礼物数量不足");
            backpack(from.id).put(giftId, have - count * to.length);
        } else {
            pay(from, (long) (Integer) gift.get("amount") * count * to.length);
        }
        for (String id : to) {
            int t = Integer.parseInt(id.trim());
            received.computeIfAbsent(t, k -> new ConcurrentHashMap<>()).merge(giftId, count, Integer::sum);
            sent.add(map("from", from.id, "to", t, "giftId", giftId, "name", gift.get("name"), "count", count,
                    "value", (long) (Integer) gift.get("amount") * count, "time", System.currentTimeMillis(), "voiceRoom", voiceRoom,
                    "type", type, "placeId", placeId, "placeName", placeName));
        }
    }

    /** A gift of the chats' and rooms' gift panels (giftId or warehouseId, qty, toUserIds, have), given at the place. */
    static Object reward(Req r, int type, int placeId, String placeName) throws ApiError {
        give(r.user, r.integer("giftId", r.integer("warehouseId", 0)), r.integer("qty", 1), r.str("toUserIds"), "true".equals(r.str("have")), 0, type, placeId, placeName);
        return map("expireTime", 300, "times", r.integer("times", 1));
    }

    /** The value of the gifts a user gave (side "from") or received (side "to"). */
    static long value(String side, int userId) {
        return sent.stream().filter(g -> g.get(side).equals(userId)).mapToLong(g -> ((Number) g.get("value")).longValue()).sum();
    }

    static synchronized void pay(User u, long coins) throws ApiError {
        if (u.goldCoin < coins) throw new ApiError(121000, "余额不足，请充值");
        u.goldCoin -= coins;
    }

    static Map<Integer, Integer> backpack(int userId) {
        return backpacks.computeIfAbsent(userId, k -> new ConcurrentHashMap<>());
    }

    private static Map<String, Object> seal(Req r) throws ApiError {
        Map<String, Object> s = seals.get(r.integer("sealId", 0));
        if (s == null) throw new ApiError(1000, "印章不存在");
        return s;
    }

    private static String static_(String path) {
        return Backend.url() + "static/" + path;
    }

    /** A placeholder animation file for .svga, else a coloured square picture. */
    private static Object art(Req r) throws Exception {
        if (r.path.endsWith(".svga")) return new Raw("application/octet-stream", "placeholder animation\n".getBytes(StandardCharsets.UTF_8));
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((r.path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }
}
