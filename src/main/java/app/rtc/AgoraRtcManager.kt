/*
 * Connects the app's RtcManager interface to an Agora RtcEngine and also receives that engine's
 * callbacks, because setup registers this object as an extra handler. Most overrides forward to a
 * single engine call, often for audio mixing or muting, whatever their names say, and return the
 * engine's result code. Joining is a small state machine. channelStatus tracks where the engine
 * is, channelAction marks a join that waits for a leave, and token, uid, targetChannel and
 * mediaOptions hold what the next join will use. renewToken2 and joinChannelWithInfo store those
 * values and call reconcileChannelState, which joins now, leaves first or defers; onLeaveChannel
 * and error 18 later run the deferred join on the main thread.
 */
package app.rtc

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.l1_2
import app.ai.ChannelTask
import app.live.room.RtcJoinCallback
import app.misc.CryptoReportUtils
import app.rtc2.RtcManager
import app.rtc2.RtcEventHandler
import app.rtc2.StatusListener
import app.locator.ServiceLocator
import app.logging.Logger2
import com.live.darling.libs.rtc.audio.core.ChannelAction
import com.live.darling.libs.rtc.audio.core.ChannelStatus
import com.live.darling.libs.rtc.audio.core.ClientRole
import com.live.darling.libs.rtc.audio.core.model.RenderMode
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import media.stats.ChannelJoinOptions

class AgoraRtcManager : IRtcEngineEventHandler(), RtcManager {

    /**
     * Set only by setup. Every forwarding method uses engine!!, so any call before setup throws
     * NullPointerException.
     */
    var engine: RtcEngine? = null
    var token: String? = null
    var uid: Int = 0
    /**
     * Cleared when a leave completes or error 18 arrives. reconcileChannelState compares it with
     * targetChannel to decide whether a leave must come first.
     */
    var currentChannel: String? = null
    var targetChannel: String? = null
    /**
     * Read only by the joinChannel overload used when mediaOptions is null.
     */
    var optionalInfo: String? = null
    /**
     * A one-shot listener: notifyJoinError and a failed doJoinChannel call it once and then drop
     * it, so later errors for the same join reach nobody.
     */
    var joinListener: StatusListener? = null
    /**
     * Once renewToken2 sets this, nothing here clears it. Later joins through joinChannelWithInfo
     * still take the options overload and ignore optionalInfo.
     */
    var mediaOptions: ChannelMediaOptions? = null

    var channelStatus = ChannelStatus.NONE
    /**
     * ENTER_ROOM means a join is waiting for the current enter or leave to finish. doJoinChannel
     * resets it to NONE on every run.
     */
    var channelAction = ChannelAction.NONE

    /**
     * Engine callbacks post their state changes here, so the status fields are changed from the
     * main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val listeners = ArrayList<RtcEventHandler>()

    companion object {
        // Resolves the logger implementation through the service locator, caching the created instance
        @JvmStatic
        val logger: Logger2
            get() {
                // The getter runs on every access. It asks ServiceLocator again each time, prints
                // any lookup exception, and throws IllegalStateException when no instance comes
                // back.
                var instance: Logger2? = null
                try {
                    instance = ServiceLocator.get(Logger2::class.java)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return instance ?: throw IllegalStateException(
                    l1_2.c(Logger2::class.java, StringBuilder("Need impl "), " interface")
                )
            }
    }

    /**
     * Mutes or unmutes the audio of one remote user, chosen by uid, and returns the engine's code.
     */
    public override fun setAudioProfile(uid: Int, mute: Boolean): Int {
        val res = engine!!.muteRemoteAudioStream(uid, mute)
        logger.i("rtc-agora", "muteRemoteAudioStream uid $uid mute $mute ret $res")
        return res
    }

    /**
     * Passing any non-null requestPoller only selects the overload with ClientRoleOptions and
     * audienceLatencyLevel 0. The poller itself is never read.
     */
    public override fun setClientRole2(clientRole: ClientRole, requestPoller: CryptoReportUtils?): Int {
        var role = when (clientRole) {
            ClientRole.ROLE_AUDIENCE -> Constants.CLIENT_ROLE_AUDIENCE
            ClientRole.ROLE_BROADCASTER -> {
                Constants.CLIENT_ROLE_BROADCASTER
            }
        }

        var res: Int
        if (requestPoller == null) {
            res = engine!!.setClientRole(role)
        } else {
            val options = ClientRoleOptions()
            options.audienceLatencyLevel = 0
            res = engine!!.setClientRole(role, options)
        }

        logger.i("rtc-agora", "setClientRole role ${clientRole.name} ret $res")
        return res
    }

