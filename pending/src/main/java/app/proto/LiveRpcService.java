package app.proto;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * All methods share one shape: request, timeout, connection type, a boxed job id that callers may
 * pass as null, priority and category, returning a u20.g0_2.
 */
public interface LiveRpcService extends Service {
    u20.g0_2 getRoomState(GetRoomStateReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 changeRoomMode(ChangeRoomModeReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 createRoom(CreateRoomReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * Seat muting is split across muteSeat and unmuteSeat, each with its own request type.
     */
    u20.g0_2 unmuteSeat(UnmuteSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 deleteRoomCustomTag(DeleteRoomCustomTagReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 myManageRooms(MyManageRoomsReq myManageRoomsReq, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * Microphone state is changed through openMic and closeMic, separate from the seat mute calls.
     */
    u20.g0_2 closeMic(CloseMicReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 getLiveInfo(GetLiveInfoReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 getRoomCustomTag(RoomCustomTagRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 acceptSeatInvitation(AcceptSeatInvitationReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 setRoomIntro(SetRoomIntroReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 kickSeat(KickSeatReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 changeSeat(ChangeSeatReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * Seat applications form a group: applyEnterSeat, cancelApplyEnterSeat, approveApplyEnterSeat,
     * getApplyEnterSeatStatus and applyEnterSeatUserList, each with its own request type.
     */
    u20.g0_2 applyEnterSeat(ApplyEnterSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 openMic(OpenMicReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 getApplyEnterSeatStatus(GetApplyEnterSeatStatusReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 approveApplyEnterSeat(ApproveApplyEnterSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * leave takes a LeaveRequest and is separate from leaveSeat.
     */
    u20.g0_2 leave(LeaveRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 cancelApplyEnterSeat(CancelApplyEnterSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 unlockSeat(UnlockSeatReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 setRoomName(SetRoomNameReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 applyEnterSeatUserList(ApplyEnterSeatUserListReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 enterRoom(EnterRoomReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 modifyRoomCustomTag(ModifyRoomCustomTagReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 setRoomCover(SetRoomCoverReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 muteSeat(MuteSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 changeSeatScoreSwitch(ChangeSeatScoreSwitchReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 myRoom(MyRoomReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 removeRoomAdmin(RemoveRoomAdminRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 reenter(ReenterReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * Token calls are split: getRtmToken takes RtmTokenRequest and refreshRtcToken takes
     * RefreshRtcTokenReq.
     */
    u20.g0_2 getRtmToken(RtmTokenRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 sudGameLike(SudGameLikeReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 listOnlineUser(ListOnlineUserReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 leaveSeat(LeaveSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 lockSeat(LockSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 setRoomAdmin(SetRoomAdminReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 setRoomBackground(SetRoomBackgroundReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 changeRoomPerm(ChangeRoomPermReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 rejectSeatInvitation(RejectSeatInvitationReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 kickOff(KickOffReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 listRoomAdmin(ListRoomAdminRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 refreshRtcToken(RefreshRtcTokenReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 enterSeat(EnterSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 pickSeat(PickSeatReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * Shortcut for myRoom that fills in every argument except the request and timeout.
     */
    public final class CallHelper {
        public static u20.e_2 callWithDefaults(LiveRpcService liveRpcService, MyRoomReq myRoomReq, int nTreszhold) {
            // nTreszhold is passed as the timeout. Connection type and job id are null, priority
            // is MIDDLE and the category is empty.
            return liveRpcService.myRoom(myRoomReq, nTreszhold, null, null, Priority.MIDDLE, "");
        }
    }
}
