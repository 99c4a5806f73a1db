// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): the open chat (with the project's familyId and joinId).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id, chatName, joinId;
    private int type = V2TIMConversation.V2TIM_C2C, memberCount, familyId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int memberCount) { this.memberCount = memberCount; }
    public int getFamilyId() { return familyId; }
    public void setFamilyId(int familyId) { this.familyId = familyId; }
    public String getJoinId() { return joinId; }
    public void setJoinId(String joinId) { this.joinId = joinId; }
}
