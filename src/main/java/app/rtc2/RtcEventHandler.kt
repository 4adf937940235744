/*
 * Every member has an empty default body, so any callback left unimplemented does nothing.
 * RtcEngineEventAdapter feeds seven of them from the engine: errors, join success, leave,
 * connection state, the first remote frame, and the two audio-mixing callbacks.
 */
package app.rtc2

import com.live.darling.libs.rtc.audio.core.model.VideoSourceType
import media.stats.AudioVolumeInfo
import media.stats.RtcStats

/**
 * The app's RTC callbacks, as RtcEventDispatcher fans them out; a listener overrides those it
 * needs.
 */
interface RtcEventHandler {
    fun onRtcStats(rtcStats: RtcStats?) {}
    /**
     * RtcEngineEventAdapter passes a remote user's first decoded video frame here, in this order:
     * uid, width, height, elapsed.
     */
    fun onLocalVideoStats(state: Int, errorCode: Int, internalCode: Int, reason: Int) {}
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapse: Int) {}
    fun onRejoinChannelSuccess() {}
    fun onUserJoined() {}
    fun onUserOffline() {}
    fun onChannelClosed() {}
    fun onRemoteJoinSuccess(channel: String?, uid: Int, elapsed: Int) {}
    fun onWarning() {}
    fun onRemoteAudioStats(totalAudioVolume: Int, volumeList: ArrayList<AudioVolumeInfo>) {}
    fun onRemoteVideoStats(uid: Int, state: Int, reason: Int) {}
    fun onFirstFrameRendered() {}
    fun onUserMuteAudio(uid: Int, isMute: Boolean) {}
    fun onNetworkTypeChanged(type: Int, quality: Int) {}
    fun onNetworkQuality(uid: Int, quality: Int) {}
    fun onAudioEffectFinished(soundId: Int) {}
    fun onAudioMixingFinished() {}
    fun onAudioMixingPositionChanged(position: Long) {}
    /**
     * RtcEngineEventAdapter passes the engine's reason as errorCode.
     */
    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}
    fun onConnectionStateChanged(state: Int, reason: Int) {}
    fun onError(code: Int) {}
    /**
     * RtcEngineEventAdapter drops the engine's RtcStats, so leaving reports no stats here.
     */
    fun onLeaveChannel() {}
    fun onRequestToken() {}
    fun onTokenPrivilegeWillExpire(token: String?) {}
    fun onAudioRouteChanged(routing: Int, width: Int, height: Int, elapsed: Int) {}
    fun onStreamStateChanged() {}
    fun onVideoSourceChanged(videoSource: VideoSourceType, width: Int, height: Int, elapsed: Int) {}
    fun onVideoStopped() {}
    fun onRecordingStopped() {}
    fun onRecordingStarted() {}
}
