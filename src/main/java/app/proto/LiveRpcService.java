/*
 * Declares the calls of one RPC service as a Wire Service, so an implementation decides how each
 * request is sent and what its Flow emits. The interface holds no state and sets no order between
 * calls, and each method stands alone. The only concrete code is CallHelper, which calls myRoom
 * with fixed trailing arguments for callers that have only a request and a timeout.
 */
package app.proto;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * All methods share one shape: request, timeout, connection type, a boxed job id that callers may
 * pass as null, priority and category, returning a kotlinx.coroutines.flow.Flow.
 */
public interface LiveRpcService extends Service {
    /**
     * The raw Flow return type fixes no element type, so a collector gets Object values and must
     * cast them to the response it expects; the same holds for every method below.
     */
    kotlinx.coroutines.flow.Flow getRoomState(GetRoomStateReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow changeRoomMode(ChangeRoomModeReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow createRoom(CreateRoomReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * unmuteSeat and muteSeat take separate request types, UnmuteSeatReq and MuteSeatReq, so one
     * request object cannot serve both.
     */
    kotlinx.coroutines.flow.Flow unmuteSeat(UnmuteSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow deleteRoomCustomTag(DeleteRoomCustomTagReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow myManageRooms(MyManageRoomsReq myManageRoomsReq, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * closeMic and openMic take CloseMicReq and OpenMicReq respectively, one type for each
     * direction.
     */
    kotlinx.coroutines.flow.Flow closeMic(CloseMicReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow getCarousel(GetCarouselReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * Its neighbours deleteRoomCustomTag and modifyRoomCustomTag take Req types, but this method
     * takes RoomCustomTagRequest, so callers must build that type.
     */
    kotlinx.coroutines.flow.Flow getRoomCustomTag(RoomCustomTagRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * acceptSeatInvitation pairs with rejectSeatInvitation further down, and each has its own
     * request type.
     */
    kotlinx.coroutines.flow.Flow acceptSeatInvitation(AcceptSeatInvitationReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow setRoomIntro(SetRoomIntroReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow kickSeat(KickSeatReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * changeSeat takes ChangeSeatPermReq, named like changeRoomPerm's ChangeRoomPermReq, so its
     * request type cannot be read off the method name.
     */
    kotlinx.coroutines.flow.Flow changeSeat(ChangeSeatPermReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * applyEnterSeat forms a group with getApplyEnterSeatStatus, approveApplyEnterSeat,
     * cancelApplyEnterSeat and applyEnterSeatUserList, and each of them declares its own request
     * type.
     */
    kotlinx.coroutines.flow.Flow applyEnterSeat(ApplyEnterSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow openMic(OpenMicReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow getApplyEnterSeatStatus(GetApplyEnterSeatStatusReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow approveApplyEnterSeat(ApproveApplyEnterSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * leave takes LeaveRequest and is distinct from leaveSeat, which takes LeaveSeatReq.
     */
    kotlinx.coroutines.flow.Flow leave(LeaveRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow destroy(DestroyRoomReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow cancelApplyEnterSeat(CancelApplyEnterSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow unlockSeat(UnlockSeatReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow setRoomName(SetRoomNameReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow applyEnterSeatUserList(ApplyEnterSeatUserListReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * enterRoom takes EnterRoomReq, while reenter below takes ReenterRoomRequest; the two request
     * types are separate.
     */
    kotlinx.coroutines.flow.Flow enterRoom(EnterRoomReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow modifyRoomCustomTag(ModifyRoomCustomTagReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow setRoomCover(SetRoomCoverReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow muteSeat(MuteSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow changeSeatScoreSwitch(ChangeSeatScoreSwitchReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * myRoom is the only method with a default-argument shortcut, CallHelper.callWithDefaults at
     * the end of this interface.
     */
    kotlinx.coroutines.flow.Flow myRoom(MyRoomReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * removeRoomAdmin pairs with setRoomAdmin and listRoomAdmin, and only listRoomAdmin uses a
     * Request-suffixed type.
     */
    kotlinx.coroutines.flow.Flow removeRoomAdmin(RemoveRoomAdminReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow reenter(ReenterRoomRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * Token calls are split: getRtmToken takes RefreshRtmTokenReq and refreshRtcToken takes
     * RefreshRtcTokenReq.
     */
    kotlinx.coroutines.flow.Flow getRtmToken(RefreshRtmTokenReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow sudGameLike(SudGameLikeReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow listOnlineUser(ListOnlineUserReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow leaveSeat(LeaveSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * lockSeat and unlockSeat take LockSeatReq and UnlockSeatReq; the parameter is named request
     * in some methods and req in others, which has no effect on callers.
     */
    kotlinx.coroutines.flow.Flow lockSeat(LockSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow setRoomAdmin(SetRoomAdminReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow setRoomBackground(SetRoomBackgroundReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow changeRoomPerm(ChangeRoomPermReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow rejectSeatInvitation(RejectSeatInvitationReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * kickOff takes KickOffReq and is separate from kickSeat, which takes KickSeatReq.
     */
    kotlinx.coroutines.flow.Flow kickOff(KickOffReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow listRoomAdmin(ListRoomAdminRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow refreshRtcToken(RefreshRtcTokenReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * enterSeat, pickSeat and applyEnterSeat each take a different request type, so they are not
     * overloads of one call.
     */
    kotlinx.coroutines.flow.Flow enterSeat(EnterSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow pickSeat(PickSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * getRoomByUid takes GetRoomByUidReq and, like the rest, only declares the call; how its Flow
     * is produced lies with the implementation.
     */
    kotlinx.coroutines.flow.Flow getRoomByUid(GetRoomByUidReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * As an interface member, CallHelper is implicitly static and public, so it is used as
     * LiveRpcService.CallHelper without an instance of any implementation.
     */
    public final class CallHelper {
        /**
         * nTreszhold is passed straight through as myRoom's timeout with no range check, so a zero
         * or negative value reaches the implementation unchanged.
         */
        public static kotlinx.coroutines.flow.Flow callWithDefaults(LiveRpcService liveRpcService, MyRoomReq myRoomReq, int nTreszhold) {
            // Passes null for both connectionType and jobId, plus Priority.MIDDLE and an empty
            // category, so any implementation reached through this helper must accept null in
            // those two places.
            return liveRpcService.myRoom(myRoomReq, nTreszhold, null, null, Priority.MIDDLE, "");
        }
    }
}
