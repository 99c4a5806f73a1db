// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): the logged-in user's friends and their remarks; adding a user, or setting a friend's info, makes the user a friend.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        Map<String, String> friends = IMServer.friends();
        List<V2TIMFriendInfoResult> out = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendInfo info = new V2TIMFriendInfo();
            info.setUserID(id);
            info.setFriendRemark(friends.get(id));
            out.add(new V2TIMFriendInfoResult(friends.containsKey(id) ? 1 : 0, info));
        }
        IMServer.ok(callback, out);
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) { IMServer.setFriend(info, callback); }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        IMServer.addFriend(application.getUserID(), callback);
    }
}
