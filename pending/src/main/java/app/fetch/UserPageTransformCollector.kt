package app.fetch

import app.cache.toPage
import app.rpc.ApiResult
import app.proto.GetFindFriendListResponse
import app.room2.toRoom
import app.user2.toBizUser
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserWithRoom
import kotlinx.coroutines.flow.FlowCollector

class UserPageTransformCollector(
    private val collector: FlowCollector<ResponseResult<PageListResult<List<BizUserWithRoom>>>>,
    private val pageRequest: Page,
) : FlowCollector<ApiResult<GetFindFriendListResponse>> {
    override suspend fun emit(value: ApiResult<GetFindFriendListResponse>) {
        val resp = value.data
        // page stays null when the response carries no page info. items.size is passed so the page
        // can reflect how many items actually came back.
        val page = resp.page?.toPage(pageRequest, resp.items.size)
        val list = resp.items.map {
            // A missing userInfo or roomInfo becomes a null field instead of dropping the item, so
            // the list size always equals items.size.
            BizUserWithRoom(
                it.userInfo?.toBizUser(it.userExtra),
                it.roomInfo?.toRoom(),
                it.inRoom,
            )
        }
        // value.extra is passed through unchanged.
        collector.emit(
            SuccessResponseResult(
                PageListResult(page, list),
                value.extra,
            )
        )
    }
}
