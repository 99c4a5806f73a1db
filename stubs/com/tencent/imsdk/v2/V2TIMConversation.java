// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): a conversation of the logged-in user; IMServer keeps the live ones and hands out copies.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1, V2TIM_GROUP = 2;
    final String conversationID, userID, groupID;
    final int type;
    String showName, faceUrl, draftText;
    int unreadCount;
    long orderKey;
    V2TIMMessage lastMessage;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(int type, String peer) {
        this.type = type;
        userID = type == V2TIM_C2C ? peer : null;
        groupID = type == V2TIM_GROUP ? peer : null;
        conversationID = (type == V2TIM_C2C ? "c2c_" : "group_") + peer;
    }

    public String getConversationID() { return conversationID; }
    public int getType() { return type; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public int getUnreadCount() { return unreadCount; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
    public String getDraftText() { return draftText; }
    public long getOrderKey() { return orderKey; }
}
