/*
 * Collects an upstream RPC flow once per invocation and reduces it to a Unit result, keeping only
 * the response's extra.
 */
package app.call2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.CancelGlobalMatchInviteResp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TickStreamCoroutine(private val upstream: Flow<ApiResult<CancelGlobalMatchInviteResp>>) {

    suspend operator fun invoke(): ResponseResult<Unit> {
        // Runs in the caller's context; any upstream exception becomes an ErrorResponseResult, and
        // collection stops at the first non-null item.
        return upstream.filterNotNull()
            .map<ApiResult<CancelGlobalMatchInviteResp>, ResponseResult<Unit>> { SuccessResponseResult(Unit, it.extra) }
            .catch { emit(ErrorResponseResult(it)) }
            .first()
    }
}
