/*
 * Turns the first non-null reply of the supplied flow into a token-string result, wrapping any
 * exception thrown upstream of the catch as an error result.
 */
package app.user2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.RefreshRtmTokenRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class StringLoader(private val upstream: Flow<ApiResult<*>>) {

    suspend fun load(): Any? {
        val mapped = upstream.filterNotNull()
            .map<_, ResponseResult<String?>> {
                // Data that is not a RefreshRtmTokenRsp throws here and becomes an error result
                // via the catch below; a missing inner token gives a successful null.
                SuccessResponseResult((it.data as RefreshRtmTokenRsp).token?.token, it.extra)
            }
            // Failures reach the caller as an error result instead of an exception.
            .catch { emit(ErrorResponseResult(it)) }
        // Ends collection after one value; an upstream that completes empty throws here instead of
        // giving an error result.
        return mapped.first()
    }
}
