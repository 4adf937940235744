/*
 * Wraps the payment-service calls used during a video call (start, remaining-time tick, cancel,
 * and end with settlement) into ResponseResult values for CallApi callers. Each method builds a
 * proto request, mapping scene and end reason through CallMapper, and sends it with the same
 * reason, priority and empty trailing argument. The returned flow is collected on Dispatchers.IO:
 * null items are dropped, the first item is cast to ApiResult and mapped to a domain type with its
 * extra, and upstream exceptions become ErrorResponseResult. No state is held besides the injected
 * service.
 */
package app.call2

import kotlinx.coroutines.flow.filterNotNull
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.CallCloseResp
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.CallStartResp
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.libs.raynet.base.publish.Priority
import app.proto.CallCancelReq
import app.proto.CallEndReq
import app.proto.CallStartReq
import app.proto.CallTickReq
import app.rpc.ApiResult
import app.proto.CallStartResp2
import app.proto.CallTickResp
import app.proto.CallEndResp
import app.proto.PaymentService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason

/**
 * 通话数据仓库
 * 负责处理视频通话相关的API请求（开始、结束、计费等）
 */
class CallRepositoryImpl(
    api: PaymentService
) : CallApi {

    /**
     * Single dependency; every request in this class goes through it.
     */
    private val api: PaymentService = api

    /**
     * 发起视频通话请求
     */
    override suspend fun startCall(
        sid: String,
        scene: VideoCallScene,
        targetUid: Long,
        mid: String
    ): ResponseResult<CallStartResp> {
        // The start request is sent through cancelOrder, and the returned flow is collected below.
        val flow = api.cancelOrder(
            CallStartReq(
                mid = mid,
                scene = CallMapper.toProtoVideoCallScene(scene),
                sid = sid,
                target_uid = targetUid
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // Collection runs on Dispatchers.IO, and the function suspends until one result is
        // produced.
        return withContext(Dispatchers.IO) {
            // Only the first non-null item is used. If the flow completes with no non-null item
            // and no error, first() throws NoSuchElementException to the caller, because catch
            // only handles upstream failures.
            flow.filterNotNull().map<Any, ResponseResult<CallStartResp>> { item ->
                val result = item as ApiResult<CallStartResp2>
                // The type argument of the cast is unchecked. A data object of another type
                // therefore fails when it is read here, inside map, and catch turns that failure
                // into an ErrorResponseResult.
                val response = result.data
                // Copies the seven server fields one-to-one into the domain response and keeps
                // result.extra alongside them.
                SuccessResponseResult(
                    CallStartResp(
                        sid = response.sid,
                        channel = response.channel,
                        agoraToken = response.agoraToken,
                        costPerMin = response.costPerMin,
                        incomePerMin = response.incomePerMin,
                        consumeUid = response.consumeUid,
                        incomeUid = response.incomeUid
                    ),
                    result.extra
                )
            }.catch { e ->
                emit(ErrorResponseResult(e))
            }.first()
        }
    }

    /**
     * 请求通话计费信息
     */
    override suspend fun requestCallId(
        sid: String,
        scene: VideoCallScene,
        targetUid: Long,
        startTime: Long,

        ): ResponseResult<Long> {
        // The tick request carries the call's start time and is sent through fetchPaymentStatus.
        val flow = api.fetchPaymentStatus(
            CallTickReq(
                sid = sid,
                scene = CallMapper.toProtoVideoCallScene(scene),
                target_uid = targetUid,
                start_time = startTime
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            flow.filterNotNull().map<Any, ResponseResult<Long>> { item ->
                val result = item as ApiResult<CallTickResp>
                // Only call_remain_time is kept. For example, a reply with call_remain_time 120
                // yields SuccessResponseResult(120, extra).
                SuccessResponseResult(result.data.call_remain_time, result.extra)
            }.catch { e ->
                emit(ErrorResponseResult(e))
            }.first()
        }
    }

    /**
     * 结束视频通话请求
     */
    override suspend fun endCall(
        sid: String,
        scene: VideoCallScene,
        targetUid: Long,
        reason: CallEndReason
    ): ResponseResult<Unit> {
        // The cancel request carries the mapped end reason but no start or end times.
        val flow = api.fetchOrder(
            CallCancelReq(
                sid = sid,
                scene = CallMapper.toProtoVideoCallScene(scene),
                target_uid = targetUid,
                over_reason = CallMapper.toCallOverReason(reason)
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            flow.filterNotNull().map<Any, ResponseResult<Unit>> { item ->
                val result = item as ApiResult<*>
                // The reply body is ignored. Any non-null item counts as success, with Unit as
                // data and the reply's extra preserved.
                SuccessResponseResult(Unit, result.extra)
            }.catch { e ->
                emit(ErrorResponseResult(e))
            }.first()
        }
    }

    /**
     * 结束视频通话并获取通话结算信息
     */
    override suspend fun endCallWithIds(
        sid: String,
        scene: VideoCallScene,
        targetUid: Long,
        startTime: Long,
        endTime: Long,
        reason: CallEndReason
    ): ResponseResult<CallCloseResp> {
        // The settling request carries both timestamps plus the mapped reason and is sent through
        // createOrder.
        val flow = api.createOrder(
            CallEndReq(
                sid = sid,
                scene = CallMapper.toProtoVideoCallScene(scene),
                targetUid = targetUid,
                startTime = startTime,
                endTime = endTime,
                overReason = CallMapper.toCallOverReason(reason)
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            flow.filterNotNull().map<Any, ResponseResult<CallCloseResp>> { item ->
                val result = item as ApiResult<CallEndResp>
                val resp = result.data
                // Proto snake_case fields map to domain names, for example call_duration to
                // duration and cost_coins to costCoin.
                SuccessResponseResult(
                    CallCloseResp(
                        startTime = resp.start_time,
                        endTime = resp.end_time,
                        msg = resp.msg,
                        gotPoint = resp.got_point,
                        gotGiftPoint = resp.got_gift_point,
                        duration = resp.call_duration,
                        costCoin = resp.cost_coins,
                        showIncomeWindow = resp.show_income_window
                    ),
                    result.extra
                )
            }.catch { e ->
                emit(ErrorResponseResult(e))
            }.first()
        }
    }
}
