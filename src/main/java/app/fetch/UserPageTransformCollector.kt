package app.fetch

import app.cache.mergePage
import app.rpc.ApiResult
import app.proto.GetFindFriendListResponse
import app.room2.RoomMapper
import app.user2.toBizUserInfo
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
        // page stays null when the response carries no page info. list.size is passed so the page
        // can reflect how many items actually came back.
        val page = resp.page?.mergePage(pageRequest, resp.list.size)
        val list = resp.list.map {
            // A missing userInfo or roomInfo becomes a null field instead of dropping the item, so
            // the list size always equals list.size.
            BizUserWithRoom(
                it.userInfo?.toBizUserInfo(it.privilege),
                it.roomInfo?.let(RoomMapper::toRoomInfo),
                it.isNewUser,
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
