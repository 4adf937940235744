/*
 * Runs one find-friend page request through UserPageMapper and returns its first result, after
 * dropping null items and converting upstream exceptions via UserPageErrorHandler.
 */
package app.fetch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.proto.GetFindFriendListResponse
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.user.BizUserWithRoom
import kotlinx.coroutines.flow.Flow

class UserPageFlow(
    private val flow: Flow<ApiResult<GetFindFriendListResponse>>,
    private val pageRequest: Page,
) {
    suspend fun run(): ResponseResult<PageListResult<List<BizUserWithRoom>>> {
        // Upstream failures are emitted as an ErrorResponseResult instead of being thrown.
        val catching = (UserPageMapper(flow.filterNotNull(), pageRequest)).catch { e ->
            UserPageErrorHandler().handle(this, e)
        }
        // first() stops collecting after one value, and it throws if nothing is emitted, for
        // example when the upstream yields only nulls, which filterNotNull removes.
        return catching.first()
    }
}
