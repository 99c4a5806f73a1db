// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): group tips element (join, quit, kick, mute).
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

public class V2TIMGroupTipsElem extends V2TIMElem {
    public static final int V2TIM_GROUP_TIPS_TYPE_JOIN = 1, V2TIM_GROUP_TIPS_TYPE_INVITE = 2, V2TIM_GROUP_TIPS_TYPE_QUIT = 3,
            V2TIM_GROUP_TIPS_TYPE_KICKED = 4, V2TIM_GROUP_TIPS_TYPE_SET_ADMIN = 5, V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN = 6,
            V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE = 7, V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE = 8;
    private final int type;
    private final V2TIMGroupMemberInfo opMember;
    private final List<V2TIMGroupMemberInfo> memberList;
    private final List<V2TIMGroupMemberChangeInfo> memberChangeInfoList;

    V2TIMGroupTipsElem(int type, V2TIMGroupMemberInfo opMember, List<V2TIMGroupMemberInfo> memberList, List<V2TIMGroupMemberChangeInfo> memberChangeInfoList) {
        this.type = type; this.opMember = opMember; this.memberList = memberList; this.memberChangeInfoList = memberChangeInfoList;
    }

    public int getType() { return type; }
    public V2TIMGroupMemberInfo getOpMember() { return opMember; }
    public List<V2TIMGroupMemberInfo> getMemberList() { return memberList; }
    /**
     * Always empty in this stub, unlike the SDK, so group info change tips carry no name, notice
     * or owner change.
     */
    public List<V2TIMGroupChangeInfo> getGroupChangeInfoList() { return Collections.emptyList(); }
    public List<V2TIMGroupMemberChangeInfo> getMemberChangeInfoList() { return memberChangeInfoList; }
}
