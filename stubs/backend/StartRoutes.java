// Stand-in backend: routes for the app's start, login, profile set-up and the main screen's first calls.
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
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;

final class StartRoutes {
    private static final Random random = new Random();
    /** The promotions running: type (1 video / 2 voice speed match, 5 first-recharge gift), page (3 the message tab), box (2 its banner), title, cover colour. */
    private static final Object[][] PROMOTIONS = {{1, 3, 2, "视频速配", 0x9E1F55}, {2, 3, 2, "语音速配", 0x2852A8}, {5, 3, 2, "首充礼包", 0xA34200}};

    static void register() {
        open("launch/v1", r -> map("serverTime", System.currentTimeMillis(), "inviterId", r.str("inviterId")));
        open("launch/config", r -> map(
                "version", map("code", 21, "name", "2.1.2", "describe", "", "download", "", "forceUpdate", false),
                "numberConfig", map("heartbeatDuration", 60, "searchMin", 3, "continueMatch", 0, "topPm", 100, "canBeCreatedFamilyNumber", 1,
                        "video", TalkRoutes.VIDEO_MATCH_PRICE, "voice", TalkRoutes.VOICE_MATCH_PRICE),
                "contactConfig", map("qq", "10000", "weixin", "moyan_service", "customWeixin", ""),
                "launchWarn", map("content", "请文明聊天，谨防诈骗", "time", 0)));
        open("sms/send", r -> {
            String mobile = r.str("mobile"), deviceId = r.str("deviceId");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(1000, "请输入正确的手机号");
            if (deviceId == null || deviceId.isEmpty()) throw new ApiError(1000, "缺少设备号");
            // The code is only stored against the device id and no text message is sent, so the
            // phone never receives it, whereas a real SMS route delivers the code to the number.
            Backend.sms.put(deviceId, new Backend.Sms(mobile, String.format("%06d", random.nextInt(1000000))));
            return OK;
        });
        open("login/tel/callback", r -> {
            Backend.Sms s = r.str("deviceId") == null ? null : Backend.sms.get(r.str("deviceId"));
            if (s == null || !s.code.equals(r.str("callbackToken"))) throw new ApiError(1001, "验证码错误");
            if (System.currentTimeMillis() - s.time > 5 * 60_000) throw new ApiError(1002, "验证码已过期，请重新获取");
            Backend.sms.remove(r.str("deviceId"));
            User u = Backend.byMobile(s.mobile);
            return loginInfo(u != null ? u : Backend.newUser(s.mobile));
        });
        open("login/account_password/callback", r -> {
            Map<String, Object> p = new HashMap<>(r.params);
            String token = r.str("callbackToken");
            if (token != null && token.startsWith("{")) p.putAll(Backend.GSON.fromJson(token, Map.class));
            Object account = p.containsKey("account") ? p.get("account") : p.containsKey("mobile") ? p.get("mobile") : p.get("phoneNumber");
            User u = Backend.byMobile(String.valueOf(account));
            String pw = String.valueOf(p.get("password"));
            if (u == null || u.password == null || !(u.password.equals(pw) || u.password.equals(decode(pw)))) throw new ApiError(1003, "账号或密码错误");
            return loginInfo(u);
        });
        route("setting/setUserPassword", r -> {
            String pw = decode(r.str("password"));
            if (pw == null || pw.isEmpty()) throw new ApiError(1004, "请输入登录密码");
            if (!pw.equals(decode(r.str("confirmPassword")))) throw new ApiError(1004, "两次输入的密码不一致");
            if ("1".equals(r.str("type")) && (r.user.password == null || !r.user.password.equals(decode(r.str("oldPassword")))))
                throw new ApiError(1004, "原密码错误");
            r.user.password = pw;
            return OK;
        });
        route("login/v2/info/init", r -> {
            User u = r.user;
            if (r.str("nickName") != null) u.name = r.str("nickName");
            u.gender = r.integer("gender", u.gender);
            u.age = r.integer("age", u.age);
            if (r.str("birthday") != null) u.birthday = r.str("birthday");
            String avatar = r.str("avatar") != null ? r.str("avatar") : r.str("url");
            if (avatar != null) u.avatar = avatar;
            u.profileCompleted = true;
            u.toIm();
            return map("guide", new ArrayList<>());
        });
        route("personal/generic/getInviterByRandom", r -> {
            List<Object> names = new ArrayList<>();
            for (String n : Arrays.asList("清风徐来", "半夏微凉", "南栀", "听雨", "陌上花开", "小橘子", "追光者", "云朵"))
                names.add(map("name", n));
            return names;
        });
        Backend.Handler self = r -> selfInfo(r.user);
        route("personal/self/myBasic", self);
        route("personal/self/assets", self);
        route("personal/self/v2/assets", self);
        route("pm/viewers", r -> {
            List<Object> all = new ArrayList<>();
            for (Map.Entry<Integer, Long> v : MineRoutes.of(r.user).visitors.entrySet())
                all.add(0, map("userBasic", Backend.users.get(v.getKey()).basic(), "time", v.getValue()));
            return Backend.page(all, r);
        });
        route("usertask/heartBeat", r -> { r.user.position = r.integer("position", 0); return OK; });
        route("promote/obtainFloatBox", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] p : PROMOTIONS)
                if (p[1].equals(r.integer("pageType", 0)) && p[2].equals(r.integer("floatBoxType", 0)))
                    list.add(map("userPromoteActiveTypeId", p[0], "title", p[3], "content", "", "skipLinks", "", "stopPageShowTime", 0,
                            "img", "", "coverImg", Backend.url() + "static/avatar/promote" + p[0] + ".png"));
            return list;
        });
        route("promote/userClickNotGoNum", r -> OK);
        // Every caller gets the same fixed province, city, area code and rectangle, whatever their
        // address, unlike an IP lookup service, which locates the address it is asked about.
        open("v3/ip", r -> Raw.json(map("status", "1", "info", "OK", "province", "北京市", "city", "北京市", "adcode", "110000",
                "rectangle", "116.0119343,39.66127144;116.7829835,40.2164962")));
        open("static/avatar/*", r -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((r.path.hashCode() & 0xff) / 255f, 0.4f, 0.95f);
            for (Object[] p : PROMOTIONS) if (r.path.equals("static/avatar/promote" + p[0] + ".png")) c = new Color((int) p[4]);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray());
        });
    }

    static Map<String, Object> loginInfo(User u) {
        String token = Backend.issueToken(u);
        return map("authorizedKey", token,
                "user", map("id", u.id, "gender", u.gender, "nickName", u.name, "url", u.avatar),
                "im", map("atm", map("uid", String.valueOf(u.id), "sig", "rtm-" + token, "appId", "moyan-agora"),
                        "hall", "hall",
                        "ttm", map("uid", String.valueOf(u.id), "sig", "usersig-" + u.id, "appId", "1400000000")),
                "firstChargeShow", false, "hasTelephoneCharge", false, "canShowSetPassword", false,
                "profileCompleted", u.profileCompleted, "anchor", u.anchor, "callAuth", u.callAuth);
    }

    /** UserInfo (v2/assets) and MyUserInfo (myBasic) fields in one object; the counts are of the follows recorded (ChatRoutes),
     * glamourScore is the value of the gifts received (GiftRoutes.sent, as the 魅力 rank counts it). */
    static Map<String, Object> selfInfo(User u) {
        Set<Integer> follows = ChatRoutes.follows.getOrDefault(u.id, Collections.emptySet()), fans = ChatRoutes.fans(u.id);
        return map("userBasic", u.basic(), "hasWithdraw", MineRoutes.of(u).hasWithdraw, "anchor", u.anchor, "callAuth", u.callAuth,
                "glamourLevel", 0, "glamourScore", GiftRoutes.value("to", u.id),
                "hasTaskRedPacket", false, "closeFriend", follows.stream().filter(fans::contains).count(),
                "follower", follows.size(), "fans", fans.size(),
                "diamondsAmount", u.diamonds, "goldCoinAmount", u.goldCoin, "carName", "", "carAnim", "", "vipName", "",
                "bg", "", "bubble", "1", "location", "", "introBg", "", "stamp", "");
    }

    /** The app sends passwords Base64-encoded; plain text is taken as it is. */
    static String decode(String s) {
        if (s == null) return null;
        try {
            return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
