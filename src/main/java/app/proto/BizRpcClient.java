/*
 * Implements LiveRpcService for room, seat and mic operations. Each method maps one-to-one onto a
 * call object and returns that object wrapped by FlowKt.flow. The call object is constructed
 * immediately, but the flow is cold: its body runs only when a caller collects it, and every later
 * collection runs the same instance again. getRoomByUid is wired differently: it wraps its task in
 * a lambda that forwards the collector and continuation to task.invoke. The four public fields are
 * set once in the constructor, and no method here reads them.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * RPC-клиент {@link LiveRpcService}: каждый метод оборачивает запрос
 * в объект вызова и возвращает его в {@link Flow}.
 **/
public final class BizRpcClient implements LiveRpcService {
  /**
   * Public and final, but no method here reads it. Call objects receive the whole client rather
   * than single fields.
   */
  public final String address;

  public final String serviceName;

  public final String methodName;

  /**
   * The methods do not consult this. Each forwards the per-call requestConnectionType, even when
   * that argument is null.
   */
  public final ConnectionType connectionType;

  /**
   * Stores the arguments as given, with no null or format checks.
   */
  public BizRpcClient(String address, String serviceName, String methodName,
      ConnectionType connectionType) {
    this.address = address;

    this.serviceName = serviceName;

    this.methodName = methodName;

    this.connectionType = connectionType;
  }

