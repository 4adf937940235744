/*
 * Fetches user data in batches by sending a profile request and a privilege request together
 * through BatchRequestCoroutine, then merging the two responses per user id. Each method builds
 * both calls and lets the batch lambda pack their response bodies into a Pair. It then reads the
 * first non-null flow value on the main dispatcher and returns either a SuccessResponseResult or
 * an ErrorResponseResult.
 */
package app.url

import kotlinx.coroutines.flow.filterNotNull
import app.proto.BatchGetRoomUserRequest
import app.proto.BatchGetRoomUserRsp
import app.proto.BatchGetUserRsp
import app.proto.BizUserInfo2
import app.proto.RoomUserInfo2
import app.room2.RoomMapper
import com.live.darling.data.network.BatchRequestCoroutine
import com.live.darling.libs.scommon.RPCReason
import privilege.BatchGetUsingPrivilegeRsp
import privilege.UsingPrivilege
import app.proto.BatchGetRoomUserReq
import app.proto.BatchGetUserReq
import app.proto.BatchGetUserCall
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.api.privilege.v2.TargetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import privilege.BatchGetUsingPrivilegeReq
import app.user2.toBizUserInfo
import app.user2.toProtoScene

/**
 * 批量用户信息获取器。
 * <p>同时请求用户资料与用户特权数据（BatchGetUsingPrivilege），并将两者合并为完整的用户信息。
 */
internal class BatchUserInfoFetcher : UserInfoSource {
    /** 批量获取房间内用户信息，同时聚合用户特权数据。 */
    override suspend fun fetchRoomUsers(
        roomId: Long,
        userIds: List<Long>
    ): ResponseResult<List<RoomUserInfo>> = withContext(Dispatchers.IO) {
        // 构建两个请求：用户基础资料 + 用户特权信息
        val roomUserCall = BatchGetRoomUserRequest(
            ServiceHost.BizUser.serviceName,
            BatchGetRoomUserReq(
                roomId = roomId,
                uids = userIds
            )
        )
        // The privilege request uses the same id list with a user target type, so its map is
        // looked up with the same user ids as the room user map.
        val privilegeCall = BatchGetUserCall(
            ServiceHost.Privilege.serviceName,
            BatchGetUsingPrivilegeReq(
                target_type = TargetType.TARGET_TYPE_USER,
                target_ids = userIds
            )
        )
        // The trailing () invokes the built BatchRequestCoroutine to get the flow; an empty map
        // replaces any missing body or field, so the merge below never sees a null map.
        val responseFlow = BatchRequestCoroutine(RPCReason.RPC_REASON_NONE.value, listOf(roomUserCall, privilegeCall)) {
            Pair(
                (roomUserCall.buildResponse().body as BatchGetRoomUserRsp?)?.users ?: emptyMap(),
                (privilegeCall.buildResponse().body as BatchGetUsingPrivilegeRsp?)?.target_using_privileges ?: emptyMap()
            )
        }()
        withContext(Dispatchers.Main) {
            // Null emissions are skipped, and catch sits before first(), so an exception from the
            // request or from the Pair cast becomes a single ErrorResponseResult that first()
            // returns.
            responseFlow.filterNotNull()
                .map<_, ResponseResult<List<RoomUserInfo>>> { result ->
                    val (roomUsers, privileges) = result.data as Pair<Map<Long, RoomUserInfo2>, Map<Long, UsingPrivilege>>
                    // Output order follows userIds, not the response map; ids without a room user
                    // are dropped, and a missing privilege passes null to the mapper. Example: ids
                    // [1,2,3], users for 1 and 3, privilege only for 3 gives two entries, 1
                    // without a privilege and 3 with it.
                    SuccessResponseResult(
                        userIds.mapNotNull { userId ->
                            roomUsers[userId]?.let { RoomMapper.toRoomUserInfo(it, privileges[userId]) }
                        },
                        result.extra
                    )
                }
                // 请求失败时返回 ErrorResponseResult
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }
    }

    /** 批量获取用户资料。 */
    override suspend fun fetchBizUsers(
        userIds: List<Long>,
        scene: UserInfoScene
    ): ResponseResult<List<BizUserInfo>> = withContext(Dispatchers.IO) {
        // scene.toProtoScene() sends the requested scene in proto form alongside the ids.
        val bizUserCall = BatchGetUserCall(
            ServiceHost.BizUser.serviceName,
            BatchGetUserReq(userIds, scene.toProtoScene())
        )
        val privilegeCall = BatchGetUserCall(
            ServiceHost.Privilege.serviceName,
            BatchGetUsingPrivilegeReq(
                target_type = TargetType.TARGET_TYPE_USER,
                target_ids = userIds
            )
        )
        // Unlike fetchRoomUsers, the privilege map stays nullable here, so a missing privilege
        // body yields null; a missing profile body still yields an empty list.
        val responseFlow = BatchRequestCoroutine(RPCReason.RPC_REASON_NONE.value, listOf(bizUserCall, privilegeCall)) {
            Pair(
                (bizUserCall.buildResponse().body as BatchGetUserRsp?)?.userInfos ?: emptyList(),
                (privilegeCall.buildResponse().body as BatchGetUsingPrivilegeRsp?)?.target_using_privileges
            )
        }()
        withContext(Dispatchers.Main) {
            responseFlow.filterNotNull()
                .map<_, ResponseResult<List<BizUserInfo>>> { result ->
                    val (bizUsers, privileges) = result.data as Pair<List<BizUserInfo2>, Map<Long, UsingPrivilege>?>
                    // Output follows the response list order rather than userIds, and every
                    // returned profile is kept, including those without a uid; each one is logged
                    // at debug level.
                    SuccessResponseResult(
                        bizUsers.map { bizUser ->
                            AppLogger.d("BatchUserList", "user: $bizUser")
                            // The privilege is looked up by the nested uid; a null user_info, a
                            // null uid or a null map each give a null privilege.
                            bizUser.toBizUserInfo(
                                bizUser.user_info?.uid?.let { privileges?.get(it) }
                            )
                        },
                        result.extra
                    )
                }
                // 请求失败时返回 ErrorResponseResult
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }
    }
}
