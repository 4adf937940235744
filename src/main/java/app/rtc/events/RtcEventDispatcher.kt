/*
 * Receives every RTC engine callback as a single RtcEventHandler and fans most of them out to the
 * handlers registered in listeners, logging many along the way. Remote audio volumes go only to
 * volumeFlow. Token requests and rejoins are also published on dedicated SharedFlows, so coroutine
 * collectors can react without registering a listener. Some callbacks only log, and several are
 * empty, so listeners never receive those events. Listener iteration runs on whatever thread the
 * engine calls back on; only the volume emission is moved to the main dispatcher.
 */
package app.rtc.events

import app.logging.AppLogger
import app.rtc2.RtcEventHandler
import com.live.darling.libs.rtc.audio.core.model.VideoSourceType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import media.stats.AudioVolumeInfo
import media.stats.RtcStats

object RtcEventDispatcher : RtcEventHandler {
    /**
     * Copy-on-write, so a listener added or removed during a dispatch does not disturb the loop in
     * progress. That loop iterates the snapshot taken when it began.
     */
    val listeners = CopyOnWriteArrayList<RtcEventHandler>()

    /**
     * Has no replay and no buffer. An emission with no active collector is lost, and late
     * collectors never see earlier volumes.
     */
    val volumeChannel = MutableSharedFlow<List<AudioVolumeInfo>>()

    /**
     * Read-only view of volumeChannel for collectors. Emitting still requires the mutable
     * volumeChannel.
     */
    val volumeFlow = volumeChannel.asSharedFlow()

    /** the engine asks for a new token / rejoined its channel (the room session's RTC jobs) */
    val tokenRequestFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * With one extra buffer slot, tryEmit never suspends. With no collectors the value is
     * discarded. If a slow collector has not consumed the previous value, tryEmit returns false
     * and this event is dropped.
     */
    val rejoinFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    override fun onRtcStats(rtcStats: RtcStats?) {
        listeners.forEach { it.onRtcStats(rtcStats) }
    }

    override fun onLocalVideoStats(state: Int, errorCode: Int, internalCode: Int, reason: Int) {
        AppLogger.instance.log(
            "RtcEventCallback",
            "onFirstRemoteVideoDecoded uid $state"
        )
        listeners.forEach { it.onLocalVideoStats(state, errorCode, internalCode, reason) }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapse: Int) {
        listeners.forEach { it.onJoinChannelSuccess(channel, uid, elapse) }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onJoinChannelSuccess channel $channel uid $uid elapse $elapse"
        )
    }

    override fun onRejoinChannelSuccess() {
        // Rejoins are published only on rejoinFlow; registered listeners are not told.
        rejoinFlow.tryEmit(true)
    }

    override fun onUserJoined() {
        AppLogger.instance.log(
            "RtcEventCallback",
            "onConnectLoss"
        )
        listeners.forEach { it.onUserJoined() }
    }

    /**
     * Empty: this event is neither logged nor forwarded to listeners.
     */
    override fun onUserOffline() {
    }

    override fun onChannelClosed() {

    }

    override fun onRemoteJoinSuccess(performance: String?, uid: Int, elapsed: Int) {
        listeners.forEach { it.onRemoteJoinSuccess(performance, uid, elapsed) }
        AppLogger.instance.info(
            "RtcEventCallback",
            "reJoinSuc channel $performance uid $uid"
        )
    }

    override fun onWarning() {

    }

    override fun onRemoteAudioStats(totalAudioVolume: Int, volumeList: ArrayList<AudioVolumeInfo>) {
        AppLogger.instance.log(
            "RtcEventCallback",
            "onAudioVol ${volumeList.toString()} totalVol $totalAudioVolume",
        )
        // Each callback creates a fresh MainScope and launches on the main dispatcher. The engine
        // callback therefore returns immediately, even though emit suspends until every current
        // collector has taken the list.
        MainScope().launch {
            volumeChannel.emit(volumeList)
        }
    }

    /**
     * Only logs; listeners never receive remote video state changes.
     */
    override fun onRemoteVideoStats(uid: Int, state: Int, reason: Int) {
        AppLogger.instance.log(
            "RtcEventCallback",
            "onRemoteVideoStateChanged uid $uid state $state reason $reason",
        )
    }

    override fun onFirstFrameRendered() {

    }

    override fun onUserMuteAudio(uid: Int, isMute: Boolean) {
        listeners.forEach { it.onUserMuteAudio(uid, isMute) }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onUserMuteAudio uid $uid isMute $isMute"
        )
    }

    override fun onNetworkTypeChanged(type: Int, quality: Int) {
        listeners.forEach { it.onNetworkTypeChanged(type, quality) }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onUserOffline uid $type reason $quality"
        )
    }


    override fun onNetworkQuality(uid: Int, quality: Int) {
        AppLogger.instance.info(
            "RtcEventCallback",
            "onUserJoined $uid",
        )
        listeners.forEach { it.onNetworkQuality(uid, quality) }
    }

    override fun onAudioEffectFinished(soundId: Int) {
        listeners.forEach { it.onAudioEffectFinished(soundId) }
        AppLogger.instance.log(
            "RtcEventCallback",
            "onAudioEffectFinished $soundId",
        )
    }

    override fun onAudioMixingFinished() {
        listeners.forEach { it.onAudioMixingFinished() }
    }

    override fun onAudioMixingPositionChanged(position: Long) {
        listeners.forEach { it.onAudioMixingPositionChanged(position) }
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        listeners.forEach { it.onAudioMixingStateChanged(state, errorCode) }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onAudioMixingStateChanged state $state code $errorCode",
        )
    }

    /**
     * Only logs; connection state changes are not forwarded to listeners.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        AppLogger.instance.log(
            "RtcEventCallback",
            "onConnectionStateChanged state $state reason $reason",
        )
    }

    override fun onError(code: Int) {
        listeners.forEach { it.onError(code) }
        AppLogger.instance.error(
            "RtcEventCallback",
            "onError $code",
        )
    }

    override fun onLeaveChannel() {
        listeners.forEach { it.onLeaveChannel() }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onLeaveChannel"
        )
    }

    override fun onRequestToken() {
        // The flow is signalled before any listener runs, so flow collectors are not held back by
        // slow listeners. A collector may still be scheduled after the listeners finish.
        tokenRequestFlow.tryEmit(true)
        listeners.forEach { it.onRequestToken() }
        AppLogger.instance.log(
            "RtcEventCallback",
            "onRequestToken"
        )
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        listeners.forEach { it.onTokenPrivilegeWillExpire(token) }
        AppLogger.instance.info(
            "RtcEventCallback",
            "onTokenWillExpire"
        )
    }

    override fun onAudioRouteChanged(routing: Int, width: Int, height: Int, elapsed: Int) {
        AppLogger.instance.log(
            "RtcEventCallback",
            "onFirstRemoteVideoFrame uid $routing width $width height $height"
        )
        listeners.forEach { it.onAudioRouteChanged(routing, width, height, elapsed) }
    }

    override fun onStreamStateChanged() {

    }

    override fun onVideoSourceChanged(videoSource: VideoSourceType, width: Int, height: Int, elapsed: Int) {
        AppLogger.instance.log(
            "RtcEventCallback",
            "onFirstLocalVideoFrame source ${videoSource.value} width $width height $height"
        )
        listeners.forEach { it.onVideoSourceChanged(videoSource, width, height, elapsed) }
    }

    /**
     * These remaining callbacks are empty and reach neither listeners nor the log.
     */
    override fun onVideoStopped() {

    }

    override fun onRecordingStopped() {

    }

    override fun onRecordingStarted() {

    }
}
