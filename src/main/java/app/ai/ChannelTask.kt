/*
 * Runnable that hands a channel id and uid to a target chosen by the constructor. An
 * SseCallbackWrapper gets onMessage with uid -1. An AgoraRtcManager instead records the joined
 * channel and sets ROOM_ENTER. It then compares the joined channel with targetChannel and
 * channelAction, and either leaves the channel, fires and clears the joinListener, or leaves
 * because a leave is pending.
 */
package app.ai

import com.live.darling.libs.rtc.audio.core.ChannelAction
import com.live.darling.libs.rtc.audio.core.ChannelStatus
import app.helpers.SseCallbackWrapper
import app.rtc.AgoraRtcManager

/**
 * Either notifies a callback or applies the join-success handling to an RTC manager,
 * depending on which constructor was used.
 */
class ChannelTask : Runnable {
    @JvmField
    val channelId: String
    @JvmField
    val uid: Int
    /**
     * run dispatches on this value's runtime type, so a null callback makes run do nothing.
     */
    @JvmField
    val target: Any?

    constructor(callback: SseCallbackWrapper?, channelId: String) {
        this.target = callback
        // -1 is the uid onMessage receives in the callback form.
        this.uid = -1
        this.channelId = channelId
    }

    constructor(manager: AgoraRtcManager, channelId: String, uid: Int) {
        this.target = manager
        this.channelId = channelId
        this.uid = uid
    }

    override fun run() {
        val target = target
        val channelId = channelId
        val uid = uid
        if (target is SseCallbackWrapper) {
            target.onMessage(uid, channelId)
        } else if (target is AgoraRtcManager) {
            AgoraRtcManager.logger.i("rtc-agora", "onJoinChannelSuccess $channelId uid $uid")
            target.channelStatus = ChannelStatus.ROOM_ENTER
            target.currentChannel = channelId
            val pending = target.targetChannel
            // Example: joined "a" while targetChannel is "b" and the action is ENTER_ROOM, so the
            // manager leaves "a". A null targetChannel skips this branch.
            if (pending != null && pending != channelId && target.channelAction == ChannelAction.ENTER_ROOM) {
                target.leaveChannel()
            } else {
                val expected = target.targetChannel
                if (expected != null && expected == channelId) {
                    val listener = target.joinListener
                    if (listener != null) {
                        listener.onStatusMessage(uid, channelId)
                    }
                    // Cleared even when it was already null, so the listener fires at most once
                    // per target.
                    target.joinListener = null
                    // Only ENTER_ROOM is reset; any other action is left as it is.
                    if (target.channelAction == ChannelAction.ENTER_ROOM) {
                        target.channelAction = ChannelAction.NONE
                    }
                } else if (target.channelAction == ChannelAction.LEAVE_ROOM) {
                    target.leaveChannel()
                }
            }
        }
    }
}
