// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk needs native libraries): a channel and the uid used in it.
package io.agora.rtc.video;

public class ChannelMediaInfo {
    public String channelName;
    public String token;
    public int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) {
        this.channelName = channelName;
        this.token = token;
        this.uid = uid;
    }
}
