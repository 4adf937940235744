package app.live.room2

import app.logging.AppLogger
import app.rtc2.RtcEventHandler
import com.live.darling.libs.rtc.audio.core.model.VideoSourceType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import media.stats.AudioVolumeInfo
import media.stats.RtcStats
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Central fan-out for RTC callbacks. Each forwarded event goes to every registered listener in
 * order, and some are then logged. Callbacks with empty bodies are neither forwarded nor logged.
 */
object RtcEventDispatcher : RtcEventHandler {

    /**
     * This flow has no replay and no buffer. A volume list emitted while nothing collects is lost,
     * and emit suspends until all collectors take it.
     */
    val volumeChannel = MutableSharedFlow<List<AudioVolumeInfo>>()
    /**
     * Collectors get this read-only view. Emitting still goes through volumeChannel.
     */
    val volumeFlow: SharedFlow<List<AudioVolumeInfo>> = volumeChannel.asSharedFlow()
    /**
     * Copy-on-write, so a listener may register or unregister during a dispatch. The running
     * forEach keeps walking its own snapshot.
     */
    val listeners: CopyOnWriteArrayList<RtcEventHandler> = CopyOnWriteArrayList()

    override fun onRtcStats(stats: RtcStats) {
        listeners.forEach { it.onRtcStats(stats) }
    }

    override fun onLocalVideoStats(width: Int, height: Int, fps: Int, profile: Int) {
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        listeners.forEach {
            it.onJoinChannelSuccess(channel, uid, elapsed)
        }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onJoinChannelSuccess channel $channel uid $uid elapse $elapsed"
        )
    }

    override fun onRejoinChannelSuccess() {
    }

    override fun onUserJoined() {
    }

    override fun onUserOffline() {
    }

    override fun onChannelClosed() {
    }

    override fun onRemoteJoinSuccess(channel: String, uid: Int, elapsed: Int) {
        listeners.forEach {
            it.onRemoteJoinSuccess(channel, uid, elapsed)
        }
        AppLogger.instance.info("RtcEventCallback", "reJoinSuc channel $channel uid $uid")
    }

    override fun onWarning() {
    }

    override fun onRemoteAudioStats(uid: Int, audioVolumes: ArrayList<AudioVolumeInfo>) {
        // Volume lists go only to volumeFlow, never to listeners. Each callback starts its own
        // main-thread coroutine, so the caller does not wait on slow collectors.
        MainScope().launch {
            VolumeIndicationEmitter(audioVolumes).emit()
        }
    }

    override fun onRemoteVideoStats(remoteUid: Int, width: Int, height: Int) {
    }

    override fun onFirstFrameRendered() {
    }

    override fun onUserMuteAudio(uid: Int, isMuted: Boolean) {
        listeners.forEach {
            it.onUserMuteAudio(uid, isMuted)
        }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onUserMuteAudio uid $uid isMute $isMuted"
        )
    }

    override fun onNetworkTypeChanged(state: Int, reason: Int) {
        listeners.forEach {
            it.onNetworkTypeChanged(state, reason)
        }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onUserOffline uid $state reason $reason"
        )
    }

    override fun onNetworkQuality(uid: Int, quality: Int) {
        listeners.forEach {
            it.onNetworkQuality(uid, quality)
        }
        AppLogger.instance.info("RtcEventCallback", "onUserJoined $uid")
    }

    override fun onAudioEffectFinished(soundId: Int) {
        listeners.forEach {
            it.onAudioEffectFinished(soundId)
        }
        AppLogger.instance.log("RtcEventCallback", "onAudioEffectFinished $soundId")
    }

    override fun onAudioMixingFinished() {
        listeners.forEach {
            it.onAudioMixingFinished()
        }
    }

    override fun onAudioMixingPositionChanged(position: Long) {
        listeners.forEach {
            it.onAudioMixingPositionChanged(position)
        }
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        listeners.forEach {
            it.onAudioMixingStateChanged(state, errorCode)
        }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onAudioMixingStateChanged state $state code $errorCode"
        )
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
    }

    override fun onError(code: Int) {
        listeners.forEach {
            it.onError(code)
        }
        // Only errors are logged at error level here.
        AppLogger.instance.error("RtcEventCallback", "onError $code")
    }

    override fun onLeaveChannel() {
        listeners.forEach {
            it.onLeaveChannel()
        }
        AppLogger.instance.info("RtcEventCallback", "onLeaveChannel")
    }

    override fun onRequestToken() {
        listeners.forEach {
            it.onRequestToken()
        }
        AppLogger.instance.log("RtcEventCallback", "onRequestToken")
    }

    override fun onTokenPrivilegeWillExpire(token: String) {
        listeners.forEach {
            it.onTokenPrivilegeWillExpire(token)
        }
        // The token value itself stays out of the log.
        AppLogger.instance.info("RtcEventCallback", "onTokenWillExpire")
    }

    override fun onAudioRouteChanged(routing: Int, uid: Int, videoSourceType: Int, sourceState: Int) {
    }

    override fun onStreamStateChanged() {
    }

    override fun onVideoSourceChanged(
        component: VideoSourceType,
        state: Int,
        errorCode: Int,
        sourceType: Int
    ) {
    }

    override fun onVideoStopped() {
    }

    override fun onRecordingStopped() {
    }

    override fun onRecordingStarted() {
    }
}
