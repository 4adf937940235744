package app.room2

import kotlinx.coroutines.flow.filterNotNull
import app.live.room2.RtcTokenRefresher
import app.cache.AppConfig
import com.dalrarel.biz.proto.RoomPerm as ProtoRoomPerm
import com.dalrarel.biz.proto.SeatScoreSwitch
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.ChangeRoomModeRsp
import com.live.darling.data.model.room.ChangeSeatScoreSwitchRsp
import com.live.darling.data.model.room.CloseMicRsp
import com.live.darling.data.model.room.CreateRsp
import com.live.darling.data.model.room.EnterSeatRsp
import com.live.darling.data.model.room.LeaveSeatRsp
import com.live.darling.data.model.room.OpenMicRsp
import com.live.darling.data.model.room.RoomDetail
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomPerm
import com.live.darling.data.model.room.RoomStateInfo
import com.live.darling.data.model.room.RoomTag
import com.live.darling.data.model.room.SeatList
import com.live.darling.libs.raynet.base.publish.Priority
import gy.RpcResponse
import app.proto.ApproveApplyEnterSeatReq
import app.proto.LiveRpcService
import app.proto.ChangeRoomInfoReq
import app.proto.ChangeRoomModeReq
import app.proto.ChangeSeatScoreSwitchReq
import app.proto.CloseMicReq
import app.proto.CreateRoomReq
import app.proto.DestroyRoomReq
import app.proto.EnterSeatReq
import app.proto.GetRoomStateReq
import app.proto.GetSeatListAfterReq
import app.proto.GetSeatListReq
import app.proto.GetSeatStateReq
import app.proto.KickOffReq
import app.proto.LeaveRequest
import app.proto.LeaveSeatReq
import app.proto.ListRoomModesByCategoryReq
import app.proto.LockSeatReq
import app.proto.MoveSeatReq
import app.proto.MuteSeatReq
import app.proto.MyManageRoomsReq
import app.proto.OpenMicReq
import app.proto.ReenterRoomRequest
import app.proto.RefreshRtcTokenReq
import app.proto.RemoveUserReq
import app.proto.ResetSeatReq
import app.proto.RoomCustomTagRequest
import app.proto.RoomMemberListReq
import app.proto.SingleCallService
import app.proto.SetRoomAdminReq
import app.proto.UnlockSeatReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason

/**
 * Each RoomApi call issues exactly one RPC and goes through awaitResult. RPC and mapping failures
 * come back as ErrorResponseResult rather than being thrown.
 */
