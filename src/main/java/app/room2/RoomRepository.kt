/*
 * Turns room and user RPC calls into suspend functions that return ResponseResult. Each RPC method
 * builds a request, casts the service's reply to a Flow of ApiResult, and then, on the IO
 * dispatcher, drops nulls, maps the first reply to a SuccessResponseResult carrying its toast, and
 * turns upstream exceptions into ErrorResponseResult. getRoomUser does not call an RPC service; it
 * reuses userInfoSource and unwraps a single entry. The only state is the three injected services,
 * which are set once and never reassigned, so calls can run in any order.
 */
package app.room2

import kotlinx.coroutines.flow.filterNotNull
import app.proto.BatchGetUserClientStatusReq
import app.proto.ContentService
import app.proto.GetRoomByUidReq
import app.proto.LiveRpcService
import app.proto.RemoveRoomAdminReq
import app.proto.GetRoomByUidRsp
import app.proto.BatchGetUserClientStatusResponse
import app.rpc.ApiResult
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import app.proto.SetRoomAdminReq
import app.url.UserInfoSource
import app.user2.UserMappingKt.toOnlineStatus
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.user.UserOnlineStatus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class RoomRepository constructor(
    liveRpcService: LiveRpcService,
    contentService: ContentService,
    userInfoSource: UserInfoSource,
) : RoomQueryApi {

    /**
     * The constructor parameters are copied into private vals so that every method reaches the
     * services only through these fields.
     */
    private val liveRpcService: LiveRpcService = liveRpcService
    private val contentService: ContentService = contentService
    private val userInfoSource: UserInfoSource = userInfoSource

    override suspend fun getRoomInfo(roomId: Long): ResponseResult<RoomInfo?> {
        // A one-element id list is sent, so the reply map is read back under the same roomId key.
        val req = GetRoomByUidReq(listOf(roomId))
        val responseFlow = liveRpcService.getRoomByUid(req, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            as Flow<ApiResult<GetRoomByUidRsp>>
        // The upstream catch handles only errors raised before first(). If the flow completes
        // without emitting anything, first() throws NoSuchElementException straight to the caller.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            responseFlow.filterNotNull()
                .map<_, ResponseResult<RoomInfo?>> { rsp ->
                    val info = rsp.data.roomMap[roomId]?.let(RoomMapper::toRoomInfo)
                    // If the map has no entry for roomId, the result is still a success, with a
                    // null RoomInfo and the server's toast.
                    SuccessResponseResult(info, rsp.toast)
                }
                .catch { error -> emit(ErrorResponseResult(error)) }
                .first()
        }
    }

    override suspend fun inviteUser(roomId: Long, uid: Long): ResponseResult<Any> {
        // Takes uid's admin role away (the other branch of the admin toggle is unbanUser).
        val responseFlow = liveRpcService.removeRoomAdmin(
            RemoveRoomAdminReq(roomId, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ) as Flow<ApiResult<*>>
        // The reply body is ignored, so success carries only Unit and the toast.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            responseFlow.filterNotNull()
                .map<_, ResponseResult<Any>> { rsp -> SuccessResponseResult<Any>(Unit, rsp.toast) }
                .catch { error -> emit(ErrorResponseResult(error)) }
                .first()
        }
    }

    override suspend fun getUserOnlineStatus(uids: List<Long>): ResponseResult<List<UserOnlineStatus>> {
        // fetchPost here takes a BatchGetUserClientStatusReq for all uids in one call. The result
        // list follows the order of rsp.data.datas, not the order of uids.
        val responseFlow = contentService.fetchPost(
            BatchGetUserClientStatusReq(uids),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ) as Flow<ApiResult<BatchGetUserClientStatusResponse>>
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            responseFlow.filterNotNull()
                .map<_, ResponseResult<List<UserOnlineStatus>>> { rsp ->
                    val statusList = rsp.data.datas.map { client ->
                        UserOnlineStatus(
                            uid = client.uid,
                            clientStatus = toOnlineStatus(client.client_status)
                        )
                    }
                    SuccessResponseResult(statusList, rsp.toast)
                }
                .catch { error -> emit(ErrorResponseResult(error)) }
                .first()
        }
    }

    override suspend fun getRoomUser(roomId: Long, uid: Long): ResponseResult<RoomUserInfo?> {
        // Only one uid is requested, so only the first element of the returned list is used.
        return when (val res = userInfoSource.fetchRoomUsers(roomId, arrayListOf(uid))) {
            is SuccessResponseResult -> {
                try {
                    // An empty list makes first() throw NoSuchElementException. That exception is
                    // caught below and returned as an ErrorResponseResult instead of escaping.
                    SuccessResponseResult(res.value.first(), res.toast)
                } catch (e: Exception) {
                    ErrorResponseResult(e)
                }
            }

            is ErrorResponseResult -> ErrorResponseResult(res.exception)
        }
    }

    override suspend fun unbanUser(roomId: Long, uid: Long): ResponseResult<Any> {
        // Makes uid an admin of the room.
        val responseFlow = liveRpcService.setRoomAdmin(
            SetRoomAdminReq(roomId, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ) as Flow<ApiResult<*>>
        // This follows the same pattern as inviteUser, with SetRoomAdminReq in place of
        // RemoveRoomAdminReq.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            responseFlow.filterNotNull()
                .map<_, ResponseResult<Any>> { rsp -> SuccessResponseResult<Any>(Unit, rsp.toast) }
                .catch { error -> emit(ErrorResponseResult(error)) }
                .first()
        }
    }
}
