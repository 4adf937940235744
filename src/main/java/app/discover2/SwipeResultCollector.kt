/*
 * Turns each upstream ApiResult into a SuccessResponseResult holding the business
 * SwipeRecommendListResp. A body that is not a SwipeRecommendListResp2 throws ClassCastException,
 * and swipeRecommend's catch reports that as an error result.
 */
package app.discover2

import app.rpc.ApiResult
import app.cache.mergePage
import app.proto.SwipeRecommendListResp2
import kotlinx.coroutines.flow.FlowCollector
import com.live.darling.data.model.ResponseResult
import app.user2.toBizUserInfo
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.discover.SwipeRecommendListReq
import com.live.darling.data.model.discover.SwipeRecommendListResp

class SwipeResultCollector(
    private val collector: FlowCollector<ResponseResult<out SwipeRecommendListResp>>,
    private val request: SwipeRecommendListReq,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>
        val data = result.body as SwipeRecommendListResp2
        // Users are mapped with toBizUserInfo(null). The page is merged with request.page only
        // when the response has one, so a missing page stays null. The constructor arguments are
        // positional and must follow SwipeRecommendListResp's parameter order.
        collector.emit(
            SuccessResponseResult(
                SwipeRecommendListResp(
                    data.user_infos.map { it.toBizUserInfo(null) },
                    data.expose_step,
                    data.last_reco_idx,
                    data.next_reco_idx,
                    data.page?.mergePage(request.page, 0),
                    data.max_reco_counter,
                ),
                result.extra,
            )
        )
    }
}
