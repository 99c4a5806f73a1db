// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): a message row over a V2TIMMessage (with the project's pricePay and invalid marks).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_IMAGE = 32, MSG_TYPE_CUSTOM = 128;
    private static final int[] TYPES = {-1, 0, MSG_TYPE_CUSTOM, MSG_TYPE_IMAGE, 48, 64, 80, 96, 112, 256}; // by V2TIM elem type
    private V2TIMMessage timMessage;
    private String dataPath;
    private int pricePay;
    private boolean invalid;

    public MessageInfo() {
    }

    public MessageInfo(V2TIMMessage timMessage) { this.timMessage = timMessage; }

    public V2TIMMessage getTimMessage() { return timMessage; }
    public String getId() { return timMessage.getMsgID(); }
    public String getFromUser() { return timMessage.getSender(); }
    public boolean isSelf() { return timMessage.isSelf(); }
    public long getMsgTime() { return timMessage.getTimestamp(); }
    public int getStatus() { return timMessage.getStatus(); }
    public int getMsgType() { return TYPES[timMessage.getElemType()]; }
    public String getDataPath() { return dataPath; }
    public void setDataPath(String dataPath) { this.dataPath = dataPath; }
    public int getPricePay() { return pricePay; }
    public void setPricePay(int pricePay) { this.pricePay = pricePay; }
    public boolean isInvalid() { return invalid; }
}
