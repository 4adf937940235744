/*
 * Turns a flow of API replies into one ResponseResult holding the first random nickname. invoke
 * drops nulls and wraps the flow in FirstStringFlow, whose FirstStringMapper casts each reply and
 * emits a success result. Any exception thrown upstream becomes an ErrorResponseResult, and only
 * the first emitted item is returned.
 */
package app.user2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import account2.GetRandomNicknameRsp
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class FirstStringFetchJob(private val flow: Flow<*>) {

    suspend operator fun invoke(): ResponseResult<String> {
        // If the source completes without any non-null item, first() throws NoSuchElementException
        // instead of returning an error result.
        return (FirstStringFlow(flow.filterNotNull()).catch { cause ->
            emit(ErrorResponseResult(cause))
        }).first()
    }

    class FirstStringFlow(
        private val flowWrapper: Flow<*>
    ) : Flow<ResponseResult<String>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<String>>) {
            flowWrapper.collect(FirstStringMapper(collector))
        }

        class FirstStringMapper(
            private val collector: FlowCollector<ResponseResult<String>>
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A failed cast here throws into the catch in invoke, so it surfaces as an
                // ErrorResponseResult.
                val apiResult = value as ApiResult<*>
                val resp = apiResult.data as GetRandomNicknameRsp
                // An empty nickname list gives an empty string, still reported as success.
                val nickname = resp.random_nicknames.firstOrNull() ?: ""
                val result = SuccessResponseResult(nickname, apiResult.extra)
                collector.emit(result)
            }
        }
    }
}
