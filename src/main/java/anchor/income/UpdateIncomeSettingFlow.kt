/*
 * Turns an update-income RPC flow into a single ResponseResult. run wraps the non-null upstream in
 * a mapping flow whose collector builds an UpdateAnchorIncomeRsp from income and expire_time and
 * emits it in a SuccessResponseResult. Any error becomes an ErrorResponseResult.
 */
package anchor.income

import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.config.UpdateAnchorIncomeRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.UpdateIncomeResponse

/**
 * The upstream is only collected when run is called, and it runs in the caller's context because
 * there is no dispatcher switch here.
 */
internal class UpdateIncomeSettingFlow(private val upstream: Flow<*>){
    // Returns the first mapped result; failures become an error result.
    suspend fun run(): Any?{
        // The return type is Any?, but a normal return holds a ResponseResult of either kind; an
        // upstream that ends without a non-null item makes first() throw NoSuchElementException
        // instead.
        return UpdateIncomeMappingFlow(upstream.filterNotNull()).catch {
            emit(ErrorResponseResult(it))
        }.let {
            return@let it.first()
        }
    }

    private class UpdateIncomeMappingFlow(
        val originFlow: Flow<Any>
    ): Flow<ResponseResult<UpdateAnchorIncomeRsp>>{
        override suspend fun collect(collector: FlowCollector<ResponseResult<UpdateAnchorIncomeRsp>>) {
            originFlow.collect(UpdateResultCollector(collector))
        }

    }

    private class UpdateResultCollector(
        private val collector: FlowCollector<ResponseResult<UpdateAnchorIncomeRsp>>,
    ): FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Only the ApiResult class is checked here; a mismatch throws, and the catch in run
            // turns it into an error result.
            val origin = value as ApiResult<UpdateIncomeResponse>
            val resp = origin.data
            UpdateAnchorIncomeRsp(
                resp.income,
                resp.expire_time
            ).let {
                SuccessResponseResult(it, origin.message)
            }.also {
                collector.emit(it)
            }
        }

    }
}
