/*
 * Starts a video call from the view model. It requests the call from the call repository and, on
 * success, stores the returned channel, sid and uids, then joins the RTC channel, which publishes
 * and subscribes to both audio and video. Join results come back through StartCallListener into
 * onUidResult or onFailure. On a NetException, netCode 200 hands the business code to onUidResult,
 * and any other netCode ends the call with a network-error reason that depends on the call
 * direction.
 */
package app.call

import androidx.compose.material3.o0_2
import app.di.AppComponents
import app.di.ServiceLocator
import com.live.darling.R
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.CallStartResp
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.libs.event.model.call.VideoCallType
import com.live.darling.libs.wire.publish.NetException
import media.stats.ChannelJoinOptions

/**
 * peerUser must already be set, because the !! throws before any request is made.
 */
suspend fun VideoCallViewModel.startCallCoroutine(
    onUidResult: (r: Long) -> Unit,
    onFailure: (err: String, code: Int, resp: CallStartResp) -> Unit
) {
    val now = ServiceLocator.getCurrentUserId()
    val callRes = AppComponents.get().callRepository().startCall(
        sid,
        callScene,
        peerUser!!.uid,
        callerName
    )
    if (callRes is SuccessResponseResult) {
        val resp = callRes.value as CallStartResp
        // 存入渠道
        if (extra.isEmpty()) extra = resp.channel
        // 存入 sid
        if (sid.isEmpty()) setSid(resp.sid)
        // 存入消费方 uid
        callDuration = resp.consumeUid.toLong()
        // 存入收益方 uid
        callEndTime = resp.incomeUid.toLong()

        // 加入频道
        val options = ChannelJoinOptions(
            autoSubscribeAudio = true, // 自动订阅音频
            autoSubscribeVideo = true, // 自动订阅视频
            publishMicrophoneTrack = true, // 发布音轨
            publishCameraTrack = true             // 发布视轨
        )

        // If there is no current user id, the join uses uid 0.
        rtcEngine.renewToken2(resp.agoraToken, resp.channel, (now ?: 0L).toInt(), options, StartCallListener(onUidResult, onFailure, resp))

        // 上报打电话成功
        reportCallEvent(sessionId, "success")

        // 上报通话埋点 (对方 uid, sid, sessionId, 呼叫方向)
        val targetUid = peerUser?.uid.toString()
        // DIRECTION_OUT is reported as caller, and every other direction as callee.
        o0_2.reportVideoCallStart(targetUid, null, sid ?: "", sessionId ?: "", if (callDirection == CallDirection.DIRECTION_OUT) "caller" else "callee")

    } else if (callRes is ErrorResponseResult) {
        val exception = callRes.exception
        // Errors that are not a NetException fall through with no callback, toast or report.
        if (exception is NetException) {
            when (exception.netCode) {
                200 -> {
                    // This is the same callback the listener uses, so callers must tell business
                    // codes apart from -10000.
                    onUidResult(exception.code)
                    // 上报打电话失败, 对端忙碌或离线
                    if (exception.code == 24430L) reportCallEvent(sessionId, "busy_or_offline")
                }

                else -> { // 网络错误
                    androidx.compose.material3.o0_2.showToast(o0_2.i.getString(R.string.xj))
                    // Outgoing calls map to the calling-side pair, and all other directions map to
                    // the callee-side pair.
                    val pair: Pair<VideoCallType, CallEndReason> = if (callDirection == CallDirection.DIRECTION_OUT) {
                        Pair(VideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERR, CallEndReason.CALL_OVER_REASON_PRECALL_CALLING_NETWORK_ERR)
                    } else {
                        Pair(VideoCallType.VIDEO_CALL_TYPE_CALLED_NET_ERR, CallEndReason.CALL_OVER_REASON_PRECALL_CALLEE_NETWORK_ERR)
                    }

                    // 按呼叫方向上报网络错误并结束通话
                    sendCallEvent(pair.first, 0L, 0L)
                    CallLifeController.onCallEnded(pair.second)
                }
            }
        }
    }
}
