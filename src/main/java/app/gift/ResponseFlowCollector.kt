/*
 * Turns a flow of claim-gift API results into a single response. The first non-null item becomes a
 * SuccessResponseResult with Unit as payload and that item's extra. An exception thrown upstream
 * becomes an ErrorResponseResult instead.
 */
package app.gift

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import app.gift4.ClaimGiftRsp
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ResponseFlowCollector(
    private val flow: Flow<ApiResult<ClaimGiftRsp>>,
) {
    /**
     * The result is typed Any?, but the value is always a ResponseResult<Unit>. If the flow
     * completes with no non-null item and no exception, first throws NoSuchElementException, which
     * catch does not intercept.
     */
    suspend fun start(): Any? {

        // Failures are turned into an error result instead of being rethrown
        return (
            flow.filterNotNull()
                .map<ApiResult<ClaimGiftRsp>, ResponseResult<Unit>> {
                    // The ClaimGiftRsp body is dropped; only extra is carried over.
                    SuccessResponseResult(
                        Unit,
                        it.extra
                    )
                }
                .catch {

                    // catch sees only exceptions from the flow and the steps above it; once it
                    // emits the error item, first returns that item.
                    emit(
                        ErrorResponseResult(
                            it
                        )
                    )
                }
        ).first()

    }
}
