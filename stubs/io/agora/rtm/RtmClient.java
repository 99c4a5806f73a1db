// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries). Clients logged in to the
// same process reach each other: peer messages go to the peer's RtmClientListener, channel messages to the
// other members of the channel, call invitations through RtmCallManager. A second login of the same user
// id takes over (the first client gets ABORTED / REMOTE_LOGIN). All callbacks come on one RTM thread.
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class RtmClient {
    static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "agora-rtm");
        t.setDaemon(true);
        return t;
    });
    /** Logged-in clients by user id, and the joined channels by channel id; both guarded by ONLINE. */
    static final Map<String, RtmClient> ONLINE = new HashMap<>();
    static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();

    final RtmClientListener listener;
    String userId;
    private final RtmCallManager callManager = new RtmCallManager(this);

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    static void post(Runnable runnable) {
        WORKER.execute(runnable);
    }

    static <T> void ok(ResultCallback<T> callback, T result) {
        if (callback != null) post(() -> callback.onSuccess(result));
    }

    static void fail(ResultCallback<?> callback, int code, String text) {
        if (callback != null) post(() -> callback.onFailure(new ErrorInfo(code, text)));
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (ONLINE) {
            if (userId == null || userId.isEmpty()) {
                fail(callback, 3, "invalid user id"); // LOGIN_ERR_INVALID_ARGUMENT
                return;
            }
            if (this.userId != null) {
                fail(callback, 8, "already logged in"); // LOGIN_ERR_ALREADY_LOGIN
                return;
            }
            RtmClient old = ONLINE.put(userId, this);
            if (old != null) {
                old.drop();
                post(() -> old.listener.onConnectionStateChanged(5, 7)); // ABORTED, REMOTE_LOGIN
            }
            this.userId = userId;
            post(() -> listener.onConnectionStateChanged(2, 1)); // CONNECTING, LOGIN
            post(() -> listener.onConnectionStateChanged(3, 2)); // CONNECTED, LOGIN_SUCCESS
            ok(callback, null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (ONLINE) {
            if (userId != null) {
                ONLINE.remove(userId);
                drop();
                post(() -> listener.onConnectionStateChanged(1, 8)); // DISCONNECTED, LOGOUT
            }
            ok(callback, null);
        }
    }

    public void release() {
        logout(null);
    }

    /** Leaves this client's channels and forgets its user id. */
    private void drop() {
        for (List<RtmChannel> joined : new ArrayList<>(CHANNELS.values()))
            for (RtmChannel channel : new ArrayList<>(joined)) if (channel.client == this) channel.drop();
        userId = null;
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        ok(callback, null);
    }

    public RtmMessage createMessage() {
        return new RtmMessage(null);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        synchronized (ONLINE) {
            String from = userId;
            if (from == null) {
                fail(callback, 102, "not logged in"); // PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN
                return;
            }
            RtmClient peer = ONLINE.get(peerId);
            if (peer == null) {
                fail(callback, 3, "peer unreachable"); // PEER_MESSAGE_ERR_PEER_UNREACHABLE
                return;
            }
            RtmMessage copy = new RtmMessage(message.getText());
            post(() -> peer.listener.onMessageReceived(copy, from));
            ok(callback, null);
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return channelId == null || channelId.isEmpty() ? null : new RtmChannel(this, channelId, listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
