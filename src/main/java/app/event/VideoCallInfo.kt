package app.event

import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.event.model.call.VideoCallType

/**
 * One call event (the local form of the wire NotifyVideoCall): sent to the peer by
 * CallEventSender, received through NotifyFlows' video call flow.
 */
data class VideoCallInfo(
    val type: VideoCallType,
    val scene: VideoCallScene,
    val sid: String,
    val user: BizUserInfo?,
    val sendTime: Long,
    val callId: String,
    val channel: String,
    val costPerMin: Long,
    val incomePerMin: Long,
    val token: String = "",
)
