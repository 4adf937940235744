/*
 * Produces one response holding the combined user model from a stream of results that pair base
 * user info with an optional privilege. load() drops null results and runs the rest through
 * UserInfoFlow. That flow's collector merges each pair into one user model and emits it as a
 * success response with the original extra. Only the first emitted value is returned, and
 * exceptions from upstream or from the merge become an error response.
 */
package app.user2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.BizUserInfo2
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import privilege.UsingPrivilege

class UserInfoLoader(
    private val source: Flow<ApiResult<Pair<BizUserInfo2, UsingPrivilege?>>>
) {
    suspend fun load(): Any? {
        val flow = UserInfoFlow(source.filterNotNull())
        // Any failure upstream is emitted as an error response instead of being thrown
        val safeFlow = flow.catch { value ->
            val collector = this
            collector.emit(ErrorResponseResult(value))
        }
        // If no non-null result arrives, first() throws NoSuchElementException instead of
        // returning an error response.
        return safeFlow.first()
    }

    class UserInfoFlow(private val _source: kotlinx.coroutines.flow.Flow<ApiResult<Pair<BizUserInfo2, UsingPrivilege?>>>) :
        Flow<ResponseResult<BizUserInfo>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<BizUserInfo>>) {
            _source.collect(UserInfoSuccessCollector(collector))
        }

        class UserInfoSuccessCollector(private val _delegate: FlowCollector<ResponseResult<BizUserInfo>>) :
            FlowCollector<ApiResult<Pair<BizUserInfo2, UsingPrivilege?>>> {
            override suspend fun emit(value: ApiResult<Pair<BizUserInfo2, UsingPrivilege?>>) {
                val bizUserInfo2 = value.data.first
                // The privilege half may be null. It is passed on unchanged, so toBizUserInfo must
                // accept its absence.
                val usingPrivilege = value.data.second
                val user = bizUserInfo2.toBizUserInfo(usingPrivilege)
                _delegate.emit(SuccessResponseResult(user, value.extra))
            }
        }
    }
}
