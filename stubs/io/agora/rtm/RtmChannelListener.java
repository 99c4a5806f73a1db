// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries): events of a joined channel, called on the RTM thread.
package io.agora.rtm;

public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);
    void onMemberJoined(RtmChannelMember member);
    void onMemberLeft(RtmChannelMember member);
}