class RoomRemoteRepository(
    roomClient: LiveRpcService,
    roomModeClient: SingleCallService,
) : RoomApi {

    /**
     * The implementations are held only through their client interfaces. Every call below uses
     * just the interface methods.
     */
    private val roomApi: LiveRpcService = roomClient
    private val roomModeApi: SingleCallService = roomModeClient

    override suspend fun enterRoom(roomId: Long): ResponseResult<RoomDetail> =
        roomApi.refreshRtcToken(
            RefreshRtcTokenReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // The token response is unpacked once. Its roomToken is also stored on its own next to
            // the whole token object.
            val rtcToken = RtcTokenRefresher.uppackageRsp(it)
            RoomDetail(
                roomId,
                rtcToken.roomToken,
                rtcToken
            )
        }

    override suspend fun getRoomDetail(roomId: Long): ResponseResult<Pair<RoomDetail, RoomStateInfo>> =
        roomApi.getRoomState(
            GetRoomStateReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // Detail and state come from the same response, so the pair always describes one
            // snapshot of the room.
            it.room_detail.room_info.mapToDetail() to RoomStateInfo.of(it.room_state_info)
        }

    override suspend fun createRoom(
        roomName: String,
        type: RoomPerm,
        holdSeat: Long,
        password: String,
        tag: RoomTag?
    ): ResponseResult<CreateRsp> =
        roomApi.createRoom(
            CreateRoomReq(
                roomName,
                ProtoRoomPerm.fromValue(type.value) ?: ProtoRoomPerm.values()[0],
                password,
                holdSeat,
                tag?.id ?: 0L
            ),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            CreateRsp(it.room_id, it.socket_ip, it.socket_port)
        }

    /**
     * Success maps to true. A failed enter call is returned as an ErrorResponseResult, never as
     * false.
     */
    override suspend fun isInRoom(roomId: Long): ResponseResult<Boolean> =
        roomApi.enter(
            ReenterRoomRequest(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { true }

    /**
     * The response body is discarded. Only success or failure reaches the caller.
     */
    override suspend fun leaveRoom(roomId: Long): ResponseResult<Any> =
        roomApi.leave(
            LeaveRequest(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { Unit }

    override suspend fun deleteRoom(roomId: Long): ResponseResult<Any> =
        roomApi.destroy(
            DestroyRoomReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { Unit }

    override suspend fun getRoomList(page: Page): ResponseResult<ListResult<RoomInfo>> =
        roomApi.myManageRooms(
            MyManageRoomsReq(AppConfig.toProtoPage(page)),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // total_pnum is passed through as the list total. The page size of rooms may be
            // smaller than that total.
            ListResult(
                it.rooms.map { room ->
                    RoomInfo(
                        room.room_id,
                        roomCategoryId = room.room_tag.id,
                        roomName = room.room_name,
                        title = room.room_intro,
                        online = room.online_cnt,
                        roomPasswordProtected = room.room_password_protected,
                        roomPerm = room.room_perm.value0(),
                        roomCreator = room.room_creator,
                        roomAdmin = room.room_admins
                    )
                },
                it.total_pnum
            )
        }

    override suspend fun updateRoomInfo(
        roomId: Long,
        roomName: String,
        intro: String,
        password: String,
        nameChanged: Boolean
    ): ResponseResult<Any> =
        roomApi.changeRoomInfo(
            ChangeRoomInfoReq(roomId, "", roomName, intro, password, nameChanged),
            RPCReason.RPC_REASON_NONE.value, null, 5000L, Priority.MIDDLE, ""
        ).awaitResult { Unit }

    override suspend fun removeRoomUser(roomId: Long): ResponseResult<Any> =
        roomApi.removeUser(
            RemoveUserReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { Unit }

    override suspend fun enterSeat(roomId: Long, seatIndex: Long, uid: Long): ResponseResult<EnterSeatRsp> =
        roomApi.enterSeat(
            EnterSeatReq(roomId, seatIndex, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // The enter-seat response is unpacked the same way as in enterRoom, so a seated user
            // gets a token object of the same shape.
            EnterSeatRsp(RtcTokenRefresher.uppackageRsp(it))
        }

    override suspend fun leaveSeat(
        roomId: Long,
        seatIndex: Long
    ): ResponseResult<LeaveSeatRsp> =
        roomApi.leaveSeat(
            LeaveSeatReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            LeaveSeatRsp(it)
        }

    override suspend fun getRoomMembers(
        roomId: Long,
        page: Page
    ): ResponseResult<ListResult<RoomMember>> =
        roomApi.getRoomMembers(
            RoomMemberListReq(AppConfig.toProtoPage(page), roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // The outer it is a member entry. Its user fields and large_red_packet_receiver are
            // copied in the same positional order as the RoomMember constructor.
            ListResult(it.list.map {
                RoomMember(
                    it.user.uid,
                    it.user.nick_name,
                    it.user.portrait,
                    it.user.sex,
                    it.user.birthday,
                    it.identity_label.map {
                        // Here it is one identity label. seat_num is carried over as seatIndex.
                        RoomIdentityMember(
                            label = it.label,
                            color = it.color,
                            seatIndex = it.seat_num
                        )
                    },
                    it.large_red_packet_receiver
                )
            }, it.total_pnum)
        }

    override suspend fun getRoomModes(): ResponseResult<List<RoomModeCategoryAndConfig>> =
        roomModeApi.listRoomModesByCategory(
            ListRoomModesByCategoryReq(),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // Category and mode order indices are copied as given. Nothing here sorts by them, so
            // the list keeps the response order.
            it.cate_and_modes.map {
                RoomModeCategoryAndConfig(
                    it._cate_order_index,
                    it._rank_cat_id,
                    it._cat_name,
                    it._modes.map {
                        RoomModeConfig(
                            it._order_index,
                            it._name,
                            it._id,
                            it._desc,
                            it._cover_icon
                        )
                    }
                )
            }
        }

    override suspend fun changeRoomMode(
        roomId: Long,
        modeId: Long
    ): ResponseResult<ChangeRoomModeRsp> =
        roomApi.changeRoomMode(
            ChangeRoomModeReq(roomId, modeId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // The response body is not read. An empty ChangeRoomModeRsp marks success.
            ChangeRoomModeRsp()
        }

    override suspend fun getRoomTags(): ResponseResult<List<RoomTag>> {
        return roomApi.getRoomCustomTag(
            RoomCustomTagRequest(),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it.tags.map { RoomTag(it.id, it.name) } }
    }

    override suspend fun kickSeatUser(roomId: Long, uid: Long): ResponseResult<Any> {
        return roomApi.kickOff(
            KickOffReq(roomId, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { Unit }
    }

    override suspend fun setRoomAdmin(roomId: Long, uid: Long): ResponseResult<Any> {
        return roomApi.setRoomAdmin(
            SetRoomAdminReq(roomId, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { Unit }
    }

    override suspend fun getSeatList(roomId: Long, start: Long): ResponseResult<SeatList> {
        return roomApi.getSeatList(
            GetSeatListReq(roomId, start),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it.seat_list?.toBiz() }
    }

    override suspend fun inviteToSeat(roomId: Long, uid: Long): ResponseResult<Any> {
        // Inviting is sent as an approval of an enter-seat application for this uid.
        return roomApi.approveApplyEnterSeat(
            ApproveApplyEnterSeatReq(roomId, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { Unit }
    }

    override suspend fun getSeatListAfter(roomId: Long, start: Long): ResponseResult<SeatList> {
        return roomApi.getSeatListAfterStart(
            GetSeatListAfterReq(roomId, start),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it.seat_list?.toBiz() }
    }

    override suspend fun setSeatMute(roomId: Long, seatIndex: Long): ResponseResult<Any> {
        return roomApi.muteSeat(
            MuteSeatReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { Unit }
    }

    override suspend fun openMic(roomId: Long, seatIndex: Long): ResponseResult<OpenMicRsp> {
        return roomApi.openMic(
            OpenMicReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // Opening the mic also yields a token through the same unpacking as enterSeat.
            OpenMicRsp(RtcTokenRefresher.uppackageRsp(it))
        }
    }

    override suspend fun closeMic(roomId: Long, seatIndex: Long): ResponseResult<CloseMicRsp> {
        return roomApi.closeMic(
            CloseMicReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // The response body is not read. The result only signals success.
            CloseMicRsp()
        }
    }

    override suspend fun lockSeat(roomId: Long, seatIndex: Long): ResponseResult<SeatList> {
        return roomApi.lockSeat(
            LockSeatReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // Lock, unlock, reset, get-state and move all return the seat list from their
            // response. That list may be null, as in getSeatList.
            it.seat_list?.toBiz()
        }
    }

    override suspend fun unlockSeat(roomId: Long, seatIndex: Long): ResponseResult<SeatList> {
        return roomApi.unlockSeat(
            UnlockSeatReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            it.seat_list?.toBiz()
        }
    }

    override suspend fun resetSeat(roomId: Long, seatIndex: Long): ResponseResult<SeatList> {
        return roomApi.resetSeat(
            ResetSeatReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            it.seat_list?.toBiz()
        }
    }

    override suspend fun setSeatScoreSwitch(
        roomId: Long,
        open: Boolean
    ): ResponseResult<ChangeSeatScoreSwitchRsp> =
        roomApi.changeSeatScoreSwitch(
            ChangeSeatScoreSwitchReq(
                roomId,
                if (open) SeatScoreSwitch.SEAT_SCORE_OPENED else SeatScoreSwitch.SEAT_SCORE_CLOSED
            ),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            // The response body is not read. An empty ChangeSeatScoreSwitchRsp marks success.
            ChangeSeatScoreSwitchRsp()
        }

    override suspend fun getSeatState(roomId: Long, seatIndex: Long): ResponseResult<SeatList> {
        return roomApi.getSeatState(
            GetSeatStateReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            it.seat_list?.toBiz()
        }
    }

    /**
     * MoveSeatReq takes the target seat before the source seat. Swapping the two arguments would
     * move the seat in the opposite direction.
     */
    override suspend fun moveSeat(roomId: Long, targetSeat: Long, fromSeat: Long): ResponseResult<SeatList> {
        return roomApi.moveSeat(
            MoveSeatReq(roomId, targetSeat, fromSeat),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult {
            it.seat_list?.toBiz()
        }
    }

}

/**
 * Takes the first response of an RPC flow on the IO dispatcher and wraps it in a
 * [SuccessResponseResult]; any failure of the flow becomes an [ErrorResponseResult].
 */
private suspend inline fun <T, R> Flow<RpcResponse<T>>.awaitResult(
    crossinline transform: (T) -> R?
): ResponseResult<R> = withContext(Dispatchers.IO) {
    // The catch sits after map, so an exception thrown by a transform also becomes an
    // ErrorResponseResult. It sits before first(), so a flow that completes without emitting makes
    // first() throw NoSuchElementException to the caller instead. Only the first response is used,
    // and the flow is not collected further.
    (this@awaitResult).filterNotNull()
        .map<RpcResponse<T>, ResponseResult<R>> { SuccessResponseResult(transform(it.body), it.extra) }
        .catch { emit(ErrorResponseResult(it)) }
        .first()
}
