// Stand-in backend: routes of the families part (family/*: hall, ranks, detail, create, apply and approve,
// members and positions, mute, kick, exit log, join settings, share, sign, the mall's rare numbers), the recruitment red packet list
// and the family voice chat room (condition, backgrounds, create, modify). Each action is checked against
// the caller's position, as the app's authority list shows it; a user already in a family gets 1049.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;

import backend.Backend.ApiError;
import backend.Backend.Req;
import com.tencent.imsdk.v2.IMServer;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class FamilyRoutes {
    static final int PATRIARCH = 1, VICE = 5, ELDER = 10, MEMBER = 20, LIMIT = 1;

    static final class Member {
        final int userId; int role; long muteEnd, contribution; final long joined = System.currentTimeMillis();
        Member(int userId, int role) { this.userId = userId; this.role = role; }
    }

    static final class Apply {
        final int id, familyId, userId; int status, inviteUserId; final long time = System.currentTimeMillis() / 1000;
        Apply(int id, int familyId, int userId) { this.id = id; this.familyId = familyId; this.userId = userId; }
    }

    static final class Family {
        final int id; String name, avatar, notice; int level = 1, joinType, maleRichLevel, femaleCharmLevel;
        long contribution; boolean touristMode, freeJoin;
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final List<Map<String, Object>> exits = new ArrayList<>();
        Map<String, Object> room;
        Family(int id) { this.id = id; }
        String imId() { return "family_im_" + id; }
    }

    static final Map<Integer, Family> families = new TreeMap<>();
    static final List<Apply> applies = new ArrayList<>();
    static final Set<String> signed = new HashSet<>();
    private static int nextFamily = 1, nextApply = 1, nextRoom = 5000;

    static void register() {
        seed();
        // The mall's rare numbers, per numberType: 1 顺子号 (a rising run), 2 炸弹号 (one digit six times),
        // 3 叠字号 (three doubled digits), 4 特殊号 (a doubled half); a family's (type 2) cost twice as much.
        sync("family/beautifulHornList", r -> {
            int numberType = r.integer("numberType", 1), family = r.integer("type", 1);
            List<Object> list = new ArrayList<>();
            for (int d = 1; d <= 9; d++) {
                String n = numberType == 1 ? (d > 4 ? null : "" + d + (d + 1) + (d + 2) + (d + 3) + (d + 4) + (d + 5))
                        : numberType == 2 ? String.join("", Collections.nCopies(6, "" + d))
                        : numberType == 3 ? (d > 7 ? null : "" + d + d + (d + 1) + (d + 1) + (d + 2) + (d + 2))
                        : "" + d + "20" + d + "20";
                if (n != null) list.add(map("id", list.size() + 1, "code", family + "-" + n, "number", n,
                        "amount", String.valueOf((numberType == 2 ? 520 : 99) * family), "days", 30));
            }
            return Backend.page(list, r);
        });
        // Nobody holds a rare number: buying one goes through the payment stand-in, which answers unpaid.
        sync("family/getMyNumber", r -> null);
        sync("family/hallFamily", r -> {
            int uid = r.integer("targetUserId", r.user.id);
            List<Object> list = new ArrayList<>();
            for (Family f : all()) if (f.members.containsKey(uid)) list.add(info(f, uid));
            return list;
        });
        sync("family/hallOtherFamily", r -> {
            List<Object> list = new ArrayList<>();
            for (Family f : all()) list.add(info(f, r.user.id));
            return Backend.page(list, r);
        });
        sync("family/randomRecommendFamily", r -> {
            if (!mine(r.user.id).isEmpty()) return null;
            List<Family> list = all();
            return list.isEmpty() ? null : info(list.get(0), r.user.id);
        });
        sync("family/v2/preCheckCondition", r -> { checkFree(r.user.id); return OK; });
        sync("family/createFamily", r -> {
            checkFree(r.user.id);
            String name = r.str("name");
            if (name == null || name.trim().isEmpty()) throw new ApiError(1000, "请输入家族名称");
            for (Family f : families.values()) if (f.name.equals(name.trim())) throw new ApiError(1000, "家族名称已存在");
            Family f = family(name.trim(), avatar(r.str("avatar")), String.valueOf(r.params.getOrDefault("notice", "")), r.user.id);
            return info(f, r.user.id);
        });
        sync("family/getFamilyDetailInfo", r -> {
            Family f = byIdOrNumber(r.str("familyId"));
            List<Object> members = new ArrayList<>(), anchors = new ArrayList<>();
            for (Member m : sorted(f)) {
                members.add(member(f, m, r.user.id));
                User u = Backend.users.get(m.userId);
                if (u != null && u.anchor) anchors.add(member(f, m, r.user.id));
            }
            return map("familyDetail", info(f, r.user.id), "familyMemberDetailList", members, "familyAnchorMemberDetailList", anchors,
                    "voiceChatRoom", f.room);
        });
        Backend.Handler apply = r -> {
            Family f = family(r);
            checkFree(r.user.id);
            if (f.freeJoin) {
                join(f, r.user.id);
                return OK;
            }
            for (Apply a : applies) if (a.familyId == f.id && a.userId == r.user.id && a.status == 0) return OK;
            applies.add(0, new Apply(nextApply++, f.id, r.user.id));
            applies.get(0).inviteUserId = r.integer("inviteUserId", 0);
            return OK;
        };
        sync("family/addFamilyApply", apply);
        sync("family/apply", apply);
        sync("family/getFamilyApplyInfo", r -> {
            Family f = family(r);
            need(f, r.user.id, ELDER);
            List<Object> list = new ArrayList<>();
            for (Apply a : applies) if (a.familyId == f.id) list.add(with(user(a.userId), "applyId", a.id, "status", a.status, "selected", false, "inviteUserId", a.inviteUserId));
            return Backend.page(list, r);
        });
        sync("family/getFamilyNotice", r -> {
            int n = 0;
            for (Apply a : applies) if (a.familyId == r.integer("familyId", 0) && a.status == 0) n++;
            return map("applyNum", n);
        });
        sync("family/updateApplyStatus", r -> {
            Apply a = null;
            for (Apply x : applies) if (x.id == r.integer("applyId", 0)) a = x;
            if (a == null) throw new ApiError(1000, "申请不存在");
            handle(a, r.integer("status", 0), r.user.id);
            return OK;
        });
        sync("family/updateApplyStatusByBatch", r -> {
            for (String id : String.valueOf(r.str("applyIdArr")).split(","))
                for (Apply a : new ArrayList<>(applies))
                    if (String.valueOf(a.id).equals(id.trim()) && a.status == 0) {
                        try { handle(a, r.integer("status", 0), r.user.id); } catch (ApiError e) { if (e.code != 1049) throw e; }
                    }
            return OK;
        });
        sync("family/getMoreFamilyMemberInfo", r -> {
            Family f = family(r);
            boolean anchor = "true".equals(r.str("anchor"));
            List<Object> list = new ArrayList<>();
            for (Member m : sorted(f)) {
                User u = Backend.users.get(m.userId);
                if (!anchor || u != null && u.anchor) list.add(member(f, m, r.user.id));
            }
            return Backend.page(list, r);
        });
        sync("family/getMyInfoByFamily", r -> {
            Family f = family(r);
            Member m = f.members.get(r.integer("userId", r.user.id));
            return m == null ? with(user(r.integer("userId", r.user.id)), "role", 0) : member(f, m, r.user.id);
        });
        sync("family/getAuthority", r -> authority(r));
        sync("family/setPosition", r -> {
            Family f = family(r);
            Member target = target(f, r);
            int role = r.integer("role", MEMBER);
            Member me = need(f, r.user.id, VICE);
            if (role != VICE && role != ELDER && role != MEMBER || role <= me.role && me.role != PATRIARCH || role == VICE && me.role != PATRIARCH)
                throw new ApiError(1050, "您没有该权限");
            target.role = role;
            return OK;
        });
        sync("family/updateSingleMute", r -> {
            Family f = family(r);
            target(f, r).muteEnd = "true".equals(r.str("mute")) ? System.currentTimeMillis() / 1000 + 86400 : 0;
            return OK;
        });
        sync("family/kickOutFamily", r -> {
            Family f = family(r);
            leave(f, target(f, r).userId);
            return OK;
        });
        sync("family/batchKickOutFamily", r -> {
            Family f = family(r);
            Member me = need(f, r.user.id, VICE);
            for (String id : String.valueOf(r.str("userIds")).split(",")) {
                Member m = f.members.get(Integer.parseInt(id.trim()));
                if (m == null || m.role <= me.role) throw new ApiError(1050, "您没有该权限");
            }
            for (String id : r.str("userIds").split(",")) leave(f, Integer.parseInt(id.trim()));
            return OK;
        });
        sync("family/signOutFamily", r -> {
            Family f = family(r);
            Member me = need(f, r.user.id, MEMBER);
            if (me.role == PATRIARCH) throw new ApiError(1050, "族长不能退出家族，请解散家族");
            leave(f, r.user.id);
            return OK;
        });
        sync("family/dissolutionFamily", r -> {
            Family f = family(r);
            need(f, r.user.id, PATRIARCH);
            families.remove(f.id);
            applies.removeIf(a -> a.familyId == f.id);
            return OK;
        });
        sync("family/getFamilyExitLog", r -> {
            Family f = family(r);
            need(f, r.user.id, ELDER);
            return Backend.page(f.exits, r);
        });
        sync("family/updateFamilyInfo", r -> {
            Family f = family(r);
            need(f, r.user.id, VICE);
            if (r.str("name") != null && !r.str("name").trim().isEmpty()) f.name = r.str("name").trim();
            if (r.str("notice") != null) f.notice = r.str("notice");
            if (r.str("avatar") != null && !r.str("avatar").isEmpty()) f.avatar = avatar(r.str("avatar"));
            IMServer.createGroup(f.imId(), f.name, f.avatar);
            return OK;
        });
        sync("family/updateTouristMode", r -> {
            Family f = family(r);
            need(f, r.user.id, PATRIARCH);
            f.touristMode = "true".equals(r.str("touristMode"));
            return OK;
        });
        sync("family/getFamilyJoinConfig", r -> {
            Family f = family(r);
            return map("joinType", f.joinType, "maleRichLevel", f.maleRichLevel, "femaleCharmLevel", f.femaleCharmLevel);
        });
        sync("family/updateFamilyJoinConfig", r -> {
            Family f = family(r);
            need(f, r.user.id, PATRIARCH);
            f.joinType = r.integer("joinType", 0);
            f.maleRichLevel = r.integer("maleRichLevel", 0);
            f.femaleCharmLevel = r.integer("femaleCharmLevel", 0);
            return OK;
        });
        sync("family/getFamilyApplyFreeJoin", r -> map("freeJoin", family(r).freeJoin));
        sync("family/setFamilyApplyFreeJoin", r -> {
            Family f = family(r);
            need(f, r.user.id, PATRIARCH);
            f.freeJoin = "true".equals(r.str("freeJoin"));
            return OK;
        });
        sync("family/shareFamily", r -> {
            Family f = family(r);
            String url = Backend.url() + "static/family/" + f.id;
            long now = System.currentTimeMillis();
            return Arrays.asList(map("id", f.id, "title", f.name, "text", "邀请你加入家族【" + f.name + "】%s，点击申请加入", "icon", f.avatar, "url", url, "timestamp", now),
                    map("id", f.id, "title", "快来加入" + f.name, "text", f.notice, "icon", f.avatar, "url", url, "timestamp", now));
        });
        sync("family/sign", r -> {
            Family f = family(r);
            need(f, r.user.id, MEMBER);
            if (!signed.add(f.id + "-" + r.user.id + "-" + System.currentTimeMillis() / 86_400_000)) throw new ApiError(1000, "今日已签到");
            f.contribution += 10;
            f.members.get(r.user.id).contribution += 10;
            return OK;
        });
        sync("family/joinFamily", r -> {
            Family f = r.str("imId") != null ? byIdOrNumber(r.str("imId").replace("family_im_", "")) : family(r);
            if (!f.members.containsKey(r.user.id) && !f.touristMode) throw new ApiError(1050, "您还不是该家族成员");
            return map("rtmChannelId", "family_" + f.id, "groupInfo", map("id", f.id, "imId", f.imId(), "name", f.name, "avatar", f.avatar));
        });
        sync("redPacket/recruitRedPacketList", r -> {
            List<Object> list = new ArrayList<>();
            for (Family f : all()) {
                User owner = null;
                for (Member m : f.members.values()) if (m.role == PATRIARCH) owner = Backend.users.get(m.userId);
                list.add(map("redPacketId", "recruit-" + f.id, "senderId", owner == null ? 0 : owner.id, "senderName", owner == null ? "" : owner.name,
                        "familyId", f.id, "name", f.name, "avatar", f.avatar, "notice", f.notice, "memberAmount", f.members.size(),
                        "contribution", f.contribution, "amount", 100, "qty", 10, "remainder", 10, "leftTime", 3600));
            }
            return Backend.page(list, r);
        });
        sync("wangsheng-voicechat/voiceChatRoom/condition", r -> map("familyLevelLimit", 1, "memberNumLimit", 1));
        sync("wangsheng-voicechat/voiceChatRoom/backgroundList", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) list.add(map("fid", "bg" + i, "url", Backend.url() + "static/avatar/" + (100000 + i) + ".png"));
            return list;
        });
        sync("wangsheng-voicechat/voiceChatRoom/create", r -> {
            Family f = family(r);
            need(f, r.user.id, PATRIARCH);
            if (f.room != null) throw new ApiError(1000, "家族已有语聊房");
            f.room = map("id", nextRoom++, "familyId", f.id, "name", r.str("name"), "avatar", r.str("avatar") == null ? f.avatar : avatar(r.str("avatar")),
                    "background", r.str("background"), "backgroundFid", r.str("background"), "notification", r.str("notification"),
                    "status", 1, "audienceNum", 0);
            return map("id", f.room.get("id"));
        });
        sync("wangsheng-voicechat/voiceChatRoom/modify", r -> {
            for (Family f : families.values())
                if (f.room != null && String.valueOf(f.room.get("id")).equals(r.str("id"))) {
                    for (String k : new String[]{"status", "applyMode", "name", "notification", "muteAll"})
                        if (r.params.containsKey(k)) f.room.put(k, r.params.get(k));
                    if (r.str("avatar") != null) f.room.put("avatar", avatar(r.str("avatar")));
                    if (r.str("background") != null) f.room.put("backgroundFid", r.str("background"));
                    return OK;
                }
            throw new ApiError(1000, "房间不存在");
        });
    }

    /** A token route whose handler runs under one lock, as the state is shared by the server threads. */
    private static void sync(String path, Backend.Handler h) {
        Backend.route(path, r -> {
            synchronized (FamilyRoutes.class) { return h.handle(r); }
        });
    }

    private static void seed() {
        int[] ids = Backend.users.keySet().stream().mapToInt(Integer::intValue).toArray();
        if (ids.length < 5) return;
        Family a = family("陌颜一家亲", Backend.users.get(ids[0]).avatar, "欢迎大家加入，每天签到领福利", ids[0]);
        join(a, ids[2]).role = ELDER;
        join(a, ids[4]);
        a.contribution = 12800;
        a.level = 3;
        Family b = family("星河家族", Backend.users.get(ids[1]).avatar, "一起聊天一起玩", ids[1]);
        join(b, ids[3]);
        b.contribution = 6600;
        b.level = 2;
    }

    private static Family family(String name, String avatar, String notice, int owner) {
        Family f = new Family(nextFamily++);
        f.name = name;
        f.avatar = avatar;
        f.notice = notice;
        families.put(f.id, f);
        IMServer.createGroup(f.imId(), name, avatar);
        join(f, owner).role = PATRIARCH;
        return f;
    }

    private static Member join(Family f, int userId) {
        Member m = new Member(userId, MEMBER);
        f.members.put(userId, m);
        return m;
    }

    private static void leave(Family f, int userId) {
        f.members.remove(userId);
        f.exits.add(0, with(user(userId), "exitTime", System.currentTimeMillis() / 1000));
    }

    /** Approve (1) or refuse (2) one pending application; an applicant now in a family makes it invalid (3). */
    private static void handle(Apply a, int status, int by) throws ApiError {
        Family f = families.get(a.familyId);
        if (f == null) throw new ApiError(1051, "查无此家族");
        need(f, by, ELDER);
        if (a.status != 0) throw new ApiError(1000, "该申请已处理");
        if (status == 1 && mine(a.userId).size() >= LIMIT) {
            a.status = 3;
            throw new ApiError(1049, "该用户已经加入了其他家族");
        }
        a.status = status == 1 ? 1 : 2;
        if (status == 1) join(f, a.userId);
    }

    private static void checkFree(int userId) throws ApiError {
        if (mine(userId).size() >= LIMIT) throw new ApiError(1049, "您当前已经拥有了一个家族了哟~");
    }

    private static List<Family> mine(int userId) {
        List<Family> list = new ArrayList<>();
        for (Family f : families.values()) if (f.members.containsKey(userId)) list.add(f);
        return list;
    }

    private static List<Family> all() {
        List<Family> list = new ArrayList<>(families.values());
        list.sort(Comparator.comparingLong((Family f) -> f.contribution).reversed());
        return list;
    }

    private static List<Member> sorted(Family f) {
        List<Member> list = new ArrayList<>(f.members.values());
        list.sort(Comparator.comparingInt((Member m) -> m.role).thenComparingLong(m -> m.joined));
        return list;
    }

    /** The members (userId -> join time) of the family whose IM group is imId; none when no family has it. */
    static synchronized Map<Integer, Long> members(String imId) {
        Map<Integer, Long> members = new LinkedHashMap<>();
        for (Family f : families.values()) if (f.imId().equals(imId)) for (Member m : f.members.values()) members.put(m.userId, m.joined);
        return members;
    }

    /** The ids of the family's members (none for an unknown family). */
    static synchronized Set<Integer> memberIds(int familyId) {
        Family f = families.get(familyId);
        return f == null ? new HashSet<>() : new HashSet<>(f.members.keySet());
    }

    private static Family family(Req r) throws ApiError {
        Family f = families.get(r.integer("familyId", 0));
        if (f == null) throw new ApiError(1051, "查无此家族");
        return f;
    }

    static Family byIdOrNumber(String id) throws ApiError {
        try {
            Family f = families.get(Integer.parseInt(id.trim()));
            if (f != null) return f;
        } catch (RuntimeException ignored) { }
        throw new ApiError(1051, "查无此家族");
    }

    /** The caller's membership, which must be at or above the given position (a smaller role is higher). */
    private static Member need(Family f, int userId, int role) throws ApiError {
        Member me = f.members.get(userId);
        if (me == null) throw new ApiError(1050, "您还不是该家族成员");
        if (me.role > role) throw new ApiError(1050, "您没有该权限");
        return me;
    }

    /** The member the caller acts on: the caller must be an elder or above and rank above the target. */
    private static Member target(Family f, Req r) throws ApiError {
        Member me = need(f, r.user.id, ELDER), m = f.members.get(r.integer("userId", 0));
        if (m == null) throw new ApiError(1000, "该用户不是家族成员");
        if (m.role <= me.role || me.role == ELDER && !r.path.endsWith("updateSingleMute")) throw new ApiError(1050, "您没有该权限");
        return m;
    }

    /** Type 1: the family menu of the detail page; 2 and 3: what the caller may do to userId. */
    private static List<Object> authority(Req r) throws ApiError {
        Family f = family(r);
        Member me = f.members.get(r.user.id);
        int role = me == null ? 0 : me.role;
        List<Object> list = new ArrayList<>();
        if (r.integer("type", 1) == 1) {
            if (role > 0 && role <= ELDER) add(list, 1, "申请列表");
            if (role > 0 && role <= VICE) add(list, 2, "编辑家族资料");
            if (role == PATRIARCH) {
                add(list, 4, "申请条件");
                add(list, 23, "入族方式");
                add(list, f.touristMode ? 6 : 5, f.touristMode ? "关闭游客模式" : "开启游客模式");
                add(list, 7, "解散家族");
            }
            if (role != PATRIARCH) add(list, 17, "家族投诉");
            if (role > PATRIARCH) add(list, 18, "退出家族");
            return list;
        }
        Member m = f.members.get(r.integer("userId", 0));
        if (m != null && role > 0 && m.role > role) {
            if (role == PATRIARCH) add(list, m.role == VICE ? 9 : 8, m.role == VICE ? "取消副族长" : "设为副族长");
            if (role <= VICE && m.role != VICE) add(list, m.role == ELDER ? 11 : 10, m.role == ELDER ? "取消长老" : "设为长老");
            boolean muted = m.muteEnd > System.currentTimeMillis() / 1000;
            add(list, muted ? 13 : 12, muted ? "解除禁言" : "禁言");
            if (role <= VICE) add(list, 14, "踢出家族");
        }
        add(list, 15, "查看资料");
        add(list, 16, "投诉");
        return list;
    }

    private static void add(List<Object> list, int id, String text) {
        list.add(map("id", id, "functionId", id, "functionText", text, "icon", ""));
    }

    private static Map<String, Object> info(Family f, int viewer) {
        Member me = f.members.get(viewer);
        List<Object> members = new ArrayList<>();
        for (Member m : sorted(f)) members.add(member(f, m, viewer));
        List<Family> rank = all();
        return map("familyId", f.id, "imId", f.imId(), "rtmChannelId", "family_" + f.id, "name", f.name, "avatar", f.avatar, "notice", f.notice,
                "role", me == null ? 0 : me.role, "status", 1, "statusText", "", "level", f.level, "icon", "", "frame", "",
                "familyNumber", "", "familyNumberIcon", "", "currentMember", f.members.size(), "totalMember", 50 + f.level * 10,
                "contributionMember", f.contribution, "upgradeExperience", Math.max(0, f.level * 10000 - f.contribution),
                "weekRank", rank.indexOf(f) + 1, "totalRank", rank.indexOf(f) + 1, "familyMemberList", members, "canCreateCount", 0);
    }

    private static Map<String, Object> member(Family f, Member m, int viewer) {
        Member me = f.members.get(viewer);
        User u = Backend.users.get(m.userId);
        return with(user(m.userId), "role", m.role, "contribution", m.contribution, "dayContribution", 0, "anchorValue", 0,
                "isHidden", false, "canDelete", me != null && me.role <= VICE && m.role > me.role, "muteEndTime", m.muteEnd,
                "selected", false, "anchor", u != null && u.anchor);
    }

    /** The user fields the family lists show. */
    private static Map<String, Object> user(int userId) {
        User u = Backend.users.get(userId);
        return u == null ? map("userId", userId) : map("userId", u.id, "nickName", u.name, "avatar", u.avatar, "gender", u.gender, "age", u.age,
                "vipLevel", u.vipLevel, "vipIcon", "", "verified", u.verified);
    }

    private static Map<String, Object> with(Map<String, Object> m, Object... kv) {
        m.putAll(map(kv));
        return m;
    }

    /** An uploaded file id as an image URL the stand-in serves (static/avatar/*). */
    static String avatar(String fid) {
        return fid == null || fid.isEmpty() || fid.startsWith("http") ? fid : Backend.url() + "static/avatar/f" + Math.abs(fid.hashCode()) + ".png";
    }
}
