/*
 * Fetches followed rooms, browse rooms and new-relation counts through RPC calls that return
 * flows. Each suspend method builds a proto request, gets a flow from the service, then on
 * Dispatchers.IO takes the first non-null element. That element becomes a SuccessResponseResult
 * carrying its meta, or an ErrorResponseResult if the flow or mapping throws. The two room-list
 * methods map room protos through RoomMapper and rebuild paging with mergePage from the caller's
 * page and the returned room count. The methods share no mutable state and can be called in any
 * order.
 */
package app.room2

import app.di.ServiceLocator
import app.cache.AppConfig
import app.cache.mergePage
import app.proto.GetFollowRoomListResp
import app.proto.UserInfoService
import kotlinx.coroutines.flow.Flow
import app.proto.FollowRoomListRequest
import app.proto.GetBrowseRoomListRequest
import app.proto.GetBrowseRoomListResp
import app.proto.GetRedPointInfoReq
import app.proto.GetRedPointInfoRsp
import app.proto.RoomInfo2
import app.proto.RoomRpcService
import app.proto.RoomTag2
import app.proto.RpcCallFactory
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.relation.UserRelationNewCount
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class RoomListRepository(service: RpcCallFactory) : RoomSearchApi {
    /**
     * The factory is held as a UserInfoService, and all three requests go through it with no RPC
     * reason and MIDDLE priority.
     */
    private val service: UserInfoService = service

    override suspend fun searchRooms(
        page: Page,
        uid: Long?
    ): ResponseResult<ListResult<RoomInfo>> {
        val requestPage = AppConfig.toProtoPage(page)
        // The uid falls back to the current user id, then to 0L, so a null uid with no signed-in
        // user sends 0.
        val request =  FollowRoomListRequest(requestPage, uid ?: ServiceLocator.getCurrentUserId() ?: 0L, RoomInfo2(room_id = 1L, name = "name", cover = "cover", tags = arrayListOf(
            RoomTag2(0)), owner_uid = 1L))
        val callFlow = service.fetchUserAvatar(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            as Flow<ApiResult<GetFollowRoomListResp>>
        return withContext(Dispatchers.IO) {
            // Wait for the first non-null response
            callFlow
                .filterNotNull()
                .map<_, ResponseResult<ListResult<RoomInfo>>> { it.run {
                    // A null response page gives a null page in the result; otherwise the returned
                    // room count is merged with the caller's page.
                    val newPage = data.page?.mergePage(page, data.room_infos.size)
                    SuccessResponseResult(ListResult(newPage, data.room_infos.map(RoomMapper::toRoomInfo)), meta)
                } }
                .catch { error -> emit(ErrorResponseResult(error)) }
                .first()
        }
    }

    override suspend fun getHomeRooms(
    ): ResponseResult<UserRelationNewCount> {
        val request = GetRedPointInfoReq(false)
        val callFlow = service.fetchUserCover(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
        return withContext(Dispatchers.IO) {
            callFlow
                .filterNotNull()
                .map<_, ResponseResult<UserRelationNewCount>> { (it as ApiResult<GetRedPointInfoRsp>).run {
                    // The counts are passed in the order visitors, follows, friends.
                    val result = UserRelationNewCount(data.new_visitors, data.new_follows, data.new_friends)
                    SuccessResponseResult(result, meta)
                } }
                .catch { error -> emit(ErrorResponseResult(error)) }
                .first()
        }
    }



    override suspend fun getRoomListPage(page: Page?): ResponseResult<ListResult<RoomInfo>> {
        // A null page sends the request without paging.
        val requestPage = page?.let(AppConfig::toProtoPage)
        val request = GetBrowseRoomListRequest(requestPage, RoomInfo2(room_id = 1L, name = "name", cover = "cover", tags = arrayListOf(RoomTag2(0)), owner_uid = 1L))
        val callFlow = service.fetchUserNickname(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
        return withContext(Dispatchers.IO) {
            callFlow
                .filterNotNull()
                .map<_, ResponseResult<ListResult<RoomInfo>>> { (it as ApiResult<GetBrowseRoomListResp>).run {
                    // The caller's page may be null here, and mergePage receives it as is.
                    val newPage = data.page?.mergePage(page, data.roomInfos.size)
                    SuccessResponseResult(ListResult(newPage, data.roomInfos.map(RoomMapper::toRoomInfo)), meta)
                } }
                .catch { error -> emit(ErrorResponseResult(error)) }
                .first()
        }
    }
}
