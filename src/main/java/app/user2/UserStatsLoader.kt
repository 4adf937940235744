/*
 * Reduces a stream of identity RPC results to a single response value. load() drops null results
 * and feeds the rest through UserStatsFlow. That flow's collector wraps each result's data and
 * extra in a success response. The first value produced is returned, and upstream exceptions are
 * emitted as an error response instead.
 */
package app.user2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.UserIdentityResponse
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserStatsLoader(private val source: Flow<ApiResult<UserIdentityResponse>>) {

    suspend fun load(): Any? {
        val flow = UserStatsFlow(source.filterNotNull())
        // Any failure upstream is emitted as an error response instead of being thrown
        val safeFlow = flow.catch { value ->
            val collector = this
            collector.emit(ErrorResponseResult(value))
        }
        // Stops after one value. An empty or all-null source makes first() throw
        // NoSuchElementException, which is not caught.
        return safeFlow.first()
    }

    class UserStatsFlow(private val _source: kotlinx.coroutines.flow.Flow<ApiResult<UserIdentityResponse>>) :
        Flow<ResponseResult<UserIdentityResponse>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<UserIdentityResponse>>) {
            _source.collect(UserStatsSuccessCollector(collector))
        }

        class UserStatsSuccessCollector(private val _delegate: FlowCollector<ResponseResult<UserIdentityResponse>>) :
            FlowCollector<ApiResult<UserIdentityResponse>> {
            override suspend fun emit(value: ApiResult<UserIdentityResponse>) {
                // The data is passed through unchanged, and only the wrapper type differs from the
                // input.
                _delegate.emit(SuccessResponseResult(value.data, value.extra))
            }
        }
    }
}
