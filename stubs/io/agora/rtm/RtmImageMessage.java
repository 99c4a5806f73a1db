// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries): an image message (the stand-in sends none).
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    RtmImageMessage() {
        super(null);
    }
}
