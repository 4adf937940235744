/*
 * Reduces a stream of privilege RPC results to one response value. load() filters out null results
 * and wraps the source in UserExtraFlow. Its collector maps each result to a success response
 * holding the privilege read from the data, together with the result's extra. load() returns the
 * first value emitted, which is either that success or the error response built from an upstream
 * exception.
 */
package app.user2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import privilege.GetUsingPrivilegeResponse
import privilege.UsingPrivilege

class UserExtraLoader(private val source: Flow<ApiResult<GetUsingPrivilegeResponse>>) {

    suspend fun load(): Any? {
        val flow = UserExtraFlow(source.filterNotNull())
        // Any failure upstream is emitted as an error response instead of being thrown
        val safeFlow = flow.catch { value ->
            val collector = this
            collector.emit(ErrorResponseResult(value))
        }
        // Collection stops at the first value. An empty or all-null source makes first() throw
        // NoSuchElementException, which is not converted into an error response.
        return safeFlow.first()
    }

    class UserExtraFlow(private val _source: kotlinx.coroutines.flow.Flow<ApiResult<GetUsingPrivilegeResponse>>) :
        Flow<ResponseResult<UsingPrivilege>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<UsingPrivilege>>) {
            _source.collect(UserExtraSuccessCollector(collector))
        }

        class UserExtraSuccessCollector(private val _delegate: FlowCollector<ResponseResult<UsingPrivilege>>) :
            FlowCollector<ApiResult<GetUsingPrivilegeResponse>> {
            override suspend fun emit(value: ApiResult<GetUsingPrivilegeResponse>) {
                // Because this call sits upstream of the catch, a failure while reading the
                // privilege is reported as an ErrorResponseResult.
                val usingPrivilege = value.data.getUsingPrivilege()
                _delegate.emit(SuccessResponseResult(usingPrivilege, value.extra))
            }
        }
    }
}
