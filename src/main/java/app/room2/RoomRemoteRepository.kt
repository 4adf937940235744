/*
 * Implements the room API on top of two RPC clients. Each method builds one proto request, calls
 * the client with fixed call options, and hands the returned flow to awaitResult. The transform it
 * passes turns the proto response into the app's room models, mostly through RoomMapper.
 * awaitResult runs on the IO dispatcher and takes only the first response, wrapping it as
 * SuccessResponseResult, while an exception from the flow or from the transform comes back as
 * ErrorResponseResult. getRoomList alone skips awaitResult and hands its flow to PagedListLoader.
 * The class keeps no state besides the two clients, so its methods need no particular call order.
 */
package app.room2

import kotlinx.coroutines.flow.filterNotNull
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
import com.live.darling.data.model.room.RtcToken
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomPerm
import com.live.darling.data.model.room.RoomStateInfo
import com.live.darling.data.model.room.RoomTag
import com.live.darling.data.model.room.SeatList
import com.live.darling.libs.raynet.base.publish.Priority
import app.rpc.ApiResult
import app.proto.RefreshRtcTokenRsp
import app.proto.GetRoomStateRsp
import app.proto.CreateRsp2
import app.proto.ReenterRoomResponse
import app.proto.LeaveRoomRsp
import app.proto.EnterSeatRsp2
import app.proto.LeaveSeatRsp2
import app.proto.ApplyEnterSeatUserListReq
import app.proto.ApplyEnterSeatUserListRsp
import app.proto.ListRoomModesByCategoryRsp
import app.proto.ChangeRoomModeRsp2
import app.proto.GetRoomCustomTagResp
import app.proto.KickOffRsp
import app.proto.SetRoomAdminRsp
import app.proto.ApproveApplyEnterSeatRsp
import app.proto.AcceptSeatInvitationReq
import app.proto.AcceptSeatInvitationRsp
import app.proto.MuteSeatRsp
import app.proto.OpenMicRsp2
import app.proto.CloseMicRsp2
import app.proto.LockSeatResp
import app.proto.UnlockSeatRsp
import app.proto.UnmuteSeatReq
import app.proto.UnmuteSeatResponse
import app.proto.PickSeatReq
import app.proto.PickSeatRsp
import app.proto.ChangeSeatScoreSwitchRsp2
import app.proto.SeatList2
import app.proto.EnterRoomReq
import app.proto.EnterRsp2
import com.dalrarel.biz.proto.EnterRoomScene
import com.live.darling.data.model.room.EnterRsp
import app.user2.UserMappingKt.toBizUserInfo
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.room.RoomModeCategory
import com.live.darling.data.model.room.RoomModeConfig
import com.dalrarel.biz.proto.RoomModePublishDefaultSelected
import app.proto.ApproveApplyEnterSeatReq
import app.proto.LiveRpcService
import app.proto.ChangeRoomInfoReq
import app.proto.ChangeRoomModeReq
import app.proto.ChangeSeatScoreSwitchReq
import app.proto.CloseMicReq
import app.proto.CreateRoomReq
import app.proto.DestroyRoomReq
import app.proto.DestroyRoomRsp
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
import app.proto.KickSeatReq
import app.proto.KickSeatResponse
import app.proto.ApplyEnterSeatReq
import app.proto.ApplyEnterSeatRsp
import app.proto.CancelApplyEnterSeatReq
import app.proto.CancelApplyEnterSeatRsp
import app.proto.GetApplyEnterSeatStatusReq
import app.proto.GetApplyEnterSeatStatusRsp
import app.proto.RejectSeatInvitationReq
import app.proto.RejectSeatInvitationRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason

/**
 * Each override maps one RoomApi operation onto a single RPC. Every call passes RPC_REASON_NONE, a
 * null third argument, Priority.MIDDLE and an empty last argument. Only updateRoomInfo fills the
 * fourth argument; every other call passes null there.
 */
