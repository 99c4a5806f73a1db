// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): a group's info.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID, groupName, faceUrl = "";
    int memberCount;

    public String getGroupID() { return groupID; }
    public String getGroupName() { return groupName; }
    public String getFaceUrl() { return faceUrl; }
    public int getMemberCount() { return memberCount; }
}
