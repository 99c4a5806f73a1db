// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries): progress of a media upload or download (the stand-in makes none).
package io.agora.rtm;

public class RtmMediaOperationProgress {
}