class RoomRemoteRepository(
    roomClient: LiveRpcService,
    roomModeClient: SingleCallService,
) : RoomApi {

    /**
     * Serves every method except getRoomModes.
     */
    private val roomApi: LiveRpcService = roomClient
    /**
     * Used only by getRoomModes, for its listRoomModesByCategory call.
     */
    private val roomModeApi: SingleCallService = roomModeClient

    /**
     * Sends refreshRtcToken for the room, while the enter request itself is sent by
     * updateRoomInfo. A response without a token gives a null value inside the success result,
     * since the transform supplies no default.
     */
    override suspend fun enterRoom(roomId: Long): ResponseResult<RtcToken> =
        roomApi.refreshRtcToken(
            RefreshRtcTokenReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: RefreshRtcTokenRsp ->
            // The token response is unpacked once into the app's token object.
            it.token?.let(RoomMapper::toRtcToken)
        }

    /**
     * Each half of the pair falls back to a default-constructed object when the response omits it,
     * so a successful result always holds two non-null values. updateRoomInfo instead leaves
     * missing parts null.
     */
    override suspend fun getRoomDetail(roomId: Long): ResponseResult<Pair<RoomDetail, RoomStateInfo>> =
        roomApi.getRoomState(
            GetRoomStateReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: GetRoomStateRsp ->
            (it.room_detail?.let(RoomMapper::toRoomDetail) ?: RoomDetail()) to
                (it.room_state_info?.let(RoomMapper::toRoomState) ?: RoomStateInfo())
        }

    /**
     * The permission is looked up by its numeric value, and an unknown value falls back to the
     * first declared ProtoRoomPerm constant instead of failing. A null tag is sent as tag id 0.
     * The two empty strings fill request fields this method does not take as parameters. Only the
     * new room's id is kept from the response.
     */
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
                "",
                ProtoRoomPerm.fromValue(type.value) ?: ProtoRoomPerm.values()[0],
                "",
                password,
                holdSeat,
                tag?.id ?: 0L
            ),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: CreateRsp2 ->
            CreateRsp(it.room_id)
        }

    /**
     * Any successful reenter response maps to true, whatever it contains, and the transform never
     * yields false. A negative answer therefore reaches the caller only as an ErrorResponseResult,
     * or as the exception awaitResult lets through when the flow ends without a response.
     */
    override suspend fun isInRoom(roomId: Long): ResponseResult<Boolean> =
        roomApi.reenter(
            ReenterRoomRequest(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { _: ReenterRoomResponse -> true }

    /**
     * Sends the same leave request as removeRoomUser. The response body is dropped and Unit marks
     * success.
     */
    override suspend fun leaveRoom(roomId: Long): ResponseResult<Any> =
        roomApi.leave(
            LeaveRequest(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { _: LeaveRoomRsp -> Unit }

    /**
     * Sends destroy for the room. Only success or failure is reported, with Unit as the value.
     */
    override suspend fun deleteRoom(roomId: Long): ResponseResult<Any> =
        roomApi.destroy(
            DestroyRoomReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { _: DestroyRoomRsp -> Unit }

    /** The rooms the user manages (the Managed tab), each page merged with the requested one. */
    override suspend fun getRoomList(page: Page): ResponseResult<ListResult<RoomInfo>> = kotlinx.coroutines.coroutineScope {
        // The requested page is converted with AppConfig.toProtoPage before sending. This result
        // does not pass through awaitResult: the flow and the original page go to PagedListLoader.
        // The loader is invoked inside coroutineScope, which returns only after any coroutines
        // started in that scope have completed.
        val flow = roomApi.myManageRooms(
            MyManageRoomsReq(AppConfig.toProtoPage(page)),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ) as Flow<Any>
        // The suppression covers the cast of the loader's result. At run time only the
        // ResponseResult type is checked, not the ListResult<RoomInfo> inside it, so a wrong
        // element type would show up later, where the items are read.
        @Suppress("UNCHECKED_CAST")
        with(PagedListLoader(flow, page)) { invoke() } as ResponseResult<ListResult<RoomInfo>>
    }

    /**
     * Enters the room (EnterRoomRequest of the room screen calls it so): the answer carries the RTC
     * token, the room's detail, the user's place and the room's state.
     */
    override suspend fun updateRoomInfo(
        roomId: Long,
        password: String,
        inviteToken: String,
        gameCode: String,
        canBeViewer: Boolean
    ): ResponseResult<EnterRsp> =
        roomApi.enterRoom(
            EnterRoomReq(roomId, "", password, inviteToken, EnterRoomScene.ENTER_ROOM_SCENE_NONE, gameCode, canBeViewer),
            RPCReason.RPC_REASON_NONE.value, null, 5000L, Priority.MIDDLE, ""
        ).awaitResult { it: EnterRsp2 ->
            // A missing part stays null; the convention map is passed through.
            EnterRsp(
                it.rtc_token?.let(RoomMapper::toRtcToken),
                it.room_detail?.let(RoomMapper::toRoomDetail),
                it.room_user_info?.let { user -> RoomMapper.toRoomUserInfo(user, null) },
                it.room_state_info?.let(RoomMapper::toRoomState),
                it.room_convention
            )
        }

    /**
     * The user leaves the room.
     */
    override suspend fun removeRoomUser(roomId: Long): ResponseResult<Any> =
        roomApi.leave(
            LeaveRequest(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { _: LeaveRoomRsp -> Unit }

    /**
     * The uid is sent together with the room and seat index. A response without a seat list gives
     * EnterSeatRsp a null list, whereas leaveSeat, openMic and closeMic map an empty SeatList2 in
     * that case.
     */
    override suspend fun enterSeat(roomId: Long, seatIndex: Long, uid: Long): ResponseResult<EnterSeatRsp> =
        roomApi.enterSeat(
            EnterSeatReq(roomId, seatIndex, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: EnterSeatRsp2 ->
            // The enter-seat response carries the seat list after the move.
            EnterSeatRsp(it.seat_list?.let(RoomMapper::toSeatList))
        }

    /**
     * A missing seat list is replaced by an empty SeatList2 before mapping, so LeaveSeatRsp gets a
     * mapped empty list rather than null when the field is absent.
     */
    override suspend fun leaveSeat(
        roomId: Long,
        seatIndex: Long
    ): ResponseResult<LeaveSeatRsp> =
        roomApi.leaveSeat(
            LeaveSeatReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: LeaveSeatRsp2 ->
            LeaveSeatRsp(RoomMapper.toSeatList(it.seat_list ?: SeatList2()))
        }

    /**
     * Sends applyEnterSeatUserList with the converted page first and the room id second. Each
     * returned user goes through toBizUserInfo with null as its second argument, and the users
     * keep the response order.
     */
    override suspend fun getRoomMembers(
        roomId: Long,
        page: Page
    ): ResponseResult<ListResult<BizUserInfo>> =
        roomApi.applyEnterSeatUserList(
            ApplyEnterSeatUserListReq(AppConfig.toProtoPage(page), roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: ApplyEnterSeatUserListRsp ->
            // The members asking for a seat, one page of them, as the mic-apply lists read them.
            val users = it.user_infos.map { user -> toBizUserInfo(user, null) }
            // The server's page is merged with the requested page and the number of users
            // received, for example 20 for a full page of 20. When the response has no page, the
            // ListResult carries a null page but still holds the users.
            ListResult(it.page?.let { serverPage -> AppConfig.mergePage(serverPage, page, users.size) }, users)
        }

    /**
     * Goes to the single-call client rather than the room client and sends an empty request, so
     * the result does not depend on any room.
     */
    override suspend fun getRoomModes(): ResponseResult<List<RoomModeCategoryAndConfig>> =
        roomModeApi.listRoomModesByCategory(
            ListRoomModesByCategoryReq(),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: ListRoomModesByCategoryRsp ->
            // Categories and their modes are copied as given. Nothing here sorts them, so the list
            // keeps the response order.
            it.items.map {
                // A category missing from the response becomes null while its configs are still
                // mapped, so an entry can carry configs without a category.
                RoomModeCategoryAndConfig(
                    it.room_mode_category?.let { category -> RoomModeCategory(category.id, category.name) },
                    it.room_mode_configs.map {
                        // defaultSelected is true only for ROOM_MODE_PUBLISH_DEFAULT_SELECTED_YES,
                        // and any other value gives false. The other fields are copied across in
                        // RoomModeConfig's constructor order without checks.
                        RoomModeConfig(
                            it.roomModePublishId,
                            it.roomModeConfigId,
                            it.name,
                            it.icon,
                            it.defaultSelected == RoomModePublishDefaultSelected.ROOM_MODE_PUBLISH_DEFAULT_SELECTED_YES,
                            it.roomBgImgUrl,
                            it.roomBgImgType,
                            it.playUrl,
                            it.roomModeCode
                        )
                    }
                )
            }
        }

    /**
     * The server timestamp is passed on unchanged. Settings and state are mapped only when present
     * and stay null otherwise.
     */
    override suspend fun changeRoomMode(
        roomId: Long,
        modeId: Long
    ): ResponseResult<ChangeRoomModeRsp> =
        roomApi.changeRoomMode(
            ChangeRoomModeReq(roomId, modeId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: ChangeRoomModeRsp2 ->
            ChangeRoomModeRsp(it.timestamp, it.room_settings?.let(RoomMapper::toRoomSettings), it.room_state_info?.let(RoomMapper::toRoomState))
        }

    /**
     * Sends an empty request. The tags come back in response order, and an empty tag list gives an
     * empty successful result.
     */
    override suspend fun getRoomTags(): ResponseResult<List<RoomTag>> {
        return roomApi.getRoomCustomTag(
            RoomCustomTagRequest(),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: GetRoomCustomTagResp -> it.tags.map(RoomMapper::toRoomTag) }
    }

    /**
     * Sends kickOff with the room and user ids. The response body is dropped, so the caller learns
     * only success or failure.
     */
    override suspend fun kickSeatUser(roomId: Long, uid: Long): ResponseResult<Any> {
        return roomApi.kickOff(
            KickOffReq(roomId, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { _: KickOffRsp -> Unit }
    }

    /**
     * Sends the room and user ids to setRoomAdmin. The response body is dropped and Unit marks
     * success.
     */
    override suspend fun setRoomAdmin(roomId: Long, uid: Long): ResponseResult<Any> {
        return roomApi.setRoomAdmin(
            SetRoomAdminReq(roomId, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { _: SetRoomAdminRsp -> Unit }
    }

    /**
     * A response without room state, or without a seat list inside it, yields a null value rather
     * than an empty list.
     */
    override suspend fun getSeatList(roomId: Long, start: Long): ResponseResult<SeatList> {
        // The seat list is part of the room's state; start is not sent.
        return roomApi.getRoomState(
            GetRoomStateReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: GetRoomStateRsp -> it.room_state_info?.seatList?.let(RoomMapper::toSeatList) }
    }

    /**
     * Approves the seat application of uid through approveApplyEnterSeat. No seat index is sent,
     * and only success or failure comes back.
     */
    override suspend fun inviteToSeat(roomId: Long, uid: Long): ResponseResult<Any> {
        return roomApi.approveApplyEnterSeat(
            ApproveApplyEnterSeatReq(roomId, uid),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { _: ApproveApplyEnterSeatRsp -> Unit }
    }

    /**
     * start is sent as AcceptSeatInvitationReq's second field. The seat list is null when the
     * response omits it.
     */
    override suspend fun getSeatListAfter(roomId: Long, start: Long): ResponseResult<SeatList> {
        // Taking the invited seat answers the seat list after the move.
        return roomApi.acceptSeatInvitation(
            AcceptSeatInvitationReq(roomId, start),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: AcceptSeatInvitationRsp -> it.seat_list?.let(RoomMapper::toSeatList) }
    }

    /**
     * Mutes the seat at seatIndex via muteSeat; resetSeat is the method that sends the matching
     * unmute. The response body is dropped.
     */
    override suspend fun setSeatMute(roomId: Long, seatIndex: Long): ResponseResult<Any> {
        return roomApi.muteSeat(
            MuteSeatReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { _: MuteSeatRsp -> Unit }
    }

    /**
     * A missing seat list is mapped from an empty SeatList2, so OpenMicRsp gets a list instead of
     * null.
     */
    override suspend fun openMic(roomId: Long, seatIndex: Long): ResponseResult<OpenMicRsp> {
        return roomApi.openMic(
            OpenMicReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: OpenMicRsp2 ->
            // Opening the mic answers the seat list, as enterSeat does.
            OpenMicRsp(RoomMapper.toSeatList(it.seat_list ?: SeatList2()))
        }
    }

    /**
     * Mirrors openMic: closeMic is sent with the same room and seat, and an absent seat list is
     * mapped from an empty SeatList2.
     */
    override suspend fun closeMic(roomId: Long, seatIndex: Long): ResponseResult<CloseMicRsp> {
        return roomApi.closeMic(
            CloseMicReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: CloseMicRsp2 ->
            CloseMicRsp(RoomMapper.toSeatList(it.seat_list ?: SeatList2()))
        }
    }

    /**
     * Unlike the mic calls, a missing seatList here stays null inside the success result.
     */
    override suspend fun lockSeat(roomId: Long, seatIndex: Long): ResponseResult<SeatList> {
        return roomApi.lockSeat(
            LockSeatReq(roomId, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: LockSeatResp ->
            it.seatList?.let(RoomMapper::toSeatList)
        }
    }

    /**
     * Builds the request with named arguments. As in lockSeat, a response without seatList yields
     * null.
     */
    override suspend fun unlockSeat(roomId: Long, seatIndex: Long): ResponseResult<SeatList> {
        return roomApi.unlockSeat(
            UnlockSeatReq(room_id = roomId, seat_index = seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: UnlockSeatRsp ->
            it.seatList?.let(RoomMapper::toSeatList)
        }
    }

    /**
     * The result is the response's seat list, or null when the response has none.
     */
    override suspend fun resetSeat(roomId: Long, seatIndex: Long): ResponseResult<SeatList> {
        // Resetting a seat lifts its mute.
        return roomApi.unmuteSeat(
            UnmuteSeatReq(room_id = roomId, seat_index = seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: UnmuteSeatResponse ->
            it.seat_list?.let(RoomMapper::toSeatList)
        }
    }

    /**
     * true sends SEAT_SCORE_OPENED and false sends SEAT_SCORE_CLOSED. The response timestamp is
     * passed through, and room settings are mapped only when present.
     */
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
        ).awaitResult { it: ChangeSeatScoreSwitchRsp2 ->
            ChangeSeatScoreSwitchRsp(it.timestamp, it.room_settings?.let(RoomMapper::toRoomSettings))
        }

    /**
     * seatIndex is not sent, so the whole room's seat list comes back and the caller must find the
     * seat in it. The value is null when the room state or its seat list is missing.
     */
    override suspend fun getSeatState(roomId: Long, seatIndex: Long): ResponseResult<SeatList> {
        // The seat's state is read from the room's state.
        return roomApi.getRoomState(
            GetRoomStateReq(roomId),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: GetRoomStateRsp ->
            it.room_state_info?.seatList?.let(RoomMapper::toSeatList)
        }
    }

    /**
     * Puts the user uid on the seat seatIndex (the invite-up-mic callers pass the uid first).
     */
    override suspend fun moveSeat(roomId: Long, uid: Long, seatIndex: Long): ResponseResult<SeatList> {
        // PickSeatReq takes the uid before the seat index, the same order as this method's
        // parameters. kickSeat puts the seat index before the uid.
        return roomApi.pickSeat(
            PickSeatReq(roomId, uid, seatIndex),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ).awaitResult { it: PickSeatRsp ->
            it.seat_list?.let(RoomMapper::toSeatList)
        }
    }

    /**
     * KickSeatReq takes the room, then the seat index, then the uid. The seat list from the
     * response is mapped, or is null when absent.
     */
    override suspend fun kickSeat(roomId: Long, seatIndex: Long, uid: Long): ResponseResult<SeatList> =
        roomApi.kickSeat(KickSeatReq(roomId, seatIndex, uid), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            .awaitResult { it: KickSeatResponse -> it.seat_list?.let(RoomMapper::toSeatList) }

    /**
     * Applies for the seat at seatIndex. Only success or failure is returned, with Unit as the
     * value.
     */
    override suspend fun applyEnterSeat(roomId: Long, seatIndex: Long): ResponseResult<Any> =
        roomApi.applyEnterSeat(ApplyEnterSeatReq(roomId, seatIndex), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            .awaitResult { _: ApplyEnterSeatRsp -> Unit }

    /**
     * Sends only the room id, with no seat index, and Unit marks success.
     */
    override suspend fun cancelApplyEnterSeat(roomId: Long): ResponseResult<Any> =
        roomApi.cancelApplyEnterSeat(CancelApplyEnterSeatReq(roomId), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            .awaitResult { _: CancelApplyEnterSeatRsp -> Unit }

    /**
     * The response's applied field is passed through as the result, true or false as the server
     * gives it.
     */
    override suspend fun getApplyEnterSeatStatus(roomId: Long): ResponseResult<Boolean> =
        roomApi.getApplyEnterSeatStatus(GetApplyEnterSeatStatusReq(roomId), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            .awaitResult { it: GetApplyEnterSeatStatusRsp -> it.applied }

    /**
     * Declines the invitation for seatIndex in the room. The response body is dropped and Unit
     * marks success.
     */
    override suspend fun rejectSeatInvitation(roomId: Long, seatIndex: Long): ResponseResult<Any> =
        roomApi.rejectSeatInvitation(RejectSeatInvitationReq(roomId, seatIndex), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            .awaitResult { _: RejectSeatInvitationRsp -> Unit }
}

/**
 * Takes the first response of an RPC flow on the IO dispatcher and wraps it in a
 * [SuccessResponseResult]; any failure of the flow becomes an [ErrorResponseResult].
 */
suspend inline fun <T, R> Flow<*>.awaitResult(
    crossinline transform: (T) -> R?
): ResponseResult<R> = withContext(Dispatchers.IO) {
    // The catch sits after map, so an exception thrown by a transform also becomes an
    // ErrorResponseResult. It sits before first(), so a flow that completes without emitting makes
    // first() throw NoSuchElementException to the caller instead. Only the first response is used,
    // and the flow is not collected further.
    // The clients answer raw flows of ApiResult; the caller names the response type T.
    (this@awaitResult as Flow<ApiResult<T>>).filterNotNull()
        .map<ApiResult<T>, ResponseResult<R>> { SuccessResponseResult(transform(it.body) as R, it.extra) }
        .catch { emit(ErrorResponseResult(it)) }
        .first()
}
