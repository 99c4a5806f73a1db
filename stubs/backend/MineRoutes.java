// Stand-in backend: routes of the mine part (profile and personal centre, settings, wallet and
// recharge, income and cash-out, VIP, car barn, backpack, sign-in, certification; a host's image
// video is saved to her video dating state in TalkRoutes). Per-user state is kept here (Mine);
// orders stay unpaid: there is no payment service behind the stand-in.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.route;

import backend.Backend.ApiError;
import backend.Backend.Req;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class MineRoutes {

    /** The mine-part state of one user. */
    static final class Mine {
        String job = "", monologue = "", emotional = "未婚", income = "5000-8000", height = "170", weight = "55", location = "北京市";
        int isCohabit, isAppointment, signedDays, videoPrice = 30, voicePrice = 20, pmPrice = 10, angel;
        boolean voiceInvisible, videoInvisible, hasWithdraw;
        String weixin = "", qq = "", voiceUrl = "";
        long voiceDuration, lastSigned;
        double money;
        String faceText = "未认证";
        int faceValue = 0;
        final List<String> interests = new ArrayList<>();
        final List<Map<String, Object>> photos = new ArrayList<>(), accounts = new ArrayList<>(), backpack = new ArrayList<>(),
                diamondRecords = new ArrayList<>(), coinRecords = new ArrayList<>(), exchanges = new ArrayList<>();
        final Map<String, Boolean> privacy = new LinkedHashMap<>();
        final Map<Integer, Integer> vipSpecial = new LinkedHashMap<>();
        final Set<Integer> blacklist = new LinkedHashSet<>(), likedBy = new LinkedHashSet<>(), guarding = new LinkedHashSet<>();
        /** Who opened this user's personal centre: visitor id → the last visit in seconds, oldest first. */
        final Map<Integer, Long> visitors = new LinkedHashMap<>();
    }

    static final Map<Integer, Mine> mines = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private static int nextId = 1;
    /** Level n's name, as the app's vipNameArray names it (level 0 is none). */
    private static final String[] VIP = {"", "骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "国王"};
    private static final String[][] CARS = {{"小黄鸭", "0", "30"}, {"敞篷跑车", "2", "198"}, {"私人飞机", "5", "998"}};

    static synchronized Mine of(User u) {
        return mines.computeIfAbsent(u.id, id -> {
            Mine m = new Mine();
            m.privacy.put("hideLocation", false);
            m.privacy.put("hideOnline", false);
            m.privacy.put("hideVisit", false);
            for (int i = 1; i <= 6; i++) m.vipSpecial.put(i, 0);
            // the car comes with the account, for 30 days: its expiry is recorded here, for the backpack and the car barn
            Map<String, Object> car = item(2, CARS[0][0], 0);
            car.put("endTime", System.currentTimeMillis() / 1000 + 30L * 86_400);
            m.backpack.add(car);
            m.backpack.add(item(4, "星光头像框", 0));
            m.backpack.add(item(3, "粉色气泡", 0));
            m.backpack.add(item(8, "女神搭讪卡", 0));
            Map<String, Object> gift = item(7, "玫瑰", 0);
            gift.put("name", "玫瑰");
            gift.put("icon", Backend.url() + "static/avatar/gift.png");
            gift.put("quantity", 3);
            m.backpack.add(gift);
            return m;
        });
    }

    private static synchronized int id() { return nextId++; }

    private static Map<String, Object> item(int itemType, String title, int status) {
        return map("id", id(), "itemType", itemType, "title", title, "url", Backend.url() + "static/avatar/item" + itemType + ".png",
                "dynamicUrl", "", "quantity", 1, "endTime", 0L, "status", status);
    }

    private static String day(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }

    private static User user(Req r, String key) throws ApiError {
        User u = Backend.users.get(r.integer(key, r.user.id));
        if (u == null) throw new ApiError(120181, "该用户不存在");
        return u;
    }

    private static Map<String, Object> status(String text, int value) { return map("code", "", "text", text, "value", value); }

    static void register() {
        // The seeded users have a bound Alipay account and 20 yuan that can be cashed out.
        for (User u : Backend.users.values()) {
            Mine m = of(u);
            m.accounts.add(map("bind", true, "realName", u.name, "account", u.mobile, "monthUpdateCount", 0, "paymentType", 1, "payway", 1, "name", u.name));
            m.money = 20;
        }
        profile();
        wallet();
        vip();
        settings();
        items();
    }

    private static void profile() {
        route("personal/self/edit", r -> edit(r.user));
        route("personal/self/save", r -> {
            User u = r.user;
            Mine m = of(u);
            if (r.str("name") != null) u.name = r.str("name");
            u.toIm();
            if (r.str("birthday") != null) u.birthday = r.str("birthday");
            if (r.str("monologue") != null) m.monologue = r.str("monologue");
            if (r.str("job") != null) m.job = r.str("job");
            if (r.str("monthlyIncome") != null) m.income = r.str("monthlyIncome");
            if (r.str("emotional") != null) m.emotional = r.str("emotional");
            if (r.str("height") != null) m.height = r.str("height").replace("cm", "");
            if (r.str("weight") != null) m.weight = r.str("weight").replace("kg", "");
            m.isCohabit = r.integer("isCohabit", m.isCohabit);
            m.isAppointment = r.integer("isAppointment", m.isAppointment);
            if (r.str("interests") != null) {
                m.interests.clear();
                m.interests.addAll(Arrays.asList(r.str("interests").split(",")));
            }
            return OK;
        });
        route("personal/self/delPhoto", r -> {
            of(r.user).photos.removeIf(p -> String.valueOf(p.get("id")).equals(r.str("fileId")));
            return edit(r.user);
        });
        route("personal/self/saveGallery", r -> {
            Mine m = of(r.user);
            Object ids = r.params.get("fileIds");
            for (Object f : ids instanceof List ? (List<?>) ids : new ArrayList<>()) {
                String url = Backend.url() + "static/avatar/" + f + ".png";
                switch (r.integer("type", 0)) {
                    case 1: case 2: r.user.avatar = url; r.user.toIm(); break;
                    case 3: m.photos.add(map("id", String.valueOf(f), "url", url, "status", status("审核中", 0))); break;
                    case 4: m.voiceUrl = DynamicRoutes.file(f); m.voiceDuration = r.integer("ext", 0); break;
                    case 13: TalkRoutes.dating(r.user).video = String.valueOf(f); break;
                    default: break;
                }
            }
            return OK;
        });
        route("personal/self/signatureConfig", r -> Arrays.asList(map("text", "你好，很高兴在这里遇见你。"), map("text", "愿你被这个世界温柔以待。")));
        route("personal/self/feedback", r -> OK);
        route("personal/other/report", r -> OK);
        route("personal/other/voice/like", r -> {
            Set<Integer> likes = of(user(r, "targetId")).likedBy;
            if (!likes.remove(r.user.id)) likes.add(r.user.id);
            return personalInfo(r.user, user(r, "targetId"));
        });
        route("personal/self/face", r -> {
            Mine m = of(r.user);
            m.faceText = "审核中";
            m.faceValue = 2;
            return OK;
        });
        route("personal/self/face/result", r -> status(of(r.user).faceText, of(r.user).faceValue));
        route("personal/self/minding", r -> Backend.page(guards(r.user, true), r));
        route("personal/self/beMinded", r -> Backend.page(guards(r.user, false), r));
        route("personal/self/active/protector", r -> {
            of(r.user).guarding.remove(r.integer("proId", 0));
            User other = Backend.users.get(r.integer("proId", 0));
            if (other != null && of(other).angel == r.user.id) of(other).angel = 0;
            return OK;
        });
        route("personal/self/passive/protector", r -> {
            Mine m = of(r.user);
            if (m.angel == r.integer("proId", 0)) m.angel = 0;
            User other = Backend.users.get(r.integer("proId", 0));
            if (other != null) of(other).guarding.remove(r.user.id);
            return OK;
        });
        route("personal/self/getUserCard", r -> {
            User u = user(r, "userId");
            Map<String, Object> user = u.basic();
            user.put("introBg", "");
            return map("user", user, "anchor", u.anchor, "commonIcons", map("realPersonIcon", "", "realNameIcon", ""), "city", of(u).location,
                    "fans", ChatRoutes.fans(u.id).size(), "richLevel", 1, "richRemark", "", "glamourLevel", 1, "glamourRemark", "", "anchorLevel", 0, "anchorRemark", "");
        });
        route("index/personal/profile/v5", r -> home(r.user, r.user));
        route("index/personal/profile/other/v5", r -> {
            User other = user(r, "userId");
            of(other).visitors.remove(r.user.id);
            of(other).visitors.put(r.user.id, System.currentTimeMillis() / 1000);
            Map<String, Object> home = home(other, r.user);
            home.put("follow", ChatRoutes.follows.getOrDefault(r.user.id, new LinkedHashSet<>()).contains(other.id));
            home.put("accost", false);
            return home;
        });
        route("index/searchMinder", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : guards(user(r, "userId"), false)) {
                Map<?, ?> b = (Map<?, ?>) g.get("userBasic");
                list.add(map("userId", b.get("userId"), "minderName", b.get("name"), "avatar", b.get("avatar"), "intimacy", Double.valueOf((String) g.get("intimacy"))));
            }
            return list;
        });
        route("signed/log/getSignedData", r -> signInfo(r.user));
        route("signed/log/add", r -> {
            Mine m = of(r.user);
            if (m.lastSigned > 0 && day(m.lastSigned).equals(day(System.currentTimeMillis()))) throw new ApiError(1000, "今天已经签到了(＾Ｕ＾)ノ~ＹＯ");
            m.signedDays++;
            m.lastSigned = System.currentTimeMillis();
            r.user.goldCoin += 10L * ((m.signedDays - 1) % 7 + 1);
            return OK;
        });
    }

    static Map<String, Object> signInfo(User u) {
        Mine m = of(u);
        boolean today = m.lastSigned > 0 && day(m.lastSigned).equals(day(System.currentTimeMillis()));
        List<Object> list = new ArrayList<>();
        int done = m.signedDays % 7 == 0 && m.signedDays > 0 && today ? 7 : m.signedDays % 7;
        for (int i = 1; i <= 7; i++)
            list.add(map("prizeId", i, "name", 10 * i + "金币", "imgUrl", Backend.url() + "static/avatar/coin.png", "typeName", "金币", "typeImgUrl", "",
                    "signedStatus", i <= done ? 1 : 0));
        return map("popups", !today, "signedDays", m.signedDays, "lastSignedTime", m.lastSigned / 1000, "isItemCard", false, "itemCardTime", 0, "list", list);
    }

    private static Map<String, Object> edit(User u) {
        Mine m = of(u);
        return map("name", u.name, "gender", u.gender, "birthday", u.birthday.isEmpty() ? null : u.birthday, "monologue", m.monologue.isEmpty() ? null : m.monologue,
                "emotional", m.emotional, "job", m.job, "income", m.income, "height", m.height, "weight", m.weight,
                "isCohabit", m.isCohabit, "isAppointment", m.isAppointment, "location", map("lastArea", m.location),
                "avatar", map("id", "", "url", u.avatar, "status", status("已通过", 1)),
                "voice", map("url", m.voiceUrl, "duration", m.voiceDuration, "status", status("已通过", 1)),
                "video", map("videoUrl", "", "coverUrl", "", "status", status("", 0)),
                "photos", map("urlList", m.photos), "interests", map("texts", m.interests),
                "taskReminder", map("avatarReminder", null, "voiceSignReminder", m.voiceUrl.isEmpty() ? "录制语音签名可获得金币奖励" : null,
                        "perfectPhotoReminder", m.photos.isEmpty() ? "上传照片可获得金币奖励" : null, "perfectInfoReminder", null));
    }

    private static Map<String, Object> tags(User u) {
        Mine m = of(u);
        List<String> brief = new ArrayList<>(Arrays.asList(u.age + "岁", m.height + "cm", m.location));
        if (!m.job.isEmpty()) brief.add(m.job);
        return map("brief", brief, "dating", Arrays.asList(m.emotional, m.income), "interests", m.interests);
    }

    private static Map<String, Object> angel(User u) {
        User a = Backend.users.get(of(u).angel);
        return a == null ? map("id", 0, "expense", 520, "deSpend", 0, "icon", "", "hiddenGuardianAngel", false)
                : map("id", a.id, "avatar", a.avatar, "nickName", a.name, "expense", 1314, "deSpend", 0, "icon", "", "hiddenGuardianAngel", false);
    }

    private static Map<String, Object> personalInfo(User viewer, User u) {
        Mine m = of(u);
        return map("userBasic", u.basic(), "follow", false, "black", of(viewer).blacklist.contains(u.id), "angel", angel(u), "tags", tags(u),
                "voice", map("url", m.voiceUrl, "duration", m.voiceDuration), "like", m.likedBy.contains(viewer.id), "likeCount", m.likedBy.size());
    }

    private static Map<String, Object> home(User u, User viewer) {
        Mine m = of(u);
        Map<String, Object> home = personalInfo(viewer, u);
        List<Object> gallery = new ArrayList<>();
        gallery.add(map("url", u.avatar, "thumb", "", "video", false));
        for (Map<String, Object> p : m.photos) gallery.add(map("url", p.get("url"), "thumb", "", "video", false));
        home.put("realName", u.verified);
        home.put("monologue", m.monologue);
        home.put("gallery", gallery);
        home.put("basicInfo", Arrays.asList(map("name", "陌颜ID", "value", String.valueOf(u.id), "hasGoodNum", false),
                map("name", "职业", "value", m.job.isEmpty() ? "保密" : m.job, "hasGoodNum", false),
                map("name", "所在地", "value", m.location, "hasGoodNum", false),
                map("name", "真人认证", "value", u.verified, "hasGoodNum", false)));
        return home;
    }

    /**
     * Whom u guards (minding) or who guards u: intimacy is the two users' recorded one (ChatRoutes), expense the coins of
     * the gifts the guard gave the guarded (GiftRoutes.sent).
     */
    private static List<Map<String, Object>> guards(User u, boolean minding) {
        List<Map<String, Object>> list = new ArrayList<>();
        Mine m = of(u);
        for (User o : Backend.users.values()) {
            boolean match = minding ? m.guarding.contains(o.id) : of(o).guarding.contains(u.id) || m.angel == o.id;
            if (!match) continue;
            long expense = 0;
            for (Map<String, Object> g : GiftRoutes.sent)
                if (g.get("from").equals(minding ? u.id : o.id) && g.get("to").equals(minding ? o.id : u.id)) expense += ((Number) g.get("value")).longValue();
            list.add(map("userBasic", o.basic(), "intimacy", String.valueOf(ChatRoutes.intimacy.getOrDefault(ChatRoutes.pair(u.id, o.id), 0.0).intValue()),
                    "time", System.currentTimeMillis() / 1000, "expense", expense, "follow", false, "minder", minding ? 0 : 1));
        }
        return list;
    }

    private static void wallet() {
        route("v2/goods/goldCoin/getGoldCoinData", r -> {
            List<Object> plans = new ArrayList<>();
            int[][] p = {{6, 600, 0}, {30, 3000, 100}, {98, 9800, 500}, {298, 29800, 2000}};
            for (int[] x : p)
                plans.add(map("id", x[0], "code", "coin_" + x[0], "type", 0, "title", "", "text", x[2] > 0 ? "额外赠送" + x[2] + "金币" : "",
                        "icon", "", "amount", String.valueOf(x[0]), "money", String.valueOf(x[0]), "actualGoldCoin", x[1], "extendGoldCoin", x[2],
                        "hasTelephoneCharge", false, "isHot", x[0] == 98, "isFirst", false, "hotIcon", "", "firstIcon", ""));
            plans.add(map("id", 0, "code", "coin_custom", "type", 0, "title", "自定义金额", "text", "", "actualGoldCoin", 0, "extendGoldCoin", 0,
                    "minMoney", 50, "maxMoney", 5000, "contactAccount", "moyan_service"));
            return map("goldCoinAmount", r.user.goldCoin, "goldCoinList", plans, "balance", r.user.goldCoin, "moneyList", plans);
        });
        route("v2/goods/first/recharge/getFirstRechargeData", r -> {
            List<Object> boxes = new ArrayList<>();
            for (int i = 1; i <= 3; i++)
                boxes.add(map("id", i, "code", "first_" + i, "chargedShowList", Arrays.asList(map("title", 600 * i + "金币", "icon", ""), map("title", "首充头像框", "icon", ""))));
            return boxes;
        });
        Backend.Handler recharge = r -> {
            String goods = r.str("goodsCode") != null ? r.str("goodsCode") : r.str("id");
            if (goods == null || goods.isEmpty()) throw new ApiError(1000, "商品不存在");
            String no = UUID.randomUUID().toString().replace("-", "");
            int payType = r.integer("payType", r.integer("payWay", 1));
            orders.put(no, map("userId", r.user.id, "goodsCode", goods, "targetUserId", r.integer("targetUserId", r.user.id),
                    "businessType", r.integer("businessType", 1), "status", 1));
            // The pay data is only an app id and the order number, with no biz_content or sign,
            // whereas the Alipay app SDK expects an order string signed by the merchant's server;
            // the same string is returned for WxPay, whose SDK takes separate signed request
            // fields instead.
            return map("type", payType == 2 ? "WxPay" : "AliPay", "data", "app_id=moyan&out_trade_no=" + no, "transactionNo", no);
        };
        route("v2/payment/recharge", recharge);
        // 0 paid, 1 unpaid, 2 cancelled: nothing here takes a payment, so an order stays unpaid.
        Backend.Handler query = r -> {
            Map<String, Object> o = orders.get(String.valueOf(r.str("transactionNo")));
            if (o == null || !o.get("userId").equals(r.user.id)) throw new ApiError(1000, "订单不存在");
            return o.get("status");
        };
        route("v2/payment/queryRechargeStatus", query);
        route("personal/generic/queryRechargeStatus", query);
        route("v2/payment/cancelPayment", r -> {
            Map<String, Object> o = orders.get(String.valueOf(r.str("transactionNo")));
            if (o != null && o.get("userId").equals(r.user.id)) o.put("status", 2);
            return OK;
        });
        route("v2/goods/exchange/getExchangeData", r -> {
            List<Object> coins = new ArrayList<>(), vips = new ArrayList<>(), money = new ArrayList<>();
            for (int d : new int[]{100, 500, 1000}) coins.add(map("code", "coin_" + d, "icon", "", "title", "", "diamonds", d, "goldCoin", d, "vipDayTime", 0, "money", "", "isFirst", false));
            vips.add(map("code", "vip_1_7", "icon", "", "title", VIP[1], "diamonds", 3000, "goldCoin", 0, "vipDayTime", 7, "money", "", "isFirst", false));
            for (int y : new int[]{10, 50, 100}) money.add(map("code", "money_" + y, "icon", "", "title", "", "diamonds", y * 100, "goldCoin", 0, "vipDayTime", 0, "money", String.valueOf(y), "isFirst", y == 10));
            Mine m = of(r.user);
            return map("diamondsAmount", r.user.diamonds, "withdrawAmount", String.format("%.2f", m.money), "goldCoinList", coins, "vipList", vips, "moneyList", money);
        });
        route("v2/goods/exchange/profitExchange", r -> {
            String code = String.valueOf(r.str("code"));
            String[] c = code.split("_");
            long cost = code.startsWith("vip_") ? 3000 : code.startsWith("money_") ? Long.parseLong(c[1]) * 100 : c.length > 1 ? Long.parseLong(c[1]) : 0;
            User u = r.user;
            Mine m = of(u);
            if (cost <= 0) throw new ApiError(1000, "兑换项不存在");
            if (u.diamonds < cost) throw new ApiError(2001, "钻石不足");
            if (code.startsWith("money_") && m.accounts.isEmpty()) throw new ApiError(2002, "请先绑定提现账户");
            u.diamonds -= cost;
            m.diamondRecords.add(0, map("text", "兑换" + code, "createTime", System.currentTimeMillis() / 1000, "amount", -cost));
            if (code.startsWith("coin_")) {
                u.goldCoin += cost;
                m.coinRecords.add(0, map("text", "钻石兑换", "createTime", System.currentTimeMillis() / 1000, "amount", cost));
            } else if (code.startsWith("vip_")) {
                u.vipLevel = Math.max(u.vipLevel, 1);
            } else {
                m.exchanges.add(0, map("id", id(), "amount", c[1], "createTime", System.currentTimeMillis() / 1000, "timeCreated", System.currentTimeMillis() / 1000,
                        "status", 1, "statusText", "审核中", "memo", ""));
            }
            return OK;
        });
        route("v2/order/trade/detailed/getExchangeMoneyDetailInfo", r -> {
            for (Map<String, Object> e : of(r.user).exchanges) if (e.get("id").equals(r.integer("id", 0))) return e;
            throw new ApiError(1000, "记录不存在");
        });
        route("v2/order/trade/detailed/getDiamondsRecords", r -> Backend.page(of(r.user).diamondRecords, r));
        route("v2/order/trade/detailed/getGoldCoinRecords", r -> Backend.page(of(r.user).coinRecords, r));
        route("v2/order/trade/detailed/getExchangeMoneyRecords", r -> Backend.page(of(r.user).exchanges, r));
        route("personal/generic/getDiamondsDetailed", r -> Backend.page(history(of(r.user).diamondRecords), r));
        route("personal/generic/getGoldCoinDetailed", r -> Backend.page(history(of(r.user).coinRecords), r));
        route("personal/generic/getExchangeDetailed", r -> Backend.page(of(r.user).exchanges, r));
        route("personal/generic/getWithdrawalAmountConfig", r -> Arrays.asList(map("id", 1, "amount", "10"), map("id", 2, "amount", "50"), map("id", 3, "amount", "100")));
        route("personal/generic/1_5/withdrawal", r -> {
            Mine m = of(r.user);
            double amount = Double.parseDouble(String.valueOf(r.str("amount")));
            if (amount <= 0) throw new ApiError(1000, "请输入正确的提现金额");
            if (amount > m.money) throw new ApiError(2003, "可提现余额不足");
            if (m.accounts.isEmpty()) throw new ApiError(2002, "请先绑定提现账户");
            m.money -= amount;
            m.hasWithdraw = true;
            m.exchanges.add(0, map("id", id(), "amount", String.format("%.2f", amount), "createTime", System.currentTimeMillis() / 1000,
                    "timeCreated", System.currentTimeMillis() / 1000, "status", 1, "statusText", "审核中", "memo", ""));
            return "提现申请已提交，请耐心等待";
        });
        route("v2/user/payment/account/getBindPaymentAccountInfo", r -> of(r.user).accounts);
        route("v2/user/payment/account/bindPaymentAccount", r -> {
            String phone = r.str("phoneNumber"), code = r.str("smsCode");
            boolean sent = false;
            for (Backend.Sms s : Backend.sms.values()) sent |= s.mobile.equals(phone) && s.code.equals(code);
            if (!sent) throw new ApiError(1001, "验证码错误");
            // The account is bound once Alipay has verified the name (queryAliPayCertifyStatus).
            return Backend.url() + "static/certify?userId=" + r.user.id;
        });
        // Alipay's identity check can't be made here, so it is never found passed (0).
        route("v2/user/payment/account/queryAliPayCertifyStatus", r -> 0);
    }

    private static List<Object> history(List<Map<String, Object>> records) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> x : records) {
            double amount = ((Number) x.get("amount")).doubleValue();
            list.add(map("userId", 0, "typeName", x.get("text"), "text", x.get("text"), "timeCreated", x.get("createTime"),
                    "income", Math.max(amount, 0), "pay", Math.max(-amount, 0)));
        }
        return list;
    }

    private static Map<String, Object> vipType(int level) {
        return map("code", "vip_" + level, "level", level, "title", VIP[level], "icon", "", "dynamicIcon", "");
    }

    private static List<Object> privileges(int level) {
        String[] names = {"专属标识", "进场特效", "专属座驾", "隐身访问", "防踢防禁言", "专属客服"};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) list.add(map("icon", "", "title", names[i], "subTitle", "", "hasAuth", level > i));
        return list;
    }

    private static void vip() {
        route("v2/goods/vip/getVipType", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= 7; i++) list.add(vipType(i));
            return list;
        });
        route("v2/goods/vip/getVipDetailInfo", r -> {
            int level;
            try {
                level = Math.min(7, Math.max(1, Integer.parseInt(String.valueOf(r.str("code")).replace("vip_", ""))));
            } catch (NumberFormatException e) {
                throw new ApiError(1000, "贵族不存在");
            }
            List<Object> prices = new ArrayList<>();
            for (int month : new int[]{1, 3, 12})
                prices.add(map("code", "vip_" + level + "_" + month, "title", month + "个月", "price", String.valueOf(30 * level * month), "text", month == 12 ? "超值" : ""));
            return map("vipType", vipType(level), "vipPriceList", prices, "vipPrivilegeList", privileges(level));
        });
        route("v2/user/vip/getMyVipInfo", r -> {
            int level = r.user.vipLevel;
            return map("myVipInfo", map("level", level, "title", VIP[level], "dynamicIcon", "", "expireDay", day(System.currentTimeMillis() + 30L * 86_400_000)),
                    "vipPrivilegeList", privileges(level));
        });
        route("setting/getMyVipPrivilege", r -> {
            String[] names = {"", "隐身访问", "隐藏在线状态", "隐藏座驾", "防踢", "隐藏财富等级", "神秘人"};
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : of(r.user).vipSpecial.entrySet())
                list.add(map("id", e.getKey(), "title", names[e.getKey()], "description", "开启后" + names[e.getKey()], "status", e.getValue()));
            return list;
        });
        // As the app gates it: only level 3 and above may set VIP privileges (the app's tip reads 伯爵).
        route("setting/updateVipPrivilege", r -> {
            if (r.user.vipLevel <= 2) throw new ApiError(1000, "伯爵及以上才能设置");
            of(r.user).vipSpecial.put(r.integer("id", 0), r.integer("status", 0));
            return OK;
        });
    }

    private static void settings() {
        route("setting/bindedAccounts", r -> map("tel", r.user.mobile == null ? "" : r.user.mobile, "weixin", of(r.user).weixin, "qq", of(r.user).qq,
                "canSetPassword", r.user.password != null));
        route("setting/*/bind", r -> {
            String type = r.path.split("/")[1];
            Mine m = of(r.user);
            if (type.equals("tel")) {
                Backend.Sms s = r.str("deviceId") == null ? null : Backend.sms.get(r.str("deviceId"));
                if (s == null || !s.code.equals(r.str("callbackToken"))) throw new ApiError(1001, "验证码错误");
                Backend.sms.remove(r.str("deviceId"));
                r.user.mobile = s.mobile;
            } else if (type.equals("weixin")) {
                m.weixin = "微信用户";
            } else {
                m.qq = "QQ用户";
            }
            return OK;
        });
        route("setting/blacklist", r -> {
            List<Object> list = new ArrayList<>();
            for (int id : of(r.user).blacklist) {
                User u = Backend.users.get(id);
                if (u != null) list.add(map("userBasic", u.basic(), "glamourIcon", ""));
            }
            return Backend.page(list, r);
        });
        route("setting/blacklist/add", r -> {
            of(r.user).blacklist.add(user(r, "targetId").id);
            return OK;
        });
        route("setting/blacklist/del", r -> {
            of(r.user).blacklist.remove(r.integer("targetId", 0));
            return OK;
        });
        route("setting/blacklist/exists", r -> of(r.user).blacklist.contains(r.integer("targetId", 0)));
        route("setting/getPrivacySetting", r -> {
            String[] names = {"隐藏位置", "隐藏在线状态", "隐身访问"};
            List<Object> list = new ArrayList<>();
            int i = 0;
            for (Map.Entry<String, Boolean> e : of(r.user).privacy.entrySet()) list.add(map("code", e.getKey(), "name", names[i++], "value", e.getValue()));
            return list;
        });
        route("setting/updatePrivacySetting", r -> {
            Map<String, Boolean> privacy = of(r.user).privacy;
            if (!privacy.containsKey(r.str("code"))) throw new ApiError(1000, "设置项不存在");
            privacy.put(r.str("code"), Boolean.parseBoolean(r.str("value")));
            return OK;
        });
        route("setting/logout", r -> {
            Backend.tokens.remove(r.token);
            return OK;
        });
        route("setting/logoff", r -> {
            Backend.tokens.values().removeIf(id -> id == r.user.id);
            Backend.users.remove(r.user.id);
            mines.remove(r.user.id);
            return OK;
        });
        route("setting/charge/v2", r -> {
            Mine m = of(r.user);
            return map("voiceInvisible", m.voiceInvisible, "videoInvisible", m.videoInvisible, "videoPrice", m.videoPrice, "voicePrice", m.voicePrice,
                    "pmPrice", m.pmPrice, "videoPriceList", prices(30, 10), "voicePriceList", prices(20, 10), "pmPriceList", prices(0, 5));
        });
        route("setting/charge/video/v2", r -> {
            of(r.user).videoPrice = r.integer("price", 0);
            return OK;
        });
        route("setting/charge/voice/v2", r -> {
            of(r.user).voicePrice = r.integer("price", 0);
            return OK;
        });
        route("setting/charge/pm/v2", r -> {
            of(r.user).pmPrice = r.integer("price", 0);
            return OK;
        });
        route("setting/charge/videoInvisible", r -> {
            of(r.user).videoInvisible = Boolean.parseBoolean(r.str("videoInvisible"));
            return OK;
        });
        route("setting/charge/voiceInvisible", r -> {
            of(r.user).voiceInvisible = Boolean.parseBoolean(r.str("voiceInvisible"));
            return OK;
        });
    }

    private static List<Object> prices(int from, int step) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) list.add(map("name", (from + step * i) + "金币", "price", from + step * i, "score", 1000 * i, "select", false));
        return list;
    }

    private static void items() {
        route("backpack/myBackpack", r -> {
            int type = r.integer("itemType", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> x : of(r.user).backpack) if (x.get("itemType").equals(type)) list.add(x);
            return list;
        });
        route("backpack/use", r -> use(r, 1));
        route("backpack/cancelMountUse", r -> use(r, 0));
        route("v2/goods/car/getCarTypeData", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] c : CARS) list.add(car(c, null));
            return list;
        });
        route("personal/self/myCar", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> x : of(r.user).backpack)
                if (x.get("itemType").equals(2))
                    for (String[] c : CARS) if (c[0].equals(x.get("title"))) list.add(car(c, x));
            return list;
        });
        route("personal/self/useCar", r -> {
            for (Map<String, Object> x : of(r.user).backpack)
                if (x.get("itemType").equals(2)) x.put("status", x.get("id").equals(r.integer("propId", 0)) ? 1 : 0);
            return OK;
        });
    }

    private static Object use(Req r, int status) throws ApiError {
        int type = r.integer("itemType", 0), id = r.integer("itemId", 0);
        Map<String, Object> found = null;
        for (Map<String, Object> x : of(r.user).backpack) if (x.get("itemType").equals(type) && x.get("id").equals(id)) found = x;
        if (found == null) throw new ApiError(1000, "物品不存在");
        for (Map<String, Object> x : of(r.user).backpack) if (status == 1 && x.get("itemType").equals(type)) x.put("status", 0);
        found.put("status", status);
        return OK;
    }

    private static Map<String, Object> car(String[] c, Map<String, Object> owned) {
        List<Object> plans = new ArrayList<>();
        for (int month : new int[]{1, 3, 12})
            plans.add(map("code", "car_" + c[0] + "_" + month, "unit", 2, "value", month, "amount", String.valueOf(Integer.parseInt(c[2]) * month)));
        Map<String, Object> info = map("carType", map("title", c[0], "icon", Backend.url() + "static/avatar/car.png", "dynamicIcon", "", "level", Integer.parseInt(c[1])),
                "carList", plans);
        if (owned != null) {
            info.put("my", map("status", owned.get("status"), "endTime", owned.get("endTime")));
            info.put("car", map("id", owned.get("id"), "name", c[0], "anim", ""));
        }
        return info;
    }
}