    /**
     * Pauses audio mixing playback and returns the engine's result.
     */
    override fun getCallId(): Int {
        logger.i("rtc-agora", "pauseAudioMixing")
        return engine!!.pauseAudioMixing()
    }

    /**
     * Returns the engine's audio track count.
     */
    override fun getConnectionState(): Int {
        return engine!!.getAudioTrackCount()
    }

    /**
     * Renews the engine token with newToken. No join takes place here.
     */
    override fun joinChannel2(newToken: String): Int {
        return engine!!.renewToken(newToken)
    }

    override fun enableVideo(): Int {
        return engine!!.enableVideo()
    }

    /**
     * Enables audio volume indication with the fixed arguments shown. It leaves no channel.
     */
    override fun leaveChannel2(): Int {
        return engine!!.enableAudioVolumeIndication(1000, 5, true)
    }

    /**
     * The value is applied as the audio mixing playout volume.
     */
    override fun setLogLevel(volume: Int): Int {
        return engine!!.adjustAudioMixingPlayoutVolume(volume)
    }

    /**
     * Resumes audio mixing. The engine is not released.
     */
    override fun destroy(): Int {
        logger.i("rtc-agora", "resumeAudioMixing")
        return engine!!.resumeAudioMixing()
    }

    override fun joinChannelWithOptions(
        filePath: String,
        loopback: Boolean,
        cycle: Int,
        startPos: Int
    ): Int {
        // Starts audio mixing from filePath, with every argument passed through unchanged.
        return engine!!.startAudioMixing(filePath, loopback, cycle, startPos)
    }

    /**
     * Mutes or unmutes all remote audio streams at once.
     */
    override fun enableLocalAudio(mute: Boolean): Int {
        val res = engine!!.muteAllRemoteAudioStreams(mute)
        logger.i("rtc-agora", "muteAllRemoteAudio mute $mute ret $res")
        return res
    }

    override fun enableLocalVideo(mute: Boolean): Int {
        // Mutes the recording signal. Unlike the other mute methods, the log line leaves out the
        // result.
        val res = engine!!.muteRecordingSignal(mute)
        logger.i("rtc-agora", "muteRecordingSignal mute $mute")
        return res
    }

    /**
     * Stores the join parameters, builds fresh media options and hands off to
     * reconcileChannelState. For example, if the status is ROOM_ENTER in channel "a" and
     * nextChannel is "b", it leaves "a" now and joins "b" when onLeaveChannel fires.
     */
    public override fun renewToken2(
        token: String,
        nextChannel: String,
        uid: Int,
        startCallParams: ChannelJoinOptions,
        callback: StatusListener
    ) {

        logger.i("rtc-agora", "joinChannel curStatus ${this.channelStatus.name} curChannel ${this.currentChannel} nextChannel $nextChannel")

        this.token = token
        this.uid = uid

        // A new ChannelMediaOptions is built on each call, so options from an earlier join don't
        // carry over.
        val mediaOptions = ChannelMediaOptions()
        mediaOptions.channelProfile = startCallParams.channelProfile
        mediaOptions.audienceLatencyLevel = startCallParams.audienceLatencyLevel
        mediaOptions.publishCameraTrack = startCallParams.publishCameraTrack
        mediaOptions.publishMediaPlayerId = startCallParams.publishMediaPlayerId
        mediaOptions.publishCustomAudioTrack = startCallParams.publishCustomAudioTrack
        mediaOptions.publishCustomVideoTrack = startCallParams.publishCustomVideoTrack
        mediaOptions.publishEncodedVideoTrack = startCallParams.publishEncodedVideoTrack
        mediaOptions.publishSecondaryCameraTrack = startCallParams.publishSecondaryCameraTrack
        mediaOptions.publishMicrophoneTrack = startCallParams.publishMicrophoneTrack
        mediaOptions.publishScreenCaptureAudio = startCallParams.publishScreenCaptureAudio
        mediaOptions.publishScreenCaptureVideo = startCallParams.publishScreenCaptureVideo
        mediaOptions.publishCustomAudioTrackId = startCallParams.publishCustomAudioTrackId
        mediaOptions.publishMediaPlayerAudioTrack = startCallParams.publishMediaPlayerAudioTrack
        mediaOptions.publishMediaPlayerVideoTrack = startCallParams.publishMediaPlayerVideoTrack
        mediaOptions.autoSubscribeVideo = startCallParams.autoSubscribeVideo
        mediaOptions.autoSubscribeAudio = startCallParams.autoSubscribeAudio
        mediaOptions.enableAudioRecordingOrPlayout = startCallParams.enableAudioRecordingOrPlayout
        mediaOptions.enableBuiltInMediaEncryption = startCallParams.enableBuiltInMediaEncryption
        mediaOptions.clientRoleType = startCallParams.clientRoleType
        mediaOptions.defaultVideoStreamType = startCallParams.defaultVideoStreamType
        mediaOptions.mediaPlayerAudioDelayMs = startCallParams.mediaPlayerAudioDelayMs
        mediaOptions.token = mediaOptions.token
        mediaOptions.publishRhythmPlayerTrack = startCallParams.publishRhythmPlayerTrack
        mediaOptions.isInteractiveAudience = startCallParams.isInteractiveAudience
        mediaOptions.customVideoTrackId = startCallParams.customVideoTrackId
        mediaOptions.isAudioFilterable = startCallParams.isAudioFilterable

        this.mediaOptions = mediaOptions

        this.targetChannel = nextChannel
        this.joinListener = callback
        reconcileChannelState()
    }

