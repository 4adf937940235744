/*
 * Turns call UI events into calls on the current call's RTC engine, such as video view binding,
 * preview, mute and camera switch. Some events instead launch a coroutine task that is given this
 * view model. Call info comes lazily from CallDataCenter through getEngine, so engine branches do
 * nothing when no call exists. The mutable fields are state that the event branches write.
 * previewJob tracks the scene sync task started by ResumeCallEvent and is cancelled by
 * CallEndedEvent. Every RtcEventHandler callback is empty.
 */
package com.dalrarel.live.call.viewmodel

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.call2.CallApi
import app.call.CallDataCenter
import app.call.VideoCallViewModel as CallInfo
import app.call.CallLifeController
import app.call.coroutine.BindVideoViewEvent
import app.call.coroutine.CallEndObserverTask
import app.call.coroutine.CallEndedEvent
import app.call.coroutine.CallEvent
import app.call.coroutine.CallRingEvent
import app.call.coroutine.CallSceneSyncTask
import app.call.coroutine.PostUidEventLambda as CallStartCallback
import app.call.coroutine.CameraToggleEvent
import app.call.coroutine.ClearVideoViewEvent
import app.call.coroutine.EnterCallTask
import app.call.coroutine.HangUpEvent
import app.call.coroutine.MicToggleEvent
import app.call.coroutine.PendingCallAction
import app.call.coroutine.ResetCallEvent
import app.call.coroutine.ResumeCallEvent
import app.call.coroutine.SetVideoViewEvent
import app.call.coroutine.StopCallEvent
import app.call.coroutine.loadUserPrivilege
import com.live.darling.libs.rtc.audio.core.ClientRole
import com.live.darling.libs.rtc.audio.core.model.RenderMode
import com.live.darling.libs.rtc.audio.core.model.VideoSourceType
import kotlinx.coroutines.Job
import app.bag2.PrivilegeService
import app.telemetry2.ReportService
import app.rtc2.RtcEventHandler
import media.stats.RtcStats
import media.stats.AudioVolumeInfo
import java.util.ArrayList
import kotlin.coroutines.EmptyCoroutineContext

