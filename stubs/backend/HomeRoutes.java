// Stand-in backend: routes of the home part: the home lists and the search (index/searchIndex), the TV wall,
// the group rank lists, the invite-share links/posters and the H5 pages the app opens in its WebView
// (Constants.URL_*: BASE_URL + "h5/<page>.html"), whose buttons call the app's JS bridge Android.onWebMethod.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.open;
import static backend.Backend.route;

import backend.Backend.ApiError;
import backend.Backend.Raw;
import backend.Backend.Req;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HomeRoutes {
    /** Small pages, so that paging shows with the few seeded users. */
    static final int PAGE_SIZE = 4;
    /** launch/config numberConfig.searchMin: the VIP level the advanced search filters need. */
    static final int SEARCH_MIN = 3;

    static void register() {
        // searchType 1 推荐, 2 附近, 3 同城 (same adCode), 4 搜索 (keyword = name or id, area, gender, age, verified).
        // Registered after MainRoutes, so it replaces MainRoutes' unpaged version of the route.
        route("index/searchIndex", r -> {
            int type = r.integer("searchType", 1);
            if (type == 4 && r.user.vipLevel < SEARCH_MIN && (r.str("emotional") != null || r.str("income") != null || r.str("isCohabit") != null))
                throw new ApiError(1201, "开通贵族后才能使用高级筛选");
            String adCode = r.str("adCode"), keyword = r.str("keyword");
            List<Object> list = new ArrayList<>();
            for (User u : Backend.users.values()) {
                if (u.id == r.user.id || !u.profileCompleted) continue;
                if ((type == 3 || type == 4 && adCode != null) && (adCode == null || !adCode.regionMatches(0, adCode(u), 0, 2))) continue;
                if (type == 4 && (keyword != null && !u.name.contains(keyword) && !keyword.equals(String.valueOf(u.id))
                        || r.integer("gender", -1) >= 0 && r.integer("gender", -1) < 2 && u.gender != r.integer("gender", -1)
                        || u.age < r.integer("ageMin", 0) || u.age > r.integer("ageMax", 200)
                        || r.integer("verified", -1) == 1 && !u.verified)) continue;
                list.add(card(u));
            }
            return page(list, r, PAGE_SIZE);
        });
        // The newest gift given (GiftRoutes.sent) and its place; before any, none (the app hides the wall).
        route("wall/tv", r -> {
            List<Map<String, Object>> sent = GiftRoutes.sent;
            if (sent.isEmpty()) return null;
            Map<String, Object> g = sent.get(sent.size() - 1);
            User s = Backend.users.get((Integer) g.get("from")), t = Backend.users.get((Integer) g.get("to"));
            return map("sender", s.id, "senderName", s.name, "senderAvatar", s.avatar, "receiver", t.id, "receiverName", t.name,
                    "receiverAvatar", t.avatar, "giftName", g.get("name"), "giftQty", g.get("count"),
                    "placeName", g.get("placeName"), "placeId", g.get("placeId"), "type", g.get("type"), "level", 1, "expire", 0);
        });
        route("index/userNotice", r -> OK);
        // Among the members of the family (type 1, familyId its id) or square (type 0, familyId its IM group id):
        // secondary 0 财富 (coins given in the recorded gifts), 1 魅力 (value of the gifts received), each ranked by
        // its value; 2 亲密 (the pairs of users with their recorded intimacy, ChatRoutes.intimacy, highest first)
        route("family/getFamilyAndGroupTopTen", r -> {
            List<Object> list = new ArrayList<>();
            Set<Integer> members = r.integer("type", 0) == 1 ? FamilyRoutes.memberIds(r.integer("familyId", 0)) : GroupRoutes.memberIds(r.str("familyId"));
            if (r.integer("secondary", 0) == 2) {
                List<Map.Entry<String, Double>> pairs = new ArrayList<>(ChatRoutes.intimacy.entrySet());
                pairs.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
                for (Map.Entry<String, Double> p : pairs) {
                    String[] ids = p.getKey().split("-");
                    User u = Backend.users.get(Integer.parseInt(ids[0])), f = Backend.users.get(Integer.parseInt(ids[1]));
                    if (u != null && f != null && members.contains(u.id) && members.contains(f.id))
                        list.add(map("userId", u.id, "nickName", u.name, "avatar", u.avatar, "gender", u.gender, "age", u.age, "vipIcon", "",
                            "intimacy", p.getValue().longValue(), "friendId", f.id, "friendName", f.name, "friendAvatar", f.avatar));
                }
                return map("refreshTime", "每60分钟刷新", "rankingDetails", page(list, r, r.integer("size", 10)));
            }
            for (User u : Backend.users.values()) {
                if (!members.contains(u.id)) continue;
                long spent = GiftRoutes.value("from", u.id), got = GiftRoutes.value("to", u.id);
                list.add(map("userId", u.id, "nickName", u.name, "avatar", u.avatar, "gender", u.gender, "age", u.age, "vipIcon", "", "contribution", spent, "glamour", got));
            }
            String key = r.integer("secondary", 0) == 0 ? "contribution" : "glamour";
            list.sort((a, b) -> Long.compare((Long) ((Map<?, ?>) b).get(key), (Long) ((Map<?, ?>) a).get(key)));
            return map("refreshTime", "每60分钟刷新", "rankingDetails", page(list, r, r.integer("size", 10)));
        });
        // type 1 链接, 2 海报
        route("personal/generic/shareTtzq", r -> {
            String link = Backend.url() + "h5/make_money.html?inviter=" + r.user.id;
            if (r.integer("type", 1) == 2)
                return Collections.singletonList(map("id", 2, "imgUrl", r.user.avatar, "imagePath", r.user.avatar));
            return Collections.singletonList(map("id", 1, "type", 1, "title", "来陌颜，遇见有趣的人", "text", r.user.name + "邀请你一起聊天交友",
                    "url", link, "sourceUrl", r.user.avatar, "imagePath", ""));
        });
        // 派对房推荐位 (room host): 1000 gold coins
        route("party/recommend/create", r -> {
            if (r.user.goldCoin < 1000) throw new ApiError(1202, "金币不足");
            r.user.goldCoin -= 1000;
            return OK;
        });
        open("h5/*", r -> {
            String name = r.path.substring(3).replace(".html", ""), page = PAGES.get(name);
            if (page == null) throw new ApiError(404, "no page: " + name);
            String[] p = page.split("\\|", 2);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + p[0] + "</title><script>function call(t,d){window.Android&&Android.onWebMethod(t,d||'')}"
                    + "function payPhoneBillCallback(ok){document.getElementById('state').innerText=ok?'充值成功':'充值失败'}</script></head>"
                    + "<body><h3>" + p[0] + "</h3>" + p[1] + "<p id=\"state\"></p><button onclick=\"call(0)\">返回</button></body></html>";
            return new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** title|body of each H5 page; buttons call the bridge type of WebViewActivity.Type. */
    private static final Map<String, String> PAGES = new ConcurrentHashMap<>();

    static {
        PAGES.put("user_agreement", "用户协议|<p>使用本应用即表示你同意遵守社区规范，文明交友。</p>");
        PAGES.put("privacy_policy", "隐私政策|<p>我们只收集提供服务所需的信息，不会向第三方出售你的个人信息。</p>");
        PAGES.put("live_agreement", "主播协议|<p>开播前请完成实名认证，直播内容须遵守平台规范。</p>");
        PAGES.put("faq", "常见问题|<p>问：如何充值？答：在“我的”页面进入钱包充值。</p>");
        PAGES.put("make_money", "邀请赚钱|<p>邀请好友注册，好友充值你得奖励。</p><button onclick=\"call(1)\">立即分享</button>"
                + "<button onclick=\"call(2)\">提现</button>");
        PAGES.put("my_level", "我的等级|<p>充值和送礼可提升等级。</p><button onclick=\"call(21)\">去充值</button><button onclick=\"call(4)\">个人主页</button>");
        PAGES.put("phone_hebert", "话费充值|<p>充值金币送话费。</p><button onclick='call(16,JSON.stringify({code:\"phone_bill_30\",money:\"30\","
                + "gold:3000,elephoneCharge:\"30\"}))'>充30元</button><button onclick=\"call(17)\">绑定手机</button>");
        PAGES.put("task_center", "任务中心|<button onclick='call(3,JSON.stringify({prizeId:1,name:\"金币x10\",typeName:\"金币\",signedStatus:1}))'>签到</button>"
                + "<button onclick=\"call(12)\">发布动态</button><button onclick=\"call(5)\">录制语音签名</button><button onclick=\"call(6)\">完善资料</button>"
                + "<button onclick=\"call(7)\">实名认证</button><button onclick=\"call(8)\">家族大厅</button>"
                + "<button onclick='call(15,JSON.stringify({id:1,code:\"first_box\"}))'>首充宝箱</button>");
        PAGES.put("tv_wall", "电视墙|<p>送出礼物即可上电视，全站可见。</p><button onclick=\"call(11,'0')\">去首页</button>");
        PAGES.put("withdraw_detail", "提现明细|<p>提现将在审核通过后到账。</p>");
    }

    /** The card of a user in the home lists and search results (IndexRecommendInfo). */
    private static Map<String, Object> card(User u) {
        List<Object> posts = new ArrayList<>();
        if (!u.avatar.isEmpty()) posts.add(map("type", 1, "url", u.avatar));
        LiveRoutes.Room live = LiveRoutes.rooms.get(u.id); // the user's live room while it is on, else roomId 0
        return map("userBasic", u.basic(), "ext", map("accost", false, "distance", (u.id % 9 + 1) + ".2km", "height", (160 + u.id % 20) + "cm",
                "job", "", "monologue", "你好，很高兴认识你", "online", u.id % 2 == 0 ? "在线" : "3小时前", "partyId", PartyRoutes.liveRoomOf(u.id), "roomId", live != null && live.status == 1 ? live.id : 0, "posts", posts));
    }

    /** The seeded users live in 北京 (110000) or 上海 (310000); lists match on the province (first two digits). */
    private static String adCode(User u) {
        return u.id % 3 == 0 ? "310000" : "110000";
    }

    /** The records of page `page` (from 1) of the given size, as the list calls parse them. */
    private static List<Object> page(List<Object> all, Req r, int size) {
        int from = Math.max(0, (r.integer("page", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
