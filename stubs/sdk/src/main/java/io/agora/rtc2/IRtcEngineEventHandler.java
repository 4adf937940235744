// Stand-in for Agora RTC's io.agora.rtc2.IRtcEngineEventHandler (Agora's native SDK can't run here).
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onAudioMixingStateChanged(int state, int reason) {
    }

    public void onAudioMixingPositionChanged(long position) {
    }

    /**
     * This stub's RtcStats holds only totalDuration and users, while Agora's class carries many
     * more call statistics.
     */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }
}
