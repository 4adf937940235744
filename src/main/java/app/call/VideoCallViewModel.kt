/*
 * Keeps the state of one video call (ids, direction, scene, source, times, peer) and drives the
 * call. startCall switches the RTC engine to video as broadcaster, launches the start and enter
 * coroutines and sends a request statistic. The RTC engine is taken lazily from RtcEngineHolder,
 * so one engine is shared across view model instances while the recorded provider stays Agora.
 * sendCallEvent and reportCallStat build call events and statistics from the stored fields, so
 * sid, sessionId, scene and peerUser need to be set before they run.
 */
package app.call

import androidx.appcompat.widget.l1_2
import app.rtc.RtcEngineHolder
import androidx.compose.material3.o0_2
import androidx.compose.ui.layout.j0_2
import app.call.signal.CallEventSender
import com.live.darling.data.model.call.CallStartResp
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.call.VideoCallSourceKt.toStatics
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.room.RtcProvider
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.event.model.call.VideoCallType
import com.live.darling.libs.rtc.audio.core.ClientRole
import app.cache.AppConfig
import app.locator.ServiceLocator
import app.event.VideoCallInfo
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.network4.RequestApi
import app.rtc2.RtcManager
import app.rtc.events.RtcEventDispatcher
import app.rtc.AgoraRtcManager
import account.UserInfoCenter
import ui.viewmodel.BaseViewModel

class VideoCallViewModel : BaseViewModel() {

    companion object {
        /**
         * 上报通话统计：普通通话只统计主叫，匹配通话全部统计
         */
        @JvmStatic
        fun reportCallStat(viewModel: VideoCallViewModel, event: String, reason: String) {
            // Any scene other than normal or match reports nothing. In normal calls a missing peer
            // is sent as the literal string "null".
            val scene = viewModel.callScene
            if (scene == VideoCallScene.VIDEO_CALL_SCENE_NORMAL) {
                if (viewModel.callDirection == CallDirection.DIRECTION_OUT) {
                    val toUserId = viewModel.peerUser?.uid?.toString() ?: "null"
                    val source = viewModel.callSource?.let { toStatics(it) }
                    o0_2.t3(toUserId, reason, source ?: "", event)
                }
            } else if (scene == VideoCallScene.VIDEO_CALL_SCENE_MATCH) {
                o0_2.d3(toStatics(viewModel.callSource), reason, event)
            }
        }
    }

    var sessionId: String = ""
    /**
     * The setter is renamed on the JVM because setSid(String) below would otherwise clash with the
     * generated property setter. Assigning sid directly from Kotlin skips the log that setSid
     * writes.
     */
    @set:JvmName("assignSid") var sid: String = ""
    var callDirection: CallDirection = CallDirection.DIRECTION_OUT
    var callScene: VideoCallScene = VideoCallScene.VIDEO_CALL_SCENE_NONE
    var matchType: VideoMatchType = VideoMatchType.VIDEO_MATCH_TYPE_NONE
    var callstartTime: Long = 0
    var callAnswerTime: Long = 0
    var callSource: VideoCallSource = VideoCallSource.CALL_FROM_HOME
    var callEndTime: Long = 0
    var callDuration: Long = 0

    val callerName: String = ""
    var extra: String = ""
    var peerUser: BizUserInfo? = null

    /**
     * The engine held in RtcEngineHolder.manager is reused only while RtcEngineHolder.provider
     * equals the Agora provider value. On a mismatch, any previous engine is destroyed and the slot emptied before a new one is created.
     */
    @get:JvmName("rtcEngineLazy") val rtcEngine: RtcManager by lazy {
        // type is always the Agora value here. The first block only empties the holder when a
        // different provider was recorded earlier. The second block returns the manager left by an
        // earlier Agora setup, if there is one.
        val type = RtcProvider.RTC_PROVIDER_AGORA.value
        val context = o0_2.i
        val appId = AppConfig.appId
        val eventDispatcher = RtcEventDispatcher
        // 引擎类型变化时先销毁旧引擎
        if (RtcEngineHolder.provider != type) {
            if (RtcEngineHolder.manager != null) {
                // Releases the SDK's engine before the holder slot is dropped.
                RtcEngine.destroy()
            }
            RtcEngineHolder.manager = null
        }

        if (RtcEngineHolder.provider == type) {
            val current = RtcEngineHolder.manager
            if (current != null) {
                return@lazy current
            }
        }
        // Both branches build an AgoraRtcManager, so the outcome does not depend on type.
        val manager = if (type == 1) {
            AgoraRtcManager()
        } else {
            AgoraRtcManager()
        }
        // The manager is stored before setup, so rtcEngine in any later view model finds it and
        // reuses it instead of creating another.
        RtcEngineHolder.manager = manager
        RtcEngineHolder.provider = type
        manager.setup(context, appId, eventDispatcher)
        manager
    }

