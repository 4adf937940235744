/*
 * Emits a caught throwable as an ErrorResponseResult into a collector of user page results;
 * UserPageFlow calls it from its catch block so failures reach the caller as values.
 */
package app.fetch

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.user.BizUserWithRoom
import kotlinx.coroutines.flow.FlowCollector

class UserPageErrorHandler {
    suspend fun handle(collector:FlowCollector<ResponseResult<PageListResult<List<BizUserWithRoom>>>>, e: Throwable) {
        collector.emit(ErrorResponseResult(e))
    }
}
