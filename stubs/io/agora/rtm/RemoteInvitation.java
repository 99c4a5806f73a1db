// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries): a call invitation as the callee holds it; its state is shared with the caller's LocalInvitation.
package io.agora.rtm;

import java.util.concurrent.ScheduledFuture;

public class RemoteInvitation {
    static final int PENDING = 0, ACCEPTED = 1, ENDED = 2;

    private final String callerId;
    private final String content;
    private String response;
    final LocalInvitation local;
    final RtmCallManager caller;
    RtmCallManager callee;
    int state = PENDING;
    ScheduledFuture<?> expiry;

    RemoteInvitation(String callerId, LocalInvitation local, RtmCallManager caller) {
        this.callerId = callerId;
        this.content = local.getContent();
        this.local = local;
        this.caller = caller;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
