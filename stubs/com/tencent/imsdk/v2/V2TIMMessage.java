// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): a message, filled in by IMServer when sent.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1, V2TIM_MSG_STATUS_SEND_SUCC = 2, V2TIM_MSG_STATUS_SEND_FAIL = 3, V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_ELEM_TYPE_NONE = 0, V2TIM_ELEM_TYPE_TEXT = 1, V2TIM_ELEM_TYPE_CUSTOM = 2, V2TIM_ELEM_TYPE_IMAGE = 3,
            V2TIM_ELEM_TYPE_SOUND = 4, V2TIM_ELEM_TYPE_VIDEO = 5, V2TIM_ELEM_TYPE_FILE = 6, V2TIM_ELEM_TYPE_LOCATION = 7,
            V2TIM_ELEM_TYPE_FACE = 8, V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    String msgID, sender, nickName, faceUrl, groupID, userID;
    long timestamp;
    int status = V2TIM_MSG_STATUS_SENDING;
    boolean self, read;
    final int elemType;
    final V2TIMElem elem;
    V2TIMOfflinePushInfo offlinePushInfo;

    // Like the SDK, a new message is the logged-in user's, stamped now.
    V2TIMMessage(int elemType, V2TIMElem elem) {
        this.elemType = elemType;
        this.elem = elem;
        sender = IMServer.loginUser();
        self = true;
        timestamp = System.currentTimeMillis() / 1000;
    }

    V2TIMMessage copy() {
        V2TIMMessage m = new V2TIMMessage(elemType, elem);
        m.msgID = msgID; m.sender = sender; m.nickName = nickName; m.faceUrl = faceUrl; m.groupID = groupID; m.userID = userID;
        m.timestamp = timestamp; m.status = status; m.offlinePushInfo = offlinePushInfo;
        return m;
    }

    public String getMsgID() { return msgID; }
    public long getTimestamp() { return timestamp; }
    public String getSender() { return sender; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
    /**
     * Always empty, unlike the SDK, which returns the sender's group name card.
     */
    public String getNameCard() { return ""; }
    public String getGroupID() { return groupID; }
    public String getUserID() { return userID; }
    public int getStatus() { return status; }
    public int getElemType() { return elemType; }
    public boolean isSelf() { return self; }
    public boolean isRead() { return read; }
    /**
     * Always false, because peer read receipts are not tracked in this stub.
     */
    public boolean isPeerRead() { return false; }
    public V2TIMOfflinePushInfo getOfflinePushInfo() { return offlinePushInfo; }
    public V2TIMTextElem getTextElem() { return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null; }
    public V2TIMCustomElem getCustomElem() { return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null; }
    public V2TIMImageElem getImageElem() { return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null; }
    public V2TIMSoundElem getSoundElem() { return elemType == V2TIM_ELEM_TYPE_SOUND ? (V2TIMSoundElem) elem : null; }
    public V2TIMFaceElem getFaceElem() { return elemType == V2TIM_ELEM_TYPE_FACE ? (V2TIMFaceElem) elem : null; }
    public V2TIMGroupTipsElem getGroupTipsElem() { return elemType == V2TIM_ELEM_TYPE_GROUP_TIPS ? (V2TIMGroupTipsElem) elem : null; }
}
