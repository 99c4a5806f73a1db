// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): group info and members through IMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK pages members by filter and nextSeq; this stub ignores both.
 */
public class V2TIMGroupManager {
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) { IMServer.ok(callback, IMServer.joinedGroups()); }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMGroupInfo info = IMServer.groupInfo(id);
            out.add(new V2TIMGroupInfoResult(info == null ? 10010 : 0, info));
        }
        IMServer.ok(callback, out);
    }

    /**
     * This stub ignores filter and nextSeq and returns every member in one result.
     */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        List<V2TIMGroupMemberFullInfo> members = IMServer.members(groupID, null);
        if (members == null) IMServer.fail(callback, 10010, "group not found");
        else IMServer.ok(callback, new V2TIMGroupMemberInfoResult(members));
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> members = IMServer.members(groupID, memberList);
        if (members == null) IMServer.fail(callback, 10010, "group not found");
        else IMServer.ok(callback, members);
    }

    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) { IMServer.mute(groupID, userID, seconds, callback); }

    /**
     * The kick reason is ignored here.
     */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMCallback callback) {
        IMServer.kick(groupID, memberList, callback);
    }
}
