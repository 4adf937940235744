package app.discover2

import app.rpc.ApiResult
import app.convert.toBizPage
import app.proto.SwipeRecommendListResp2
import app.sharing.FlowSink
import app.user2.toBizUserInfo
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.discover.SwipeRecommendListReq
import com.live.darling.data.model.discover.SwipeRecommendListResp

class SwipeResultCollector(
    private val collector: FlowSink,
    private val request: SwipeRecommendListReq,
) : FlowSink {
    /**
     * Maps the response field by field. Each user info is converted with a null argument. A
     * missing page stays null, and otherwise is converted using request.page and 0. Throws unless
     * value is an ApiResult holding a SwipeRecommendListResp2.
     */
    override suspend fun emit(value: Any?) {
        val result = value as ApiResult
        val data = result.body as SwipeRecommendListResp2
        collector.emit(
            SuccessResponseResult(
                SwipeRecommendListResp(
                    data.userInfos.map { it.toBizUserInfo(null) },
                    data.exposeStep,
                    data.lastRecoIdx,
                    data.nextRecoIdx,
                    data.page?.toBizPage(request.page, 0),
                    data.maxRecoCounter,
                ),
                result.extra,
            )
        )
    }
}
