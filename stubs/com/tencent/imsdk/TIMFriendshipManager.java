// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): old-API profiles. The profiles live in IMServer; queryUserProfile reads the copies fetched by getUsersProfile.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.v2.IMServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> cache = new HashMap<>();

    public static TIMFriendshipManager getInstance() { return instance; }

    /**
     * forceUpdate is ignored: every call reads the profiles from IMServer and refreshes the cache,
     * and onError is never called. The SDK answers from its local cache unless forceUpdate is
     * true.
     */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callback) {
        List<TIMUserProfile> out = new ArrayList<>();
        synchronized (IMServer.class) {
            for (String id : users) {
                TIMUserProfile p = new TIMUserProfile(IMServer.profile(id));
                cache.put(id, p);
                out.add(new TIMUserProfile(p));
            }
        }
        IMServer.post(() -> callback.onSuccess(out));
    }

    public TIMUserProfile querySelfProfile() {
        synchronized (IMServer.class) {
            String self = IMServer.loginUser();
            return self == null ? null : new TIMUserProfile(IMServer.profile(self));
        }
    }

    public TIMUserProfile queryUserProfile(String identifier) {
        synchronized (IMServer.class) {
            TIMUserProfile p = cache.get(identifier);
            return p == null ? null : new TIMUserProfile(p);
        }
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callback) {
        synchronized (IMServer.class) {
            String self = IMServer.loginUser();
            if (self == null) {
                IMServer.post(() -> callback.onError(6014, "not logged in"));
                return;
            }
            TIMUserProfile p = IMServer.profile(self);
            for (Map.Entry<String, Object> e : profileMap.entrySet()) p.set(e.getKey(), e.getValue());
            cache.put(self, new TIMUserProfile(p));
        }
        IMServer.post(callback::onSuccess);
    }

    public TIMFriend queryFriend(String identifier) {
        Map<String, String> friends = IMServer.friends();
        return friends.containsKey(identifier) ? new TIMFriend(friends.get(identifier)) : null;
    }
}
