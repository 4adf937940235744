// Stand-in for Agora RTC's io.agora.rtc2.RtcEngine (Agora's native SDK can't run here): no audio or
// video runs; a join reports onJoinChannelSuccess and a leave onLeaveChannel to the handlers, and
// every other call answers 0 (done). Another user's client joining this engine's channel (remoteJoin:
// that client's part, played by a test) reports onUserJoined and its first video frame, at once or, to a
// client that joins after it, on that join. Audio mixing
// (the room's music) keeps what it is told (file, state, position, volumes), reports each state change
// and, while playing, the position a second apart (onAudioMixingStateChanged /
// onAudioMixingPositionChanged); a test reads it through current().
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    private static RtcEngine instance;
    /** The other clients in each channel (remoteJoin), reported to this engine when it joins that channel. */
    private static final Map<String, List<Integer>> remotes = new ConcurrentHashMap<>();

    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public boolean addHandler(IRtcEngineEventHandler handler) {
        return handlers.add(handler);
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        return join(channelId, uid);
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        return join(channelId, uid);
    }

    private int join(String channelId, int uid) {
        if (channelId == null || channelId.isEmpty()) {
            return -2;
        }
        channel = channelId;
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onJoinChannelSuccess(channelId, uid, 0);
        }
        for (int remote : remotes.getOrDefault(channelId, List.of())) {
            joined(remote);
        }
        return 0;
    }

    /** Another user's client joins [channelId]: reported to the engine that is in that channel, if any, or joins it later. */
    public static synchronized void remoteJoin(String channelId, int uid) {
        remotes.computeIfAbsent(channelId, c -> new CopyOnWriteArrayList<>()).add(uid);
        if (instance == null || instance.channel == null || !instance.channel.equals(channelId)) {
            return;
        }
        instance.joined(uid);
    }

    private void joined(int uid) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onUserJoined(uid, 0);
            handler.onFirstRemoteVideoDecoded(uid, 720, 1280, 0);
        }
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteRecordingSignal(boolean muted) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    // AUDIO_MIXING_STATE_*: 710 playing, 711 paused, 713 stopped; reasons: 720 started, 722 paused by the call,
    // 724 stopped by the call, 726 resumed.
    public static final int MIXING_PLAYING = 710, MIXING_PAUSED = 711, MIXING_STOPPED = 713;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private String mixingFile;
    private int mixingState = MIXING_STOPPED;
    private long mixingPosition;
    private int playoutVolume = 100;
    private int publishVolume = 100;

    /** The engine the app made last (null before one is made); what a test looks at. */
    public static synchronized RtcEngine current() {
        return instance;
    }

    public String getAudioMixingFile() {
        return mixingFile;
    }

    public int getAudioMixingState() {
        return mixingState;
    }

    public int getAudioMixingCurrentPosition() {
        return (int) mixingPosition;
    }

    public int getAudioMixingPlayoutVolume() {
        return playoutVolume;
    }

    public int getAudioMixingPublishVolume() {
        return publishVolume;
    }

    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        mixingFile = filePath;
        mixingPosition = startPos;
        mixing(MIXING_PLAYING, 720);
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingState == MIXING_PLAYING) mixing(MIXING_PAUSED, 722);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingState == MIXING_PAUSED) mixing(MIXING_PLAYING, 726);
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingState != MIXING_STOPPED) mixing(MIXING_STOPPED, 724);
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        mixingPosition = pos;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        playoutVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        publishVolume = volume;
        return 0;
    }

    private void mixing(int state, int reason) {
        mixingState = state;
        main.removeCallbacks(tick);
        if (state == MIXING_PLAYING) main.postDelayed(tick, 1000);
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onAudioMixingStateChanged(state, reason);
        }
    }

    private void tick() {
        mixingPosition += 1000;
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onAudioMixingPositionChanged(mixingPosition);
        }
        main.postDelayed(tick, 1000);
    }

    public int getAudioTrackCount() {
        return 0;
    }
}
