// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries): call invitations between logged-in
// clients of the process. An invitation unanswered for 60 seconds expires on both sides.
package io.agora.rtm;

import java.util.concurrent.TimeUnit;

public class RtmCallManager {
    private interface Event {
        void fire(RtmCallEventListener listener);
    }

    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    private void fire(Event event) {
        RtmClient.post(() -> {
            RtmCallEventListener l = listener;
            if (l != null) event.fire(l);
        });
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (client.userId == null) {
                RtmClient.fail(callback, 2, "not logged in"); // INVITATION_API_CALL_ERR_NOT_STARTED
                return;
            }
            if (invitation.remote != null) {
                RtmClient.fail(callback, 5, "already sent"); // INVITATION_API_CALL_ERR_ALREADY_SENT
                return;
            }
            RemoteInvitation remote = new RemoteInvitation(client.userId, invitation, this);
            invitation.remote = remote;
            RtmClient.ok(callback, null);
            RtmClient callee = RtmClient.ONLINE.get(invitation.getCalleeId());
            if (callee == null) {
                remote.state = RemoteInvitation.ENDED;
                fire(l -> l.onLocalInvitationFailure(invitation, 1)); // LOCAL_INVITATION_ERR_PEER_OFFLINE
                return;
            }
            remote.callee = callee.getRtmCallManager();
            fire(l -> l.onLocalInvitationReceivedByPeer(invitation));
            remote.callee.fire(l -> l.onRemoteInvitationReceived(remote));
            remote.expiry = RtmClient.WORKER.schedule(() -> {
                synchronized (RtmClient.ONLINE) {
                    if (remote.state != RemoteInvitation.PENDING) return;
                    remote.state = RemoteInvitation.ENDED;
                    fire(l -> l.onLocalInvitationFailure(invitation, 3)); // LOCAL_INVITATION_ERR_INVITATION_EXPIRE
                    remote.callee.fire(l -> l.onRemoteInvitationFailure(remote, 3)); // REMOTE_INVITATION_ERR_INVITATION_EXPIRE
                }
            }, 60, TimeUnit.SECONDS);
        }
    }

    /** Ends a pending invitation; false (and the callback's failure) if it is no longer pending. */
    private static boolean end(RemoteInvitation remote, int newState, ResultCallback<Void> callback) {
        if (remote == null) {
            RtmClient.fail(callback, 2, "not sent"); // INVITATION_API_CALL_ERR_NOT_STARTED
            return false;
        }
        if (remote.state != RemoteInvitation.PENDING) {
            boolean accepted = remote.state == RemoteInvitation.ACCEPTED;
            RtmClient.fail(callback, accepted ? 4 : 3, accepted ? "already accepted" : "already ended"); // ALREADY_ACCEPT / ALREADY_END
            return false;
        }
        remote.state = newState;
        if (remote.expiry != null) remote.expiry.cancel(false);
        RtmClient.ok(callback, null);
        return true;
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (!end(invitation, RemoteInvitation.ACCEPTED, callback)) return;
            LocalInvitation local = invitation.local;
            local.response = invitation.getResponse();
            fire(l -> l.onRemoteInvitationAccepted(invitation));
            invitation.caller.fire(l -> l.onLocalInvitationAccepted(local, local.response));
        }
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (!end(invitation, RemoteInvitation.ENDED, callback)) return;
            LocalInvitation local = invitation.local;
            local.response = invitation.getResponse();
            fire(l -> l.onRemoteInvitationRefused(invitation));
            invitation.caller.fire(l -> l.onLocalInvitationRefused(local, local.response));
        }
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            RemoteInvitation remote = invitation.remote;
            if (!end(remote, RemoteInvitation.ENDED, callback)) return;
            fire(l -> l.onLocalInvitationCanceled(invitation));
            remote.callee.fire(l -> l.onRemoteInvitationCanceled(remote));
        }
    }
}
