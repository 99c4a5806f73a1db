// Stand-in for the Tencent IM server behind com.tencent.imsdk (the SDK needs native libraries that cannot load on the
// JVM): profiles, friends, groups and each user's conversations live in memory. A sent message is stored in the
// sender's conversation and a copy in each receiver's (unread); when a receiver is the logged-in user its listeners
// get the message on the main thread. send(), importUser(), createGroup() and createRoomGroup() are public for the app's
// server: it posts as any user, gives each user their name and face, and creates the groups with their names, a room's as a
// live-broadcast group that keeps no conversation. The server's own notices come from ADMIN (系统消息), who may post to any
// group without being a member, so they reach every member.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMUserProfile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMServer {
    private static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, Long> members = new LinkedHashMap<>(); // userID -> end of mute, epoch seconds
        List<V2TIMMessage> history; // a live-broadcast group's messages (no conversation keeps them); null for other groups
    }

    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private static final Map<String, Map<String, String>> friends = new HashMap<>(); // user -> friend -> remark
    private static final Map<String, Group> groups = new HashMap<>();
    static final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    static V2TIMConversationListener conversationListener;
    static V2TIMGroupListener groupListener;
    private static String loginUser;
    private static long seq;
    /** The server's own sender (the REST API's administrator account): posts to any group and reaches every member. */
    public static final String ADMIN = "administrator";

    static { importUser(ADMIN, "系统消息", ""); }

    private IMServer() {
    }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static void ok(V2TIMCallback cb) { if (cb != null) post(cb::onSuccess); }
    static <T> void ok(V2TIMValueCallback<T> cb, T value) { if (cb != null) post(() -> cb.onSuccess(value)); }
    static void fail(V2TIMCallback cb, int code, String desc) { if (cb != null) post(() -> cb.onError(code, desc)); }
    static void fail(V2TIMValueCallback<?> cb, int code, String desc) { if (cb != null) post(() -> cb.onError(code, desc)); }

    private static long now() { return System.currentTimeMillis() / 1000; }

    public static synchronized String loginUser() { return loginUser; }

    static synchronized void login(String userID, V2TIMCallback cb) {
        if (userID == null || userID.isEmpty()) { fail(cb, 6017, "invalid userID"); return; }
        loginUser = userID;
        profile(userID);
        ok(cb);
    }

    static synchronized void logout(V2TIMCallback cb) {
        loginUser = null;
        ok(cb);
    }

    public static synchronized TIMUserProfile profile(String userID) {
        TIMUserProfile p = profiles.get(userID);
        if (p == null) {
            p = new TIMUserProfile();
            p.setIdentifier(userID);
            profiles.put(userID, p);
        }
        return p;
    }

    private static <T extends V2TIMUserInfo> T user(T u, String userID) {
        TIMUserProfile p = profile(userID);
        u.userID = userID;
        u.nickName = p.getNickName();
        u.faceUrl = p.getFaceUrl();
        return u;
    }

    static synchronized List<V2TIMUserFullInfo> usersInfo(List<String> ids) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        for (String id : ids) {
            V2TIMUserFullInfo u = user(new V2TIMUserFullInfo(), id);
            TIMUserProfile p = profile(id);
            u.gender = p.getGender();
            u.level = (int) p.getLevel();
            u.customInfo.putAll(p.getCustomInfo());
            out.add(u);
        }
        return out;
    }

    private static Map<String, V2TIMConversation> conversations(String user) {
        Map<String, V2TIMConversation> map = conversations.get(user);
        if (map == null) conversations.put(user, map = new LinkedHashMap<>());
        return map;
    }

    private static V2TIMConversation copy(V2TIMConversation c) {
        boolean group = c.type == V2TIMConversation.V2TIM_GROUP;
        V2TIMConversation s = new V2TIMConversation(c.type, group ? c.groupID : c.userID);
        Group g = group ? groups.get(c.groupID) : null;
        TIMUserProfile p = group ? null : profile(c.userID);
        s.showName = group ? (g != null ? g.info.groupName : c.groupID) : (p.getNickName().isEmpty() ? c.userID : p.getNickName());
        s.faceUrl = group ? (g != null ? g.info.faceUrl : "") : p.getFaceUrl();
        s.draftText = c.draftText;
        s.unreadCount = c.unreadCount;
        s.orderKey = c.orderKey;
        s.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return s;
    }

    private static void changed(String owner, V2TIMConversation c, boolean created) {
        V2TIMConversationListener l = conversationListener;
        if (l == null || !owner.equals(loginUser)) return;
        List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(copy(c)));
        post(() -> { if (created) l.onNewConversation(list); else l.onConversationChanged(list); });
    }

    private static void store(String owner, V2TIMMessage m, String peer, boolean group, boolean unread) {
        if (group && groups.containsKey(peer) && groups.get(peer).history != null) return;
        Map<String, V2TIMConversation> map = conversations(owner);
        String id = (group ? "group_" : "c2c_") + peer;
        V2TIMConversation c = map.get(id);
        boolean created = c == null;
        if (created) map.put(id, c = new V2TIMConversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, peer));
        if (!c.messages.contains(m)) c.messages.add(m);
        if (unread) c.unreadCount++;
        c.orderKey = ++seq;
        changed(owner, c, created);
    }

    private static int indexOf(List<V2TIMMessage> list, V2TIMMessage m) {
        for (int i = 0; i < list.size(); i++) {
            V2TIMMessage s = list.get(i);
            if (s == m || m.msgID != null && m.msgID.equals(s.msgID)) return i;
        }
        return -1;
    }

    public static synchronized String send(String sender, V2TIMMessage m, String receiver, String groupID, boolean onlineUserOnly,
                                           V2TIMOfflinePushInfo pushInfo, V2TIMSendCallback<V2TIMMessage> cb) {
        if (sender == null || groupID == null && (receiver == null || receiver.isEmpty())) {
            fail(cb, sender == null ? 6014 : 6017, sender == null ? "not logged in" : "no receiver");
            return m.msgID;
        }
        Group g = groupID == null ? null : groups.get(groupID);
        int code = groupID == null ? 0 : g == null ? 10010 : sender.equals(ADMIN) ? 0 : !g.members.containsKey(sender) ? 10007 : g.members.get(sender) > now() ? 10017 : 0;
        if (m.msgID == null) m.msgID = sender + "-" + ++seq;
        TIMUserProfile p = profile(sender);
        m.sender = sender;
        m.nickName = p.getNickName();
        m.faceUrl = p.getFaceUrl();
        m.self = m.read = true;
        m.userID = groupID == null ? receiver : null;
        m.groupID = groupID;
        m.timestamp = now();
        m.offlinePushInfo = pushInfo;
        m.status = code == 0 ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC : V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
        store(sender, m, groupID == null ? receiver : groupID, groupID != null, false);
        if (code != 0) {
            fail(cb, code, code == 10017 ? "muted" : code == 10010 ? "group not found" : "not a group member");
            return m.msgID;
        }
        if (g != null && g.history != null) g.history.add(m);
        // With onlineUserOnly, this stub still keeps the message in the sender's conversation and
        // stores it, counted unread, in the logged-in receiver's. The SDK keeps such messages out
        // of history and unread counts.
        for (String to : g == null ? Collections.singletonList(receiver) : new ArrayList<>(g.members.keySet())) {
            if (!to.equals(sender) && (!onlineUserOnly || to.equals(loginUser))) deliver(to, m);
        }
        ok(cb, m);
        return m.msgID;
    }

    private static void deliver(String to, V2TIMMessage m) {
        V2TIMMessage r = m.copy();
        if (r.groupID == null) r.userID = m.sender;
        r.self = to.equals(m.sender);
        store(to, r, r.groupID == null ? m.sender : r.groupID, r.groupID != null, r.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS);
        if (!to.equals(loginUser) || r.self) return;
        post(() -> { for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(r); });
        if (r.groupID == null && r.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            V2TIMUserInfo u = user(new V2TIMUserInfo(), m.sender);
            post(() -> { for (V2TIMSimpleMsgListener l : simpleListeners) l.onRecvC2CTextMessage(r.msgID, u, r.getTextElem().getText()); });
        }
    }

    static synchronized void markRead(String conversationID, V2TIMCallback cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        V2TIMConversation c = conversations(loginUser).get(conversationID);
        if (c != null && c.unreadCount > 0) {
            c.unreadCount = 0;
            for (V2TIMMessage m : c.messages) m.read = true;
            changed(loginUser, c, false);
        }
        ok(cb);
    }

    // Newest first, older than last.
    static synchronized void history(String conversationID, int count, V2TIMMessage last, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        V2TIMConversation c = conversations(loginUser).get(conversationID);
        Group g = conversationID.startsWith("group_") ? groups.get(conversationID.substring(6)) : null;
        List<V2TIMMessage> all = g != null && g.history != null ? g.history : c != null ? c.messages : new ArrayList<>();
        List<V2TIMMessage> out = new ArrayList<>();
        int i = last == null ? all.size() : indexOf(all, last);
        while (--i >= 0 && out.size() < count) out.add(all.get(i));
        ok(cb, out);
    }

    static synchronized void delete(List<V2TIMMessage> list, V2TIMCallback cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        for (V2TIMConversation c : conversations(loginUser).values()) {
            boolean hit = false;
            for (V2TIMMessage m : list) {
                int i = indexOf(c.messages, m);
                if (i >= 0) { c.messages.remove(i); hit = true; }
            }
            if (hit) changed(loginUser, c, false);
        }
        ok(cb);
    }

    static synchronized void revoke(V2TIMMessage m, V2TIMCallback cb) {
        if (loginUser == null || !loginUser.equals(m.sender)) { fail(cb, 10007, "only the sender can revoke"); return; }
        if (now() - m.timestamp > 120) { fail(cb, 6223, "revoke time limit exceeded"); return; }
        for (Map.Entry<String, Map<String, V2TIMConversation>> e : conversations.entrySet()) {
            for (V2TIMConversation c : e.getValue().values()) {
                int i = indexOf(c.messages, m);
                if (i < 0) continue;
                c.messages.get(i).status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                changed(e.getKey(), c, false);
            }
        }
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        ok(cb);
    }

    static synchronized String insertGroup(V2TIMMessage m, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return null; }
        if (m.msgID == null) m.msgID = sender + "-" + ++seq;
        m.sender = sender;
        m.groupID = groupID;
        m.timestamp = now();
        m.self = sender.equals(loginUser);
        m.read = true;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(loginUser, m, groupID, true, false);
        ok(cb, m);
        return m.msgID;
    }

    static synchronized void conversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        List<V2TIMConversation> all = new ArrayList<>(conversations(loginUser).values());
        Collections.sort(all, (a, b) -> Long.compare(b.orderKey, a.orderKey));
        int from = (int) Math.min(nextSeq, all.size()), to = (int) Math.min((long) from + count, all.size());
        List<V2TIMConversation> page = new ArrayList<>();
        for (V2TIMConversation c : all.subList(from, to)) page.add(copy(c));
        ok(cb, new V2TIMConversationResult(to, to == all.size(), page));
    }

    static synchronized void conversation(String conversationID, V2TIMValueCallback<V2TIMConversation> cb) {
        V2TIMConversation c = loginUser == null ? null : conversations(loginUser).get(conversationID);
        if (c == null) fail(cb, 6017, "no such conversation");
        else ok(cb, copy(c));
    }

    static synchronized void deleteConversation(String conversationID, V2TIMCallback cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        conversations(loginUser).remove(conversationID);
        ok(cb);
    }

    static synchronized void draft(String conversationID, String text, V2TIMCallback cb) {
        V2TIMConversation c = loginUser == null ? null : conversations(loginUser).get(conversationID);
        if (c == null) { fail(cb, 6017, "no such conversation"); return; }
        c.draftText = text;
        changed(loginUser, c, false);
        ok(cb);
    }

    public static synchronized Map<String, String> friends() {
        Map<String, String> f = friends.get(loginUser);
        return f == null ? new HashMap<>() : new HashMap<>(f);
    }

    static synchronized void setFriend(V2TIMFriendInfo info, V2TIMCallback cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        Map<String, String> f = friends.get(loginUser);
        if (f == null) friends.put(loginUser, f = new HashMap<>());
        f.put(info.getUserID(), info.getFriendRemark());
        ok(cb);
    }

    static synchronized void addFriend(String userID, V2TIMValueCallback<V2TIMFriendOperationResult> cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        Map<String, String> f = friends.get(loginUser);
        if (f == null) friends.put(loginUser, f = new HashMap<>());
        // This stub adds the friend at once, with a null remark, and only to the logged-in user's
        // list. The IM service may hold the request for the peer's approval and can add both ways.
        if (!f.containsKey(userID)) f.put(userID, null);
        ok(cb, new V2TIMFriendOperationResult(userID));
    }

    private static V2TIMGroupMemberFullInfo member(Group g, String userID) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        TIMUserProfile p = profile(userID);
        m.userID = userID;
        m.nickName = p.getNickName();
        m.faceUrl = p.getFaceUrl();
        Long mute = g.members.get(userID);
        m.muteUntil = mute == null ? 0 : mute;
        return m;
    }

    private static void tips(String groupID, Group g, int type, String op, List<String> users, List<V2TIMGroupMemberChangeInfo> changes, Collection<String> to) {
        List<V2TIMGroupMemberInfo> list = new ArrayList<>();
        for (String u : users) list.add(member(g, u));
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS, new V2TIMGroupTipsElem(type, member(g, op), list, changes));
        TIMUserProfile p = profile(op);
        m.msgID = op + "-" + ++seq;
        m.sender = op;
        m.nickName = p.getNickName();
        m.faceUrl = p.getFaceUrl();
        m.groupID = groupID;
        m.timestamp = now();
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        for (String u : new ArrayList<>(to)) deliver(u, m);
    }

    // The app's server imports each user's account with their name and face (the REST API's account_import), and calls
    // again when they change (portrait_set).
    public static synchronized void importUser(String userID, String name, String faceUrl) {
        TIMUserProfile p = profile(userID);
        p.set("Tag_Profile_IM_Nick", name);
        p.set("Tag_Profile_IM_Image", faceUrl);
    }

    // The app's server creates a group with its name and face (the REST API's create_group), and calls again when they
    // change (modify_group_base_info).
    public static synchronized void createGroup(String groupID, String name, String faceUrl) {
        Group g = groups.get(groupID);
        if (g == null) groups.put(groupID, g = new Group());
        g.info.groupID = groupID;
        g.info.groupName = name;
        if (faceUrl != null) g.info.faceUrl = faceUrl;
    }

    // The app's server creates each room's group (a live's, a party's, a voice room's) as a live-broadcast group
    // (AVChatRoom): messages reach the members online and stay for the room's history; no conversation keeps them.
    public static synchronized void createRoomGroup(String groupID) {
        createGroup(groupID, groupID, null);
        groups.get(groupID).history = new ArrayList<>();
    }

    // A group the app's server did not create is created on its first join, named by its id.
    static synchronized void joinGroup(String groupID, V2TIMCallback cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        Group g = groups.get(groupID);
        // The IM service fails a join to a group that does not exist, where this stub creates the
        // group.
        if (g == null) {
            groups.put(groupID, g = new Group());
            g.info.groupID = g.info.groupName = groupID;
        }
        if (g.members.containsKey(loginUser)) { fail(cb, 10013, "already a group member"); return; }
        g.members.put(loginUser, 0L);
        tips(groupID, g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN, loginUser, Collections.singletonList(loginUser), Collections.emptyList(), g.members.keySet());
        ok(cb);
    }

    static synchronized void quitGroup(String groupID, V2TIMCallback cb) {
        Group g = groups.get(groupID);
        if (g == null || loginUser == null || g.members.remove(loginUser) == null) { fail(cb, 10007, "not a group member"); return; }
        tips(groupID, g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT, loginUser, Collections.singletonList(loginUser), Collections.emptyList(), g.members.keySet());
        ok(cb);
    }

    static synchronized void kick(String groupID, List<String> userIDs, V2TIMCallback cb) {
        Group g = groups.get(groupID);
        String op = loginUser;
        // This stub checks only that the caller is a member. The IM service lets only the group
        // owner or an admin kick members.
        if (g == null || op == null || !g.members.containsKey(op)) { fail(cb, 10007, "not a group member"); return; }
        List<String> kicked = new ArrayList<>();
        List<V2TIMGroupMemberInfo> infos = new ArrayList<>();
        for (String id : userIDs) {
            if (g.members.containsKey(id)) { kicked.add(id); infos.add(member(g, id)); }
        }
        List<String> before = new ArrayList<>(g.members.keySet());
        g.members.keySet().removeAll(kicked);
        tips(groupID, g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED, op, kicked, Collections.emptyList(), before);
        V2TIMGroupListener l = groupListener;
        V2TIMGroupMemberInfo opInfo = member(g, op);
        if (l != null) post(() -> l.onMemberKicked(groupID, opInfo, infos));
        ok(cb);
    }

    static synchronized void mute(String groupID, String userID, int seconds, V2TIMCallback cb) {
        Group g = groups.get(groupID);
        // Any logged-in user may mute a member here, even a caller who is not in the group. The IM
        // service lets only the group owner or an admin mute members.
        if (g == null || loginUser == null || !g.members.containsKey(userID)) { fail(cb, 10007, "not a group member"); return; }
        g.members.put(userID, seconds > 0 ? now() + seconds : 0L);
        tips(groupID, g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE, loginUser, Collections.singletonList(userID),
                Collections.singletonList(new V2TIMGroupMemberChangeInfo(userID, Math.max(seconds, 0))), g.members.keySet());
        ok(cb);
    }

    // All members when userIDs is null; null when the group does not exist.
    static synchronized List<V2TIMGroupMemberFullInfo> members(String groupID, List<String> userIDs) {
        Group g = groups.get(groupID);
        if (g == null) return null;
        List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
        for (String id : userIDs == null ? g.members.keySet() : userIDs) if (g.members.containsKey(id)) out.add(member(g, id));
        return out;
    }

    static synchronized V2TIMGroupInfo groupInfo(String groupID) {
        Group g = groups.get(groupID);
        if (g == null) return null;
        V2TIMGroupInfo i = new V2TIMGroupInfo();
        i.groupID = groupID;
        i.groupName = g.info.groupName;
        i.faceUrl = g.info.faceUrl;
        i.memberCount = g.members.size();
        return i;
    }

    static synchronized List<V2TIMGroupInfo> joinedGroups() {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        for (Map.Entry<String, Group> e : groups.entrySet()) if (e.getValue().members.containsKey(loginUser)) out.add(groupInfo(e.getKey()));
        return out;
    }

    /**
     * This stub copies the file at the path from, where the SDK downloads the file over the
     * network.
     */
    static void download(String from, String to, V2TIMCallback cb) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            ok(cb);
        } catch (IOException e) {
            fail(cb, 6008, e.getMessage());
        }
    }
}
