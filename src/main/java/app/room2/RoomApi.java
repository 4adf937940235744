/*
 * Declares the room service's calls for rooms, seats, microphones and seat applications. Every
 * method follows the Kotlin suspend shape. The trailing Continuation receives a ResponseResult
 * whose payload is the call's result, and the returned Object is either that result or the
 * coroutine suspension marker. Rooms are addressed by a long roomId, seats by a long seatIndex
 * within that room, and users by a long uid. Several seat-changing calls (lock, unlock, move,
 * reset, kickSeat) answer with a SeatList, the type RoomMapper.toSeatList builds, which carries a
 * timestamp and a layout code.
 */
package app.room2;


import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.ChangeRoomModeRsp;
import com.live.darling.data.model.room.ChangeSeatScoreSwitchRsp;
import com.live.darling.data.model.room.CloseMicRsp;
import com.live.darling.data.model.room.CreateRsp;
import com.live.darling.data.model.room.EnterSeatRsp;
import com.live.darling.data.model.room.LeaveSeatRsp;
import com.live.darling.data.model.room.OpenMicRsp;
import com.live.darling.data.model.room.RoomDetail;
import com.live.darling.data.model.room.RoomInfo;
import com.live.darling.data.model.room.RoomModeCategoryAndConfig;
import com.live.darling.data.model.room.RoomPerm;
import com.live.darling.data.model.room.RoomStateInfo;
import com.live.darling.data.model.room.RoomTag;
import com.live.darling.data.model.room.RtcToken;
import com.live.darling.data.model.room.EnterRsp;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.room.SeatList;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Room, seat and mic calls. Most take a Continuation as the last parameter and return Object. seatIndex
 * picks a seat inside the room named by roomId.
 */
public interface RoomApi {
    Object createRoom(String name, RoomPerm roomPerm, long modeId, String password, RoomTag roomTag, Continuation<? super ResponseResult<CreateRsp>> continuation);

    Object deleteRoom(long roomId, Continuation<? super ResponseResult<? extends Object>> continuation);

    /**
     * The room's RTC token (RtcTokenRefresher reads its token).
     */
    Object enterRoom(long roomId, Continuation<? super ResponseResult<RtcToken>> continuation);

    /**
     * Unlike applyEnterSeat, this call names the uid to place on the seat. It answers with an
     * EnterSeatRsp rather than a SeatList.
     */
    Object enterSeat(long roomId, long seatIndex, long uid, Continuation<? super ResponseResult<EnterSeatRsp>> continuation);

    /**
     * The Pair's first value is a RoomDetail and its second a RoomStateInfo, the model types
     * RoomMapper.toRoomDetail and toRoomState produce.
     */
    Object getRoomDetail(long roomId, Continuation<? super ResponseResult<Pair<RoomDetail, RoomStateInfo>>> continuation);

    Object getRoomList(Page page, Continuation<? super ResponseResult<ListResult<RoomInfo>>> continuation);

    /**
     * One page of the users who asked for a seat.
     */
    Object getRoomMembers(long roomId, Page page, Continuation<? super ResponseResult<ListResult<BizUserInfo>>> continuation);

    Object getRoomModes(Continuation<? super ResponseResult<? extends List<RoomModeCategoryAndConfig>>> continuation);

    Object getRoomTags(Continuation<? super ResponseResult<? extends List<RoomTag>>> continuation);

    /**
     * getSeatList, getSeatListAfter and getSeatState share this exact signature and SeatList
     * result, so calling the wrong one still compiles; choose by name.
     */
    Object getSeatList(long roomId, long seatIndex, Continuation<? super ResponseResult<SeatList>> continuation);

    Object getSeatListAfter(long roomId, long seatIndex, Continuation<? super ResponseResult<SeatList>> continuation);

    Object getSeatState(long roomId, long seatIndex, Continuation<? super ResponseResult<SeatList>> continuation);

    /**
     * Takes a uid but no seatIndex, while rejectSeatInvitation, the answering side, does name a
     * seatIndex.
     */
    Object inviteToSeat(long roomId, long uid, Continuation<? super ResponseResult<? extends Object>> continuation);

    Object isInRoom(long roomId, Continuation<? super ResponseResult<Boolean>> continuation);

    /**
     * Differs from kickSeat: this one names only the uid, with no seatIndex, and its result
     * payload is untyped instead of a SeatList.
     */
    Object kickSeatUser(long roomId, long uid, Continuation<? super ResponseResult<? extends Object>> continuation);

    Object leaveRoom(long roomId, Continuation<? super ResponseResult<? extends Object>> continuation);

    Object leaveSeat(long roomId, long seatIndex, Continuation<? super ResponseResult<LeaveSeatRsp>> continuation);

    Object lockSeat(long roomId, long seatIndex, Continuation<? super ResponseResult<SeatList>> continuation);

    /**
     * Both indices refer to seats in the same roomId, and the call answers with a SeatList.
     */
    Object moveSeat(long roomId, long fromSeatIndex, long toSeatIndex, Continuation<? super ResponseResult<SeatList>> continuation);

    Object openMic(long roomId, long seatIndex, Continuation<? super ResponseResult<OpenMicRsp>> continuation);

    /**
     * Takes only a roomId and names no uid, unlike kickSeatUser and setRoomAdmin.
     */
    Object removeRoomUser(long roomId, Continuation<? super ResponseResult<? extends Object>> continuation);

    Object resetSeat(long roomId, long seatIndex, Continuation<? super ResponseResult<SeatList>> continuation);

    Object setRoomAdmin(long roomId, long uid, Continuation<? super ResponseResult<? extends Object>> continuation);

    /**
     * Carries no on/off flag, unlike setSeatScoreSwitch, which passes an explicit boolean.
     */
    Object setSeatMute(long roomId, long seatIndex, Continuation<? super ResponseResult<? extends Object>> continuation);

    Object setSeatScoreSwitch(long roomId, boolean opened, Continuation<? super ResponseResult<ChangeSeatScoreSwitchRsp>> continuation);

    Object unlockSeat(long roomId, long seatIndex, Continuation<? super ResponseResult<SeatList>> continuation);

    /**
     * Enters the room: the answer carries the RTC token, the detail, the user and the room state.
     */
    Object updateRoomInfo(long roomId, String password, String inviteToken, String gameCode, boolean canBeViewer, Continuation<? super ResponseResult<EnterRsp>> continuation);

    Object closeMic(long roomId, long seatIndex, Continuation<? super ResponseResult<CloseMicRsp>> continuation);

    Object changeRoomMode(long roomId, long modeId, Continuation<? super ResponseResult<ChangeRoomModeRsp>> continuation);

    /** Takes the user uid off the seat seatIndex (the seat menu's kick off the seat). */
    Object kickSeat(long roomId, long seatIndex, long uid, Continuation<? super ResponseResult<SeatList>> continuation);

    /** Asks the room's owner or admins for the seat seatIndex (a room whose seats are taken on application). */
    Object applyEnterSeat(long roomId, long seatIndex, Continuation<? super ResponseResult<? extends Object>> continuation);

    /**
     * Takes no seatIndex, although applyEnterSeat names one.
     */
    Object cancelApplyEnterSeat(long roomId, Continuation<? super ResponseResult<? extends Object>> continuation);

    /** Whether the user's application for a seat is still waiting. */
    Object getApplyEnterSeatStatus(long roomId, Continuation<? super ResponseResult<Boolean>> continuation);

    Object rejectSeatInvitation(long roomId, long seatIndex, Continuation<? super ResponseResult<? extends Object>> continuation);
}
