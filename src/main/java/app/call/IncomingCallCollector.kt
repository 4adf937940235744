package app.call

import app.event.VideoCallInfo
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.libs.event.model.call.VideoCallType
import kotlinx.coroutines.flow.Flow

/**
 * A call started to this user outside a match (NotifyVideoCall CALL_START, normal scene) opens the call screen on its
 * incoming page, with the caller, the call's sid and the coins a minute earns.
 */
suspend fun IncomingCallCollector(flow: Flow<VideoCallInfo>) {
    flow.collect { call ->
        if (call.type == VideoCallType.VIDEO_CALL_TYPE_CALL_START && call.scene == VideoCallScene.VIDEO_CALL_SCENE_NORMAL) {
            CallLifeController.enterCall(
                EnterCallInfo(
                    callDirection = CallDirection.DIRECTION_IN,
                    user = call.user,
                    sid = call.sid,
                    cid = call.callId,
                    scene = call.scene,
                    videoGetOrPayCoin = call.incomePerMin,
                    videoCallSource = VideoCallSource.CALL_FROM_NOTIFY,
                )
            )
        }
    }
}