  /**
   * Every method has the same shape. It builds a call object from the request, this client,
   * requestConnectionType, maxApproximateRetry, timeoutMillis, priority and tag, then wraps it in
   * a Flow. The call constructors take the connection type before the retry count, the reverse
   * of this method's parameter order. The two have different types, so a swap does not compile.
   */
  @Override
  public final Flow openMic(OpenMicReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // timeoutMillis is a boxed Long and is forwarded unchanged, so a null timeout reaches the call object as is.
    return FlowKt.flow(new app.proto.OpenMicCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * Like openMic, builds KickSeatCall eagerly. If a caller discards the flow without collecting
   * it, the request never starts.
   */
  @Override
  public final Flow kickSeat(KickSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.KickSeatCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * A read that goes through GetRoomCustomTagCall. Collecting the flow twice runs the same call
   * object twice, so any state it keeps is shared between runs.
   */
  @Override
  public final Flow getRoomCustomTag(RoomCustomTagRequest request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.GetRoomCustomTagCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * Builds ModifyRoomCustomTagCall from the arguments unchanged. The client adds no defaults, so
   * retry, timeout and priority come entirely from the caller.
   */
  @Override
  public final Flow modifyRoomCustomTag(ModifyRoomCustomTagReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.ModifyRoomCustomTagCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * leave maps to LeaveRoomCall, which acts on the room. leaveSeat, further down, is the
   * seat-level counterpart.
   */
  @Override
  public final Flow leave(LeaveRequest request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.LeaveRoomCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * destroy builds DestroyRoomCall. As everywhere in this class, nothing is sent until the flow is
   * collected.
   */
  @Override
  public final Flow destroy(DestroyRoomReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.DestroyRoomCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * Builds GetApplyEnterSeatStatusCall. The apply, approve and cancel methods below each build
   * their own call type.
   */
  @Override
  public final Flow getApplyEnterSeatStatus(GetApplyEnterSeatStatusReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.GetApplyEnterSeatStatusCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * Builds UnlockSeatCall. Its counterpart lockSeat uses a separate type, LockSeatRequest, so the
   * two can be changed independently.
   */
  @Override
  public final Flow unlockSeat(UnlockSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.UnlockSeatCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * acceptSeatInvitation builds AcceptSeatInvitationRequest. rejectSeatInvitation uses a different
   * type, RejectSeatInvitationCoroutine.
   */
  @Override
  public final Flow acceptSeatInvitation(AcceptSeatInvitationReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.AcceptSeatInvitationRequest(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * Unlike the other methods, this keeps the task in a local and wraps it in a lambda instead of
   * passing it to FlowKt.flow directly.
   */
  @Override
  public final Flow getRoomByUid(GetRoomByUidReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Created once, when getRoomByUid is called. The lambda captures this single instance, so
    // repeated collections reuse it, as in the other methods.
    GetRoomByUidTask task = new GetRoomByUidTask(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag);
    // The lambda passes the flow's collector and continuation to task.invoke. The cast fixes the
    // collector's static type for that call, and invoke's result, which may be the coroutine
    // suspension marker, goes back to the flow machinery.
    return FlowKt.flow((collector, continuation) -> task.invoke((kotlinx.coroutines.flow.FlowCollector) collector, continuation));
  }

  @Override
  public final Flow lockSeat(LockSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds LockSeatRequest with the shared argument order.
    return FlowKt.flow(new app.proto.LockSeatRequest(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow changeSeat(ChangeSeatPermReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Takes a ChangeSeatPermReq and builds ChangeSeatPermCall, so this is the seat-permission
    // change. The room-level one is changeRoomPerm.
    return FlowKt.flow(new app.proto.ChangeSeatPermCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow reenter(ReenterRoomRequest request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // reenter builds ReenterRoomCall, which is separate from the EnterLiveRoomAction that
    // enterRoom uses.
    return FlowKt.flow(new app.proto.ReenterRoomCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow setRoomBackground(SetRoomBackgroundReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds SetRoomBackgroundCall. Each room-attribute setter here (background, name, intro,
    // cover) has its own call type.
    return FlowKt.flow(new app.proto.SetRoomBackgroundCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow removeRoomAdmin(RemoveRoomAdminReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds RemoveRoomAdminCall, the inverse of setRoomAdmin's SetRoomAdminCall.
    return FlowKt.flow(new app.proto.RemoveRoomAdminCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow createRoom(CreateRoomReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds CreateRoomCall. The room is not created until the returned flow is collected.
    return FlowKt.flow(new app.proto.CreateRoomCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow applyEnterSeat(ApplyEnterSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds ApplyEnterSeatCoroutine. The applicant list is fetched separately through
    // applyEnterSeatUserList.
    return FlowKt.flow(new app.proto.ApplyEnterSeatCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow setRoomName(SetRoomNameReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds SetRoomNameCall. The name travels only inside the request object, which is forwarded
    // unchanged.
    return FlowKt.flow(new app.proto.SetRoomNameCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow kickOff(KickOffReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // kickOff builds KickOffRequest, which is distinct from kickSeat's KickSeatCall.
    return FlowKt.flow(new app.proto.KickOffRequest(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow listOnlineUser(ListOnlineUserReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds ListOnlineUserRequest. Paging or filtering, if any, lives in the request object.
    return FlowKt.flow(new app.proto.ListOnlineUserRequest(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow getRtmToken(RefreshRtmTokenReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // getRtmToken builds RtmTokenRefresher, whose name differs from the method name. Its
    // arguments are the same as in the other methods.
    return FlowKt.flow(new app.proto.RtmTokenRefresher(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow changeRoomPerm(ChangeRoomPermReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds ChangeRoomPermCoroutine, the room-wide counterpart of changeSeat.
    return FlowKt.flow(new app.proto.ChangeRoomPermCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow approveApplyEnterSeat(ApproveApplyEnterSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds ApproveApplyEnterSeatCoroutine. It takes the same retry and timeout arguments as the
    // apply it answers.
    return FlowKt.flow(new app.proto.ApproveApplyEnterSeatCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow cancelApplyEnterSeat(CancelApplyEnterSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds CancelApplyEnterSeatCall, the withdrawal counterpart of applyEnterSeat.
    return FlowKt.flow(new app.proto.CancelApplyEnterSeatCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow setRoomAdmin(SetRoomAdminReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds SetRoomAdminCall. Listing current admins goes through listRoomAdmin.
    return FlowKt.flow(new app.proto.SetRoomAdminCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow deleteRoomCustomTag(DeleteRoomCustomTagReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds DeleteRoomCustomTagCall, completing the get, modify and delete set for custom tags.
    return FlowKt.flow(new app.proto.DeleteRoomCustomTagCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow enterSeat(EnterSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds EnterSeatCoroutine. Entering the room itself is the separate enterRoom method.
    return FlowKt.flow(new app.proto.EnterSeatCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow listRoomAdmin(ListRoomAdminRequest request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds ListRoomAdminCall from a ListRoomAdminRequest.
    return FlowKt.flow(new app.proto.ListRoomAdminCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow pickSeat(PickSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds PickSeatCall. Like every method here, it does not validate the request before
    // wrapping it.
    return FlowKt.flow(new app.proto.PickSeatCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow setRoomIntro(SetRoomIntroReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds SetRoomIntroCoroutine for the room intro setter.
    return FlowKt.flow(new app.proto.SetRoomIntroCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow changeRoomMode(ChangeRoomModeReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds ChangeRoomModeCall.
    return FlowKt.flow(new app.proto.ChangeRoomModeCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow rejectSeatInvitation(RejectSeatInvitationReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds RejectSeatInvitationCoroutine, paired with acceptSeatInvitation.
    return FlowKt.flow(new app.proto.RejectSeatInvitationCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow muteSeat(MuteSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds MuteSeatRequest. unmuteSeat uses UnmuteSeatCall, so the two directions are separate
    // types.
    return FlowKt.flow(new app.proto.MuteSeatRequest(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow enterRoom(EnterRoomReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // enterRoom builds EnterLiveRoomAction, whose name does not follow the method name.
    return FlowKt.flow(new app.proto.EnterLiveRoomAction(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow changeSeatScoreSwitch(ChangeSeatScoreSwitchReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds ChangeSeatScoreSwitchCall from the caller's options.
    return FlowKt.flow(new app.proto.ChangeSeatScoreSwitchCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow setRoomCover(SetRoomCoverReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds SetRoomCoverRequest, the last of the room-attribute setters.
    return FlowKt.flow(new app.proto.SetRoomCoverRequest(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  /**
   * The return type is the raw Flow. The type argument inferred by the diamond is lost to
   * callers, so response types get no compile-time check.
   */
  @Override
  public final Flow getRoomState(GetRoomStateReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    return FlowKt.flow(new app.proto.GetRoomStateCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow applyEnterSeatUserList(ApplyEnterSeatUserListReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds ApplyEnterSeatUserListCoroutine, which lists the pending seat applicants.
    return FlowKt.flow(new app.proto.ApplyEnterSeatUserListCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow leaveSeat(LeaveSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds LeaveSeatRequest, which acts on a seat rather than the room.
    return FlowKt.flow(new app.proto.LeaveSeatRequest(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow refreshRtcToken(RefreshRtcTokenReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds RefreshRtcTokenCoroutine. The RTM token goes through getRtmToken instead.
    return FlowKt.flow(new app.proto.RefreshRtcTokenCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow myRoom(MyRoomReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // myRoom builds RequestMyRoom. myManageRooms is a separate call with its own type.
    return FlowKt.flow(new app.proto.RequestMyRoom(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow unmuteSeat(UnmuteSeatReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds UnmuteSeatCall.
    return FlowKt.flow(new app.proto.UnmuteSeatCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow myManageRooms(MyManageRoomsReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds MyManageRoomsCoroutine.
    return FlowKt.flow(new app.proto.MyManageRoomsCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow closeMic(CloseMicReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds CloseMicCall, paired with openMic's OpenMicCoroutine.
    return FlowKt.flow(new app.proto.CloseMicCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow sudGameLike(SudGameLikeReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Builds SudGameLikeCall.
    return FlowKt.flow(new app.proto.SudGameLikeCall(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));
  }

  @Override
  public final Flow getCarousel(GetCarouselReq request, int maxApproximateRetry,
      ConnectionType requestConnectionType, Long timeoutMillis,
      Priority priority, String tag) {
    // Last method in the class. It builds GetCarouselCoroutine the same way and returns the cold
    // flow.
    return FlowKt.flow(new app.proto.GetCarouselCoroutine(request, this, requestConnectionType, maxApproximateRetry, timeoutMillis, priority, tag));

  }
}
