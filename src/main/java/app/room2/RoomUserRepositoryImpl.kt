/*
 * Implements RoomUserApi over a relation RPC service. getRoomUsers fetches a page of fan ids for a
 * room, resolves them to user infos through the UserInfoSource, and rebuilds a paged list.
 * unmuteUser sends an unfollow-room request and banUser sends a follow-room request; both reduce
 * the reply to a Unit success. Each RPC flow is collected on Dispatchers.IO using its first
 * non-null reply, and an exception raised inside the flow becomes an ErrorResponseResult instead
 * of being thrown.
 */
package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.cache.AppConfig
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.proto.LiveRpcService
import relation.FollowRoomReq
import relation.GetRoomFansIDsReq
import relation.RelationServiceV1
import relation.UnFollowRoomRequest
import com.live.darling.libs.scommon.RPCReason
import app.rpc.ApiResult
import kotlinx.coroutines.flow.Flow
import relation.GetRoomFansIDsRsp
import app.url.UserInfoSource

class RoomUserRepositoryImpl(
    remote: RelationServiceV1,
    local: LiveRpcService,
    mapper: UserInfoSource,
) : RoomUserApi {

    private val remote: RelationServiceV1 = remote
    private val local: LiveRpcService = local
    private val mapper: UserInfoSource = mapper

    override suspend fun getRoomUsers(roomId: Long, page: Page): ResponseResult<ListResult<RoomUserInfo>> {
        // The cast to a typed flow is unchecked, so an element of another type would fail only
        // when rsp.data is read inside map, where catch turns it into an error result.
        val call = remote.newCall(
            GetRoomFansIDsReq(AppConfig.toProtoPage(page), roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ) as Flow<ApiResult<GetRoomFansIDsRsp>>
        // first() sits after catch, so if the flow completes without any non-null reply it throws
        // NoSuchElementException out of this method rather than returning an error result.
        val idsResult: ResponseResult<ListResult<Long>> = withContext(Dispatchers.IO) {
            (call.filterNotNull()
                    .map<_, ResponseResult<ListResult<Long>>> { rsp ->
                        val ids = rsp.data.fans_ids
                        // Page info is set only when the server sends a page, merged from that
                        // page, the requested page and the id count; otherwise it is null.
                        SuccessResponseResult(ListResult(rsp.data.page?.let { AppConfig.mergePage(it, page, ids.size) }, ids), rsp.toast)
                    }
                    .catch { emit(ErrorResponseResult(it)) }).first()
        }

        // Resolves the fetched fan ids into user infos.
        val combined: ResponseResult<Pair<ListResult<Long>, List<RoomUserInfo>>> = when (idsResult) {
            is SuccessResponseResult -> {
                // Resolution gets the ids in server order, and its failure keeps its own
                // exception, not the id fetch's.
                val users = mapper.fetchRoomUsers(roomId, idsResult.value.data)
                when (users) {
                    is SuccessResponseResult -> try {
                        SuccessResponseResult(Pair(idsResult.value, users.value), users.toast)
                    } catch (e: Exception) {
                        ErrorResponseResult(e)
                    }
                    is ErrorResponseResult -> ErrorResponseResult(users.exception)
                }
            }
            is ErrorResponseResult -> ErrorResponseResult(idsResult.exception)
        }

        // The result keeps the id page info but holds user infos, so its paging reflects ids
        // fetched, not users resolved.
        return when (combined) {
            is SuccessResponseResult -> try {
                val (ids, users) = combined.value
                SuccessResponseResult(ListResult(ids.page, users), combined.toast)
            } catch (e: Exception) {
                ErrorResponseResult(e)
            }
            is ErrorResponseResult -> ErrorResponseResult(combined.exception)
        }
    }

    /**
     * The reply body is discarded and only its toast is kept.
     */
    override suspend fun unmuteUser(roomId: Long): ResponseResult<Any> {
        val call = remote.newCall(
            UnFollowRoomRequest(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ) as Flow<ApiResult<*>>
        return withContext(Dispatchers.IO) {
            (call.filterNotNull()
                    .map<_, ResponseResult<Any>> { SuccessResponseResult<Any>(Unit, it.toast) }
                    .catch { emit(ErrorResponseResult(it)) }).first()
        }
    }

    /**
     * Same pattern as unmuteUser, but it sends a follow-room request.
     */
    override suspend fun banUser(roomId: Long): ResponseResult<Any> {
        val call = remote.newCall(
            FollowRoomReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ) as Flow<ApiResult<*>>
        return withContext(Dispatchers.IO) {
            (call.filterNotNull()
                    .map<_, ResponseResult<Any>> { SuccessResponseResult<Any>(Unit, it.toast) }
                    .catch { emit(ErrorResponseResult(it)) }).first()
        }
    }

}
