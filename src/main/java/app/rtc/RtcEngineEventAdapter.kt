package app.rtc

import app.rtc2.RtcEventHandler
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * Hands the engine's callbacks to the app's RtcEventHandler (the RtcEventDispatcher), the remote user's first frame too.
 */
class RtcEngineEventAdapter(private val listener: RtcEventHandler) : IRtcEngineEventHandler() {
    override fun onError(err: Int) {
        listener.onError(err)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        listener.onJoinChannelSuccess(channel, uid, elapsed)
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        listener.onLeaveChannel()
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        listener.onConnectionStateChanged(state, reason)
    }

    // The handler's member for a remote user's first video frame is named onLocalVideoStats (RtcEventDispatcher).
    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        listener.onLocalVideoStats(uid, width, height, elapsed)
    }

    override fun onAudioMixingStateChanged(state: Int, reason: Int) {
        listener.onAudioMixingStateChanged(state, reason)
    }

    override fun onAudioMixingPositionChanged(position: Long) {
        listener.onAudioMixingPositionChanged(position)
    }
}
