package app.chat

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.dalrarel.biz.proto.CallStrategy
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.GetCallStrategyResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.proto.GetCallStrategyResp2
import app.user2.UserMappingKt.toBizUserInfo

/**
 * Loads one call strategy response through the mapping and error handling below.
 */
class CallStrategyLoader(
    private val source: Flow<ApiResult<GetCallStrategyResp2>>
) {
    // Maps the proto response, turns failures into an error result and returns the flow's result.
    suspend fun load(): ResponseResult<GetCallStrategyResp> {
        val flow1 = source.filterNotNull()
        val flow2 = CallStrategyFlow(flow1)
        val catching = flow2.catch(CallStrategyErrorHandler())
        return catching.first()
    }

    private class CallStrategyFlow(
        private val source: Flow<ApiResult<GetCallStrategyResp2>>
    ) : Flow<ResponseResult<GetCallStrategyResp>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<GetCallStrategyResp>>) {
            source.collect(CallStrategyMapper(collector))
        }

        private class CallStrategyMapper(
            private val collector: FlowCollector<ResponseResult<GetCallStrategyResp>>
        ) : FlowCollector<ApiResult<GetCallStrategyResp2>> {
            override suspend fun emit(value: ApiResult<GetCallStrategyResp2>) {
                val resp = value.data

                // Unrecognised proto values fall back to CALL_STRATEGY_NONE, so a strategy this
                // mapping does not know becomes no call instead of failing.
                val strategy = when (resp.call_strategy) {
                    CallStrategy.CALL_STRATEGY_NONE -> com.live.darling.data.model.call.CallStrategy.CALL_STRATEGY_NONE
                    CallStrategy.CALL_STRATEGY_REAL_CALL -> com.live.darling.data.model.call.CallStrategy.CALL_STRATEGY_REAL_CALL
                    CallStrategy.CALL_STRATEGY_FAKE_VIDEO -> com.live.darling.data.model.call.CallStrategy.CALL_STRATEGY_FAKE_VIDEO
                    else -> com.live.darling.data.model.call.CallStrategy.CALL_STRATEGY_NONE
                }

                // A missing receiveGiftUser leaves the field null, and the conversion is given no
                // extension data.
                val user = resp.receive_gift_user?.let { receiveGiftUser ->
                    val ext = null
                    val u = receiveGiftUser
                    kotlin.run {
                        toBizUserInfo(u, ext)
                    }
                }

                val result = GetCallStrategyResp(
                    callStrategy = strategy,
                    fakeVideoSid = resp.fake_video_sid,
                    videoId = resp.video_id,
                    videoUrl = resp.video_url,
                    fakeTargetUser = user
                )

                // Extras from the API result are carried over unchanged alongside the mapped body.
                collector.emit(SuccessResponseResult(result, value.extras))
            }
        }
    }

    /**
     * Emits the throwable as an ErrorResponseResult on the same collector instead of rethrowing
     * it.
     */
    private class CallStrategyErrorHandler :
        suspend (FlowCollector<ResponseResult<GetCallStrategyResp>>, Throwable) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<GetCallStrategyResp>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }
}
