package app.fetch

import app.cache.toRequestPage
import app.proto.GetFindFriendListRequest
import app.rpc.FindFriendListCall
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.user.BizUserWithRoom
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.withContext

class UserPageLoader(
    private val service: RequestService,
    private val pageRequest: Page,
) {
    suspend fun load(): ResponseResult<PageListResult<List<BizUserWithRoom>>> {
        // The same pageRequest that builds the request is passed to UserPageFlow, so the returned
        // page is built against it.
        val response = service.getApi.send(
            GetFindFriendListRequest(
                pageRequest.toRequestPage(),
                2,
            ),
            FindFriendListCall,
            null,
            null,
            Priority.MIDDLE,
            "",
        )
        // load returns only after run finishes inside withContext.
        return withContext(
            kotlinx.coroutines.Dispatchers.IO,
        ) {
            UserPageFlow(response, pageRequest).run()
        }
    }
}
