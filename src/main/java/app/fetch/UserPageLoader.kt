/*
 * Loads one page of the find-friend list: it builds a request from the Page, calls the room RPC
 * service, and collects the first mapped page result on the IO dispatcher.
 */
package app.fetch

import app.cache.toRequestPage
import app.proto.GetFindFriendListReq
import app.proto.GetFindFriendListResponse
import app.proto.RoomRpcService
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.user.BizUserWithRoom
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.withContext

class UserPageLoader(
    private val service: RoomRpcService,
    private val pageRequest: Page,
) {
    suspend fun load(): ResponseResult<PageListResult<List<BizUserWithRoom>>> {
        // The cast checks only that the service returned a Flow; its element type is unchecked, so
        // a mismatched element would fail only while the flow is collected.
        @Suppress("UNCHECKED_CAST")
        val response = service.getFindFriendList(
            GetFindFriendListReq(
                pageRequest.toRequestPage(),
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        ) as Flow<ApiResult<GetFindFriendListResponse>>
        // Collection, and with it the mapping of each response, runs on Dispatchers.IO; the caller
        // resumes in its own context once the result is returned.
        return withContext(
            kotlinx.coroutines.Dispatchers.IO,
        ) {
            UserPageFlow(response, pageRequest).run()
        }
    }
}
