// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): a member's mute change in a group tips message.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    private final String userID;
    private final long muteTime;

    V2TIMGroupMemberChangeInfo(String userID, long muteTime) { this.userID = userID; this.muteTime = muteTime; }

    public String getUserID() { return userID; }
    public long getMuteTime() { return muteTime; }
}
