/*
 * Turns a stream of user-info RPC results into one response value. load() drops null results and
 * passes the rest through UserBaseFlow. Its collector replaces each result with a success response
 * that carries the user info read from the result's data, plus the result's extra. load() returns
 * the first value produced.
 */
package app.user2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.BizUserInfo2
import app.proto.GetUserInfoRsp
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserBaseLoader(private val source: Flow<ApiResult<GetUserInfoRsp>>) {

    suspend fun load(): Any? {
        val flow = UserBaseFlow(source.filterNotNull())
        // Any failure upstream is emitted as an error response instead of being thrown
        val safeFlow = flow.catch { value ->
            val collector = this
            collector.emit(ErrorResponseResult(value))
        }
        // first() stops collecting after one value, so later source results are never mapped. If
        // the source completes without any non-null result, first() throws NoSuchElementException,
        // and the catch above does not turn that into an error response.
        return safeFlow.first()
    }

    class UserBaseFlow(private val _source: kotlinx.coroutines.flow.Flow<ApiResult<GetUserInfoRsp>>) :
        Flow<ResponseResult<BizUserInfo2>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<BizUserInfo2>>) {
            _source.collect(UserBaseSuccessCollector(collector))
        }

        class UserBaseSuccessCollector(private val _delegate: FlowCollector<ResponseResult<BizUserInfo2>>) :
            FlowCollector<ApiResult<GetUserInfoRsp>> {
            override suspend fun emit(value: ApiResult<GetUserInfoRsp>) {
                // This runs upstream of the catch in load(), so an exception thrown here also
                // becomes an ErrorResponseResult rather than escaping load().
                val baseInfo = value.data.getUserInfo()
                _delegate.emit(SuccessResponseResult(baseInfo, value.extra))
            }
        }
    }
}