class CallViewModel(
    val callApi: CallApi,
    val reportService: ReportService,
    val privilegeService: PrivilegeService
) : BaseViewModel<ViewEvent, BaseViewState>(), RtcEventHandler {

    /**
     * Cached on first access, so if no call exists then, getEngine stays null for this instance.
     */
    private val callEngine: CallInfo? by lazy(LazyThreadSafetyMode.NONE) {
        CallDataCenter.instance?.callInfo
    }

    /**
     * Written by MicToggleEvent, and remoteAudioMuted below by CameraToggleEvent.
     */
    var localAudioMuted = false
    var remoteAudioMuted = false

    /**
     * Flipped by each ResetCallEvent that finds a peer user.
     */
    var useFrontView = true

    var previewJob: Job? = null

    override fun handleEvent(event: ViewEvent) {
        // Any ViewEvent that is not a CallEvent fails this cast.
        val e = event as CallEvent
        when (e) {
            is CallRingEvent -> {
                // The job is not kept, so CallEndedEvent does not cancel this task.
                launchWithContext(EmptyCoroutineContext) { EnterCallTask(this@CallViewModel).run() }
            }

            is PendingCallAction -> {
                // startCall receives a CallStartCallback that wraps this view model.
                getEngine()?.startCall(CallStartCallback(this))
            }

            is CallEndedEvent -> {
                // The call event with zero values and onCallEnded run only when call info exists.
                getEngine()?.let { engine ->
                    engine.sendCallEvent(e.callType, 0L, 0L)
                    CallLifeController.onCallEnded(e.reason)
                }
                // Runs even without call info; previewJob keeps the cancelled job, and cancelling
                // it again later has no effect.
                previewJob?.cancel()
            }

            is SetVideoViewEvent -> {
                val video = e.view
                getEngine()?.getRtcEngine()?.let { engine ->
                    val local = video
                    // Binds the given view as the local video with hidden render mode, then starts
                    // the preview.
                    engine.setupLocalVideo2(local, RenderMode.RENDER_MODE_HIDDEN)
                    engine.startPreview()
                }
            }

            is ResumeCallEvent -> {
                // Each ResumeCallEvent cancels the earlier job before replacing it, so CallEndedEvent
                // cancels the only running job.
                previewJob?.cancel()
                previewJob = launchWithContext(EmptyCoroutineContext) { CallSceneSyncTask(this@CallViewModel).run() }
            }

            is StopCallEvent -> {
                // Privilege loading is skipped when there is no call or no peer user.
                launchWithContext(EmptyCoroutineContext) { getEngine()?.peerUser?.uid?.let { loadUserPrivilege(it) } }
            }

            is BindVideoViewEvent -> {
                val video = e.view
                // Here 0 is the third argument and the event's user id the fourth; ResetCallEvent
                // passes the peer uid third and 0 fourth.
                getEngine()?.getRtcEngine()?.let { engine ->
                    engine.setupRemoteVideo2(
                        video,
                        RenderMode.RENDER_MODE_HIDDEN,
                        0,
                        e.userId.toInt(),
                    )
                }
            }

            is CameraToggleEvent -> {
                val enabled = e.enabled
                // Stores e.enabled in remoteAudioMuted and passes it with the peer uid to
                // setAudioProfile; with no peer user nothing changes.
                getEngine()?.peerUser?.let { peer ->
                    remoteAudioMuted = enabled
                    getEngine()?.getRtcEngine()?.setAudioProfile(
                        peer.uid.toInt(),
                        enabled,
                    )
                }
            }

            is MicToggleEvent -> {
                // 本地静音切换
                val enabled = e.enabled
                // The flag is set even when there is no engine, so it records the request, not
                // confirmed engine state.
                localAudioMuted = enabled
                getEngine()?.getRtcEngine()?.muteLocalAudioStream(enabled)
            }

            is HangUpEvent -> {
                // 切换前/后摄像头
                getEngine()?.getRtcEngine()?.switchCamera()
            }

            is ClearVideoViewEvent -> {
                // 开启视频并开始本地预览
                getEngine()?.getRtcEngine()?.let { engine ->
                    engine.enableVideo()
                    // Video is enabled and the role set to broadcaster before the local view is
                    // bound and the preview starts.
                    engine.setClientRole2(ClientRole.ROLE_BROADCASTER, null)
                }
                val video = e.view
                getEngine()?.getRtcEngine()?.let { engine ->
                    engine.setupLocalVideo2(video, RenderMode.RENDER_MODE_HIDDEN)
                    engine.startPreview()
                }
                // The observer task's job is not stored, so nothing in this class cancels it.
                launchWithContext(EmptyCoroutineContext) { CallEndObserverTask(this@CallViewModel).run() }
            }

            is ResetCallEvent -> {
                // 清除对方和本地的视频视图，并切换 useFrontView
                getEngine()?.peerUser?.let { peer ->
                    if (useFrontView) {
                        getEngine()?.getRtcEngine()?.setupRemoteVideo2(
                            null,
                            RenderMode.RENDER_MODE_HIDDEN,
                            peer.uid.toInt(),
                            0,
                        )
                        getEngine()?.getRtcEngine()?.setupLocalVideo2(null, RenderMode.RENDER_MODE_HIDDEN)
                    } else {
                        getEngine()?.getRtcEngine()?.setupRemoteVideo2(
                            null,
                            RenderMode.RENDER_MODE_HIDDEN,
                            peer.uid.toInt(),
                            0,
                        )
                        getEngine()?.getRtcEngine()?.setupLocalVideo2(null, RenderMode.RENDER_MODE_HIDDEN)
                    }
                    // Both branches issue the same clearing calls, so the flip is the only effect
                    // of the branch choice.
                    useFrontView = !useFrontView
                }
            }
        }
    }

    /** 当前通话信息，可能为 null */
    fun getEngine(): CallInfo? {
        // Returns the lazily cached call info.
        return callEngine
    }

    // ── RtcEventHandler（空实现）─────────

    override fun onUserJoined() = Unit
    /**
     * Each callback returns Unit, so engine events change no state here.
     */
    override fun onUserOffline() = Unit
    override fun onJoinChannelSuccess(channel: String?, streamId: Int, elapsed: Int) = Unit
    override fun onRemoteJoinSuccess(channel: String?, streamId: Int, elapsed: Int) = Unit
    override fun onLeaveChannel() = Unit
    override fun onChannelClosed() = Unit
    override fun onConnectionStateChanged(state: Int, reason: Int) = Unit
    override fun onError(err: Int) = Unit
    override fun onFirstFrameRendered() = Unit
    override fun onAudioMixingStateChanged(state: Int, reason: Int) = Unit
    override fun onAudioMixingFinished() = Unit
    override fun onAudioEffectFinished(soundId: Int) = Unit
    override fun onAudioMixingPositionChanged(position: Long) = Unit
    override fun onRecordingStarted() = Unit
    override fun onRecordingStopped() = Unit
    override fun onStreamStateChanged() = Unit
    override fun onRtcStats(stats: RtcStats?) = Unit
    override fun onRequestToken() = Unit
    override fun onTokenPrivilegeWillExpire(token: String?) = Unit
    override fun onRejoinChannelSuccess() = Unit
    override fun onUserMuteAudio(uid: Int, muted: Boolean) = Unit
    override fun onAudioRouteChanged(routing: Int, type: Int, state: Int, reason: Int) = Unit
    override fun onRemoteVideoStats(uid: Int, delay: Int, width: Int) = Unit
    override fun onRemoteAudioStats(uid: Int, stats: ArrayList<AudioVolumeInfo>) = Unit
    override fun onVideoStopped() = Unit
    /**
     * Declared without override, so it is an ordinary method of this class.
     */
    fun onConnectionLost() = Unit
    override fun onNetworkTypeChanged(networkType: Int, reason: Int) = Unit
    override fun onNetworkQuality(quality: Int, rx: Int) = Unit
    override fun onLocalVideoStats(width: Int, height: Int, fps: Int, bitrate: Int) = Unit
    override fun onVideoSourceChanged(
        sourceType: VideoSourceType,
        path: Int,
        width: Int,
        height: Int,
    ) = Unit

}
