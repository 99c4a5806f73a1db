// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries): a channel; joined members get each
// other's messages and join / leave events.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {
    final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    private String member;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (client.userId == null) {
                RtmClient.fail(callback, 102, "not logged in"); // JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN
                return;
            }
            if (member != null) {
                RtmClient.fail(callback, 6, "already joined"); // JOIN_CHANNEL_ERR_ALREADY_JOINED
                return;
            }
            member = client.userId;
            List<RtmChannel> joined = RtmClient.CHANNELS.get(id);
            if (joined == null) RtmClient.CHANNELS.put(id, joined = new ArrayList<>());
            joined.add(this);
            RtmClient.ok(callback, null);
            RtmChannelMember m = new RtmChannelMember(member, id);
            for (RtmChannel other : joined) if (other != this) RtmClient.post(() -> other.listener.onMemberJoined(m));
            countChanged(joined);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (member == null) {
                RtmClient.fail(callback, 3, "not in channel"); // LEAVE_CHANNEL_ERR_USER_NOT_IN_CHANNEL
                return;
            }
            drop();
            RtmClient.ok(callback, null);
        }
    }

    public void release() {
        synchronized (RtmClient.ONLINE) {
            if (member != null) drop();
        }
    }

    void drop() {
        List<RtmChannel> joined = RtmClient.CHANNELS.get(id);
        joined.remove(this);
        if (joined.isEmpty()) RtmClient.CHANNELS.remove(id);
        RtmChannelMember m = new RtmChannelMember(member, id);
        for (RtmChannel other : joined) RtmClient.post(() -> other.listener.onMemberLeft(m));
        countChanged(joined);
        member = null;
    }

    private static void countChanged(List<RtmChannel> joined) {
        int count = joined.size();
        for (RtmChannel channel : joined) RtmClient.post(() -> channel.listener.onMemberCountUpdated(count));
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (member == null) {
                RtmClient.fail(callback, 5, "not in channel"); // CHANNEL_MESSAGE_ERR_NOT_IN_CHANNEL
                return;
            }
            RtmChannelMember from = new RtmChannelMember(member, id);
            for (RtmChannel other : RtmClient.CHANNELS.get(id)) {
                RtmMessage copy = new RtmMessage(message.getText());
                if (other != this) RtmClient.post(() -> other.listener.onMessageReceived(copy, from));
            }
            RtmClient.ok(callback, null);
        }
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        synchronized (RtmClient.ONLINE) {
            if (member == null) {
                RtmClient.fail(callback, 2, "not in channel"); // GET_MEMBERS_ERR_NOT_IN_CHANNEL
                return;
            }
            List<RtmChannelMember> members = new ArrayList<>();
            for (RtmChannel c : RtmClient.CHANNELS.get(id)) members.add(new RtmChannelMember(c.member, id));
            RtmClient.ok(callback, members);
        }
    }
}