    override fun setupRemoteVideo2(view: View?, renderMode: RenderMode, remoteUid: Int, mirrorMode: Int): Int {
        // The canvas binds the view to remoteUid with the given render and mirror modes.
        return engine!!.setupRemoteVideo(VideoCanvas(view, renderMode.value, remoteUid, mirrorMode))
    }

    override fun muteLocalAudioStream(mute: Boolean): Int {
        val res = engine!!.muteLocalAudioStream(mute)
        logger.i("rtc-agora", "muteLocalAudioStream mute $mute ret $res")
        return res
    }

    override fun muteRemoteAudio(position: Int): Int {
        // Moves audio mixing playback to the given position.
        logger.i("rtc-agora", "setAudioMixingPosition $position")
        return engine!!.setAudioMixingPosition(position)
    }

    override fun setupLocalVideo2(view: View?, renderMode: RenderMode): Int {
        // The local canvas uses uid 0 and mirror mode 0.
        return engine!!.setupLocalVideo(VideoCanvas(view, renderMode.value, 0, 0))
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)

        logger.i("rtc-agora", "onConnectionStateChanged $state $reason")

        // Only a failed join reaches the join listener, posted to the main thread. Every other
        // state change is only logged.
        if (state == Constants.CONNECTION_STATE_FAILED && reason == Constants.CONNECTION_CHANGED_JOIN_FAILED) {
            mainHandler.post { notifyJoinError(reason) }
        }
    }

    override fun onError(err: Int) {
        logger.e("rtc-agora", "onError code $err")
        // note that error needs to be sent once
        when (err) {
            // Each listed code ends the pending join through notifyJoinError. Code 134 is reported
            // as 121, and unlisted codes are only logged.
            5 -> {
                notifyJoinError(5)
            }
            123 -> {
                notifyJoinError(123)
            }
            134 -> {
                notifyJoinError(121)
            }
            17 -> {
                notifyJoinError(17)
            }
            // Handled the same way as onLeaveChannel: the channel is forgotten and any deferred
            // join runs.
            18 -> {
                // reset the channel state,
                // check if a room change has been requested
                // then call doJoinChannel
                mainHandler.post {
                    currentChannel = null
                    channelStatus = ChannelStatus.NONE
                    if (channelAction == ChannelAction.ENTER_ROOM) {
                        doJoinChannel()
                    }
                }
            }
            101 -> {
                notifyJoinError(101)
            }
            102 -> {
                notifyJoinError(102)
            }
        }
    }

    override fun onJoinChannelSuccess(channelId: String?, uid: Int, elapsed: Int) {
        // Success handling goes to a ChannelTask run on the main thread. A null channelId is
        // passed on as an empty string.
        mainHandler.post(ChannelTask(this, channelId.orEmpty(), uid))
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        logger.i("rtc-agora", "onLeaveChannel")
        // The left channel is forgotten and a join asked for meanwhile runs now.
        mainHandler.post {
            currentChannel = null
            channelStatus = ChannelStatus.NONE
            if (channelAction == ChannelAction.ENTER_ROOM) {
                doJoinChannel()
            }
        }
    }

    override fun getVersion(): Int {
        logger.i("rtc-agora", "stopAudioMixing")
        // Stops audio mixing.
        return engine!!.stopAudioMixing()
    }

    override fun setRemoteVideoStreamType(volume: Int): Int {
        // The value is applied as the audio mixing publish volume.
        return engine!!.adjustAudioMixingPublishVolume(volume)
    }

    /**
     * Swaps in a new listener. If a room has been entered and a target is known, it leaves, and
     * onLeaveChannel then rejoins the same targetChannel.
     */
    override fun registerEventHandler(callback: StatusListener) {
        this.joinListener = callback

        // already in a room: leave it and join again
        if (channelStatus == ChannelStatus.ROOM_ENTER && targetChannel != null) {
            logger.i("rtc-agora", "joinChannel rejoin $targetChannel")
            channelAction = ChannelAction.ENTER_ROOM
            leaveChannel()
        }
    }

    override fun startPreview(): Int {
        return engine!!.startPreview()
    }

    override fun switchCamera(): Int {
        return engine!!.switchCamera()
    }

    @Throws(Exception::class)
    fun setup(context: Context, appId: String, listener: RtcEventHandler) {
        // The adapter wraps the caller's handler and this object is added as a second handler, so
        // both get engine events. Exceptions from RtcEngine.create propagate to the caller.
        this.engine = RtcEngine.create(context, appId, RtcEngineEventAdapter(listener))
        this.engine!!.addHandler(this)
    }

    fun doJoinChannel() {
        // Set before the engine call so callbacks that arrive meanwhile see ROOM_ENTERING.
        channelStatus = ChannelStatus.ROOM_ENTERING

        val res: Int
        // With stored media options, the options overload is used; otherwise optionalInfo is sent
        // as the channel info string.
        if (mediaOptions != null) {
            res = engine!!.joinChannel(
                token,
                targetChannel,
                uid,
                mediaOptions!!
            )
        } else {
            res = engine!!.joinChannel(
                token,
                targetChannel,
                optionalInfo,
                uid
            )
        }

        logger.i("rtc-agora", "doJoinChannel res $res")

        // A negative result, say -2, resets the status and gives -2 to the listener once.
        // channelAction is cleared either way, which uses up any pending rejoin.
        if (res < 0) {
            channelStatus = ChannelStatus.NONE
            joinListener?.onStatusCode(res)
            joinListener = null
        }
        channelAction = ChannelAction.NONE
    }

    fun notifyJoinError(code: Int) {
        // Only an in-progress enter is undone. Other statuses stay as they are, but the listener
        // is still notified.
        if (channelStatus == ChannelStatus.ROOM_ENTERING) {
            channelStatus = ChannelStatus.NONE
        }
        joinListener?.onStatusCode(code)
        joinListener = null
    }

    /**
     * Same flow as renewToken2 but without media options. The callback may be null, in which case
     * no result is reported.
     */
    fun joinChannelWithInfo(
        token: String,
        nextChannel: String,
        uid: Int,
        info: String,
        callback: RtcJoinCallback?
    ) {

        logger.i("rtc-agora", "joinChannel curStatus ${this.channelStatus.name} curChannel ${this.currentChannel} nextChannel $nextChannel")

        this.token = token
        this.uid = uid
        this.optionalInfo = info

        this.targetChannel = nextChannel
        this.joinListener = callback
        reconcileChannelState()
    }

    fun reconcileChannelState() {
        // NONE or ROOM_LEAVE joins at once. ROOM_ENTER with a different target leaves first, and
        // with the same target does nothing. ROOM_ENTERING or ROOM_LEAVING only marks the join as
        // pending.
        when (channelStatus) {
            ChannelStatus.NONE, ChannelStatus.ROOM_LEAVE -> {
                doJoinChannel()
            }
            ChannelStatus.ROOM_ENTER -> {
                // channel has changed, need to leave the current room
                // wait for room exit complete, send the channel change request
                // in the onLeaveChannel(includes fail)
                if (targetChannel != null && targetChannel != currentChannel) {
                    this.channelAction = ChannelAction.ENTER_ROOM
                    leaveChannel()
                }
            }
            ChannelStatus.ROOM_ENTERING,
            ChannelStatus.ROOM_LEAVING -> {
                this.channelAction = ChannelAction.ENTER_ROOM
            }
            else -> {}
        }
    }

    fun leaveChannel(): Int {
        val res = engine!!.leaveChannel()
        // Status becomes ROOM_LEAVING as soon as the call returns, until the leave callback
        // arrives; out of a channel no callback comes, so it becomes ROOM_LEAVE (joinable).
        this.channelStatus = if (channelStatus == ChannelStatus.NONE || channelStatus == ChannelStatus.ROOM_LEAVE) ChannelStatus.ROOM_LEAVE else ChannelStatus.ROOM_LEAVING

        // When the leave call fails, the status drops to NONE and a pending join runs right away
        // instead of waiting for onLeaveChannel.
        if (res < 0) {
            this.channelStatus = ChannelStatus.NONE

            val joinLater = channelAction == ChannelAction.ENTER_ROOM
            if (joinLater) {
                doJoinChannel()
            }
        }
        logger.i("rtc-agora", "leaveChannel ret $res")
        return res
    }
}
