// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): offline push info, kept on the sent message.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title, desc, androidOPPOChannelID;
    private byte[] ext;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public byte[] getExt() { return ext; }
    public void setExt(byte[] ext) { this.ext = ext; }
    public String getAndroidOPPOChannelID() { return androidOPPOChannelID; }
    public void setAndroidOPPOChannelID(String id) { androidOPPOChannelID = id; }
}
