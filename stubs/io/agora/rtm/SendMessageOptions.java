// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries): options of a peer message; the stand-in keeps no offline messages, so it has none.
package io.agora.rtm;

public class SendMessageOptions {
}