    fun getRtcEngine() = rtcEngine

    fun startCall(uidComputed: (Long) -> Unit) {
        // Video and the broadcaster role are set synchronously, before either coroutine starts.
        rtcEngine.enableVideo()
        rtcEngine.setClientRole2(ClientRole.ROLE_BROADCASTER, null)
        // Only outgoing calls send CALL_START, with the per-minute cost and income from the start
        // response converted to Long.
        val onHttpSuc: (String, Int, CallStartResp) -> Unit = { _, _, it ->
            if (callDirection == CallDirection.DIRECTION_OUT) {
                sendCallEvent(
                    VideoCallType.VIDEO_CALL_TYPE_CALL_START,
                    it.costPerMin.toLong(),
                    it.incomePerMin.toLong()
                )
            }
        }
        val uidCreate: (Long) -> Unit = { uidComputed(it) }
        // startCallCoroutine and enterCallCoroutine run as two separate launches, so neither waits
        // for the other. The statistic below is sent without waiting for either one.
        o0_2.r2(this).launch {
            startCallCoroutine(
                uidCreate,
                onHttpSuc
            )
        }

        val toUserId = peerUser?.uid?.toString() ?: "null"
        val videoCallId = sid ?: ""
        val sessId = sessionId ?: ""
        // Any direction other than DIRECTION_OUT is reported as callee.
        val role = if (callDirection == CallDirection.DIRECTION_OUT) "caller" else "callee"

        val statEvent = j0_2.g(
            AppLogger.instance, "StatisticUtil",
            "action:video_call_request,to_user_id:$toUserId,video_call_id:$videoCallId,call_role:$role,session_id:$sessId",
            "video_call_request"
        )
        // The same four values go into the message string and into separate fields on the event,
        // which is sent with priority 0.
        statEvent.put("to_user_id", toUserId)
        statEvent.put("video_call_id", videoCallId)
        statEvent.put("call_role", role)
        statEvent.put("session_id", sessId)
        statEvent.priority = 0
        statEvent.send()

        o0_2.r2(this).launch {
            enterCallCoroutine()
        }
    }

    /** Reports the call request's result: "success", or "busy_or_offline". */
    fun reportCallEvent(sessId: String, result: String) {
        // Follows the same event pattern as the request statistic in startCall, carrying only the
        // session id and the result.
        val statEvent = j0_2.g(
            AppLogger.instance, "StatisticUtil",
            "action:video_call_request_result,session_id:$sessId,result:$result",
            "video_call_request_result"
        )
        statEvent.put("session_id", sessId)
        statEvent.put("result", result)
        statEvent.priority = 0
        statEvent.send()
    }

    fun sendCallEvent(
        type: VideoCallType,
        costPerMin: Long,
        incomePerMin: Long
    ) {
        val user = UserInfoCenter.userInfoState.value
        // Throws IllegalStateException when no RequestApi is registered, so no event is sent in
        // that case.
        val serverApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(
                l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString()
            )
        // The timestamp comes from the server time API rather than the device clock.
        val localTime = serverApi.getServerTime()
        val ext = VideoCallInfo(
            type,
            callScene,
            sid,
            user,
            localTime.toLong(),
            sessionId,
            extra,
            costPerMin, incomePerMin
        )
        // The event is addressed to the peer's uid as a string, or to the literal "null" when no
        // peer is set.
        CallEventSender().onEvent(
                ext,
                peerUser?.uid?.toString() ?: "null"
            )
    }

    fun setSid(sid: String) {
        // Logs before assigning. This is the setter that Java callers see as setSid.
        AppLogger.instance.info("CallInfoProvider", "setSid $sid")
        this.sid = sid
    }
}
