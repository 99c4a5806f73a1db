// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): login and groups; one user is logged in at a time, the data lives in IMServer.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1, V2TIM_STATUS_LOGINING = 2, V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();

    public static V2TIMManager getInstance() { return instance; }
    public static V2TIMMessageManager getMessageManager() { return messageManager; }
    public static V2TIMConversationManager getConversationManager() { return conversationManager; }
    public static V2TIMFriendshipManager getFriendshipManager() { return friendshipManager; }
    public static V2TIMGroupManager getGroupManager() { return groupManager; }

    /**
     * Always returns true, and the context, app ID and config are ignored, whereas the SDK uses
     * them to start.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) { return true; }

    /**
     * The user signature is ignored, unlike the SDK, which checks it at login.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) { IMServer.login(userID, callback); }
    public void logout(V2TIMCallback callback) { IMServer.logout(callback); }
    public String getLoginUser() { return IMServer.loginUser(); }
    /**
     * This stub never reports LOGINING, only logged in or logged out.
     */
    public int getLoginStatus() { return IMServer.loginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT; }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) { IMServer.simpleListeners.add(listener); }
    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) { IMServer.simpleListeners.remove(listener); }
    public void setGroupListener(V2TIMGroupListener listener) { IMServer.groupListener = listener; }

    /**
     * The join message is dropped here.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) { IMServer.joinGroup(groupID, callback); }
    public void quitGroup(String groupID, V2TIMCallback callback) { IMServer.quitGroup(groupID, callback); }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        IMServer.ok(callback, IMServer.usersInfo(userIDList));
    }
}
