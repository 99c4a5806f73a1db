// Stand-in for the Agora RTC SDK 3.x engine (io.agora.rtc:full-sdk needs native libraries). Channels are kept
// in the process: joining calls back onJoinChannelSuccess; the broadcasters of a channel (everyone in the
// communication profile) see each other join, leave, change role and mute audio or video; a media relay shows
// the host in the target channels. Callbacks come on one engine thread, as from the real SDK, and, as after its network
// round trip, only once the caller's turn on the main thread is over (a screen that joins while it is created hears
// the join from onStart on). No media is sent.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.internal.LastmileProbeConfig;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RtcEngine {
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "agora-rtc");
        t.setDaemon(true);
        return t;
    });
    private static final Map<String, List<Peer>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private interface Callback {
        void call(IRtcEngineEventHandler handler);
    }

    private static final class Peer {
        final RtcEngine engine;
        final String channel;
        final int uid;
        final boolean relay;

        Peer(RtcEngine engine, String channel, int uid, boolean relay) {
            this.engine = engine;
            this.channel = channel;
            this.uid = uid;
            this.relay = relay;
        }
    }

    private final IRtcEngineEventHandler handler;
    private int profile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean video, audio = true, localVideo = true, localAudio = true, audioMuted;
    private String channel;
    private int uid;
    private long joinedAt;
    private int volumeInterval;
    private VideoEncoderConfiguration.VideoDimensions dimensions = new VideoEncoderConfiguration.VideoDimensions(640, 360);
    private IVideoSource source;
    private final Set<Integer> mutedRemoteVideo = new HashSet<>();
    private final List<Peer> relays = new ArrayList<>();
    private ScheduledFuture<?> qualityTimer, volumeTimer;
    private final List<ScheduledFuture<?>> probes = new ArrayList<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Every call makes a new engine, never throws and ignores context and appId, unlike the SDK,
     * which loads native libraries, declares Exception and keeps a single engine per process; here
     * several engines can be created and can join one channel and see each other.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine(handler);
        synchronized (CHANNELS) {
            ENGINES.add(engine);
        }
        return engine;
    }

    public static void destroy() {
        synchronized (CHANNELS) {
            for (RtcEngine engine : ENGINES) {
                engine.leaveChannel();
                engine.setVideoSource(null);
            }
            ENGINES.clear();
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    private void post(Callback callback) {
        if (handler != null) new Handler(Looper.getMainLooper()).post(() -> WORKER.execute(() -> callback.call(handler)));
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    private boolean visible() {
        return channel != null && (profile == Constants.CHANNEL_PROFILE_COMMUNICATION || role == Constants.CLIENT_ROLE_BROADCASTER);
    }

    private boolean sendsVideo() {
        return visible() && video && localVideo;
    }

    private boolean sendsAudio() {
        return visible() && audio && localAudio && !audioMuted;
    }

    private static List<RtcEngine> receivers(String channel, RtcEngine except) {
        List<RtcEngine> list = new ArrayList<>();
        List<Peer> peers = CHANNELS.get(channel);
        if (peers != null) for (Peer p : peers) if (!p.relay && p.engine != except) list.add(p.engine);
        return list;
    }

    /** This engine sees the user uid, sent by sender, join its channel. */
    private void seeJoin(int remoteUid, RtcEngine sender) {
        post(h -> h.onUserJoined(remoteUid, elapsed()));
        if (video && sender.sendsVideo() && !mutedRemoteVideo.contains(remoteUid)) {
            int w = sender.dimensions.width, ht = sender.dimensions.height;
            post(h -> h.onRemoteVideoStateChanged(remoteUid, 2, 0, elapsed()));
            post(h -> h.onFirstRemoteVideoDecoded(remoteUid, w, ht, elapsed()));
        }
        if (sender.sendsAudio()) post(h -> h.onRemoteAudioStateChanged(remoteUid, 2, 0, elapsed()));
        else post(h -> h.onUserMuteAudio(remoteUid, true));
    }

    /** Runs a change of this engine's state and tells the others in the channel what they now see. */
    private void change(Runnable change) {
        boolean wasVisible = visible(), hadVideo = sendsVideo(), hadAudio = sendsAudio();
        change.run();
        if (channel == null) return;
        boolean isVisible = visible(), hasVideo = sendsVideo(), hasAudio = sendsAudio();
        int id = uid;
        for (RtcEngine e : receivers(channel, this)) {
            if (isVisible != wasVisible) {
                if (isVisible) e.seeJoin(id, this);
                else e.post(h -> h.onUserOffline(id, 2)); // USER_OFFLINE_BECOME_AUDIENCE
                continue;
            }
            if (!isVisible) continue;
            if (hasVideo != hadVideo && e.video && !e.mutedRemoteVideo.contains(id))
                e.post(h -> h.onRemoteVideoStateChanged(id, hasVideo ? 2 : 0, hasVideo ? 6 : 5, e.elapsed()));
            if (hasAudio != hadAudio) {
                e.post(h -> h.onUserMuteAudio(id, !hasAudio));
                e.post(h -> h.onRemoteAudioStateChanged(id, hasAudio ? 2 : 0, hasAudio ? 6 : 5, e.elapsed()));
            }
        }
    }

    public int setChannelProfile(int profile) {
        synchronized (CHANNELS) {
            if (channel != null) return -1;
            this.profile = profile;
        }
        return 0;
    }

    public int setClientRole(int role) {
        synchronized (CHANNELS) {
            int old = this.role;
            if (old == role) return 0;
            change(() -> this.role = role);
            if (channel != null) post(h -> h.onClientRoleChanged(old, role));
        }
        return 0;
    }

    /**
     * The token is ignored here, unlike the SDK, which checks it when the project requires tokens.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2; // ERR_INVALID_ARGUMENT
        synchronized (CHANNELS) {
            if (channel != null) return -17; // ERR_JOIN_CHANNEL_REJECTED: already in a channel
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            joinedAt = System.currentTimeMillis();
            int id = uid;
            post(h -> h.onConnectionStateChanged(2, 0)); // CONNECTING
            post(h -> h.onConnectionStateChanged(3, 1)); // CONNECTED, JOIN_SUCCESS
            post(h -> h.onJoinChannelSuccess(channelName, id, elapsed()));
            List<Peer> peers = CHANNELS.get(channelName);
            if (peers == null) CHANNELS.put(channelName, peers = new ArrayList<>());
            for (Peer p : peers) if (p.relay || p.engine.visible()) seeJoin(p.uid, p.engine);
            peers.add(new Peer(this, channelName, id, false));
            if (visible()) for (RtcEngine e : receivers(channelName, this)) e.seeJoin(id, this);
            // Network quality is a fixed excellent report for the local user every two seconds;
            // the SDK measures it and reports each user in the channel.
            qualityTimer = WORKER.scheduleAtFixedRate(() -> handler.onNetworkQuality(0, 1, 1), 2, 2, TimeUnit.SECONDS); // EXCELLENT
            scheduleVolume();
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) return 0;
            stopRelay();
            int id = uid;
            if (visible()) for (RtcEngine e : receivers(channel, this)) e.post(h -> h.onUserOffline(id, 0)); // QUIT
            List<Peer> peers = CHANNELS.get(channel);
            peers.removeIf(p -> p.engine == this);
            if (peers.isEmpty()) CHANNELS.remove(channel);
            channel = null;
            qualityTimer.cancel(false);
            scheduleVolume();
            post(h -> h.onConnectionStateChanged(1, 5)); // DISCONNECTED, LEAVE_CHANNEL
        }
        return 0;
    }

    private void scheduleVolume() {
        if (volumeTimer != null) volumeTimer.cancel(false);
        volumeTimer = channel == null || volumeInterval <= 0 ? null : WORKER.scheduleAtFixedRate(
                () -> handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[0], 0), volumeInterval, volumeInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * Volume reports here always carry no speakers and a total of zero, and smooth and reportVad
     * are ignored; the SDK reports the measured volumes of the speakers.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        synchronized (CHANNELS) {
            volumeInterval = interval;
            scheduleVolume();
        }
        return 0;
    }

    public int enableVideo() {
        synchronized (CHANNELS) {
            change(() -> video = true);
        }
        return 0;
    }

    public int disableVideo() {
        synchronized (CHANNELS) {
            change(() -> video = false);
        }
        return 0;
    }

    public int enableAudio() {
        synchronized (CHANNELS) {
            change(() -> audio = true);
        }
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        synchronized (CHANNELS) {
            change(() -> localVideo = enabled);
        }
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        synchronized (CHANNELS) {
            boolean was = localAudio;
            change(() -> localAudio = enabled);
            if (channel != null && was != enabled) post(h -> h.onLocalAudioStateChanged(enabled ? 1 : 0, 0)); // RECORDING / STOPPED
        }
        return 0;
    }

    /** Output to the loudspeaker or the earpiece: a device setting, nothing to route here. */
    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (CHANNELS) {
            change(() -> audioMuted = muted);
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0; // no media is played here
    }

    public int muteRemoteVideoStream(int remoteUid, boolean muted) {
        synchronized (CHANNELS) {
            boolean changed = muted ? mutedRemoteVideo.add(remoteUid) : mutedRemoteVideo.remove(remoteUid);
            List<Peer> peers = channel == null ? null : CHANNELS.get(channel);
            if (changed && peers != null) for (Peer p : peers)
                if (p.uid == remoteUid && p.engine != this && p.engine.sendsVideo())
                    post(h -> h.onRemoteVideoStateChanged(remoteUid, muted ? 0 : 2, muted ? 3 : 4, elapsed())); // LOCAL_MUTED / LOCAL_UNMUTED
        }
        return 0;
    }

    /**
     * Only the dimensions are kept, so frame rate, bitrate and orientation have no effect here,
     * unlike the SDK's encoder.
     */
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        dimensions = config.dimensions;
        return 0;
    }

    public boolean setVideoSource(IVideoSource source) {
        synchronized (CHANNELS) {
            if (this.source != null) {
                this.source.onStop();
                this.source.onDispose();
            }
            this.source = source;
            // The consumer handed to the source drops every frame it is given; the SDK encodes and
            // sends the frames the source pushes.
            if (source != null && source.onInitialize((data, format, width, height, rotation, timestamp) -> { })) source.onStart();
        }
        return true;
    }

    /**
     * Binding a canvas does nothing here, in this method and in setupRemoteVideo, so its view
     * stays blank; the SDK renders the video of the canvas's uid into that view.
     */
    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    /**
     * No camera is opened here; the SDK starts the local camera preview.
     */
    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    /**
     * The probe here reports fixed results whatever the config asks: quality excellent after two
     * seconds and an empty result after five. The SDK measures the uplink and downlink as the
     * config asks.
     */
    public int startLastmileProbeTest(LastmileProbeConfig config) {
        synchronized (CHANNELS) {
            stopLastmileProbeTest();
            probes.add(WORKER.schedule(() -> handler.onLastmileQuality(1), 2, TimeUnit.SECONDS)); // QUALITY_EXCELLENT
            probes.add(WORKER.schedule(() -> handler.onLastmileProbeResult(new IRtcEngineEventHandler.LastmileProbeResult()), 5, TimeUnit.SECONDS));
        }
        return 0;
    }

    public int stopLastmileProbeTest() {
        synchronized (CHANNELS) {
            for (ScheduledFuture<?> p : probes) p.cancel(false);
            probes.clear();
        }
        return 0;
    }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        synchronized (CHANNELS) {
            if (!visible()) return -5; // ERR_REFUSED: only a host in a channel can relay
            stopRelay();
            post(h -> h.onChannelMediaRelayStateChanged(1, 0)); // CONNECTING
            for (int event = 1; event <= 3; event++) {
                int code = event; // CONNECTED, JOINED_SRC_CHANNEL, JOINED_DEST_CHANNEL
                post(h -> h.onChannelMediaRelayEvent(code));
            }
            for (Map.Entry<String, ChannelMediaInfo> dest : config.getDestChannelMediaInfos().entrySet()) {
                Peer relay = new Peer(this, dest.getKey(), dest.getValue().uid != 0 ? dest.getValue().uid : uid, true);
                for (RtcEngine e : receivers(relay.channel, this)) e.seeJoin(relay.uid, this);
                List<Peer> peers = CHANNELS.get(relay.channel);
                if (peers == null) CHANNELS.put(relay.channel, peers = new ArrayList<>());
                peers.add(relay);
                relays.add(relay);
            }
            post(h -> h.onChannelMediaRelayStateChanged(2, 0)); // RUNNING
            post(h -> h.onChannelMediaRelayEvent(4)); // SENT_TO_DEST_CHANNEL
        }
        return 0;
    }

    public int stopChannelMediaRelay() {
        synchronized (CHANNELS) {
            stopRelay();
        }
        return 0;
    }

    private void stopRelay() {
        if (relays.isEmpty()) return;
        for (Peer relay : relays) {
            List<Peer> peers = CHANNELS.get(relay.channel);
            peers.remove(relay);
            if (peers.isEmpty()) CHANNELS.remove(relay.channel);
            for (RtcEngine e : receivers(relay.channel, this)) e.post(h -> h.onUserOffline(relay.uid, 0));
        }
        relays.clear();
        post(h -> h.onChannelMediaRelayStateChanged(0, 0)); // IDLE
    }
}
