// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): result of a friend query; relation 0 = not a friend, 1 = in the logged-in user's friend list.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {
    private final int relation;
    private final V2TIMFriendInfo friendInfo;

    V2TIMFriendInfoResult(int relation, V2TIMFriendInfo friendInfo) { this.relation = relation; this.friendInfo = friendInfo; }

    public int getRelation() { return relation; }
    public V2TIMFriendInfo getFriendInfo() { return friendInfo; }
}
