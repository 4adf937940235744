/*
 * Sends the enter-room request and turns its result into RoomJoinEvent states on the RTC audio
 * view model. A successful response is stored and handled in a launched child coroutine, which
 * reuses or rebuilds the engine kept in RtcEngineHolder and then joins the channel. A failure
 * carrying a NetException emits that exception's code instead. RtcEngineHolder's provider and
 * manager persist across calls, so the provider check has to run before any reuse.
 */
package app.live.room

import android.util.Log
import app.cache.AppConfig
import app.rtc.events.RtcEventDispatcher
import app.rtc.AgoraRtcManager
import app.rtc.RtcEngineHolder
import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.EnterRsp
import com.live.darling.libs.wire.publish.NetException
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 加入房间流程：
 *  1. 请求进房；
 *  2. 成功后保存 [EnterRsp]，拿到 rtc token 时初始化 rtc engine 并入频道；
 *  3. 失败时按 [NetException] 的错误码派发结果。
 */
class EnterRoomRequest(
    private val viewModel: RtcAudioViewModel,
    private val enterParams: RtcJoinRequest,
) {
    /**
     * Invoke is an extension on CoroutineScope so the success branch can launch into the caller's
     * scope, and invoke returns without waiting for that child to join the channel.
     */
    suspend operator fun CoroutineScope.invoke() {
        val enterResult =
            viewModel.roomRepository.updateRoomInfo(
                enterParams.roomId,
                enterParams.password,
                enterParams.inviteToken,
                enterParams.gameCode,
                enterParams.canBeViewer,
            )
        if (enterResult is SuccessResponseResult<*>) {
            val enterRsp = enterResult.value as EnterRsp
            launch {
                viewModel.enterRsp = enterRsp
                val token = enterRsp.rtcToken
                if (token != null) {
                    val isInRoom = app.room.RoomManager.instance.isRoomJoined()
                    // If a room is already joined, no engine work or join takes place, but the
                    // success event below is still emitted.
                    if (!isInRoom) {
                        val provider = token.rtc_provider.value
                        val context = androidx.compose.material3.o0_2.i
                        val appId = token.app_id
                        val listener = RtcEventDispatcher
                        // provider 变化时销毁旧 engine
                        if (RtcEngineHolder.provider != provider) {
                            if (RtcEngineHolder.manager != null) {
                                RtcEngine.destroy()
                            }
                            RtcEngineHolder.manager = null
                        }
                        var manager = RtcEngineHolder.manager
                        // After the block above, a provider change always leaves manager null, so
                        // this branch creates, sets up and records a fresh manager. For example, a
                        // holder provider of 0 and a token provider of 1 destroys the old engine
                        // and builds a new one, while a repeat call with provider 1 reuses that
                        // engine.
                        if (RtcEngineHolder.provider != provider || manager == null) {
                            val created = if (provider == 1) AgoraRtcManager() else AgoraRtcManager()
                            RtcEngineHolder.manager = created
                            RtcEngineHolder.provider = provider
                            created.setup(context, appId, listener)
                            manager = created
                        }
                        // The room id also serves as the channel name, and RtcJoinCallback reports
                        // the join outcome using the same manager and view model.
                        manager.joinChannelWithInfo(
                            token = token.token,
                            nextChannel = enterParams.roomId.toString(),
                            uid = enterParams.userId.toInt(),
                            info = "",
                            callback = RtcJoinCallback(manager, viewModel),
                        )
                    }
                    viewModel.emitState(
                        RoomJoinEvent("", null, true),
                    )
                } else {
                    // A success response with no rtc token is reported as a failed join that has a
                    // message and no code.
                    viewModel.emitState(
                        RoomJoinEvent("get rtc token is null", null, false),
                    )
                }
            }
        }
        if (enterResult is ErrorResponseResult<*>) {
            val exception = enterResult.exception
            // Errors that are not a NetException emit no join event.
            if (exception is NetException) {
                Log.e("RtcViewModel", "onNerErr ${exception.code}")
                val netCode = exception.code
                viewModel.emitState(
                    RoomJoinEvent("", netCode, false),
                )
            }
        }
        (enterResult as ResponseResult<*>).A3(
            exceptions = listOf(
                SpecialNetCode.LIVE_ROOM_PERMISSION_PASSWORD,
                SpecialNetCode.ROOM_GAME_IS_NOT_EXIST,
                SpecialNetCode.ROOM_GAME_IS_FULL_MEMBER,
            ),
        )
    }
}
