/*
 * Serves the relation-number, user and privilege call interfaces from one object, mapping each
 * request type to a fresh call object and wrapping it in a cold Flow via FlowKt.flow. The call
 * object's block runs only when a caller collects the Flow, and again on each later collection.
 * Each call object gets the request, this factory, and then type, option, timeout, priority and
 * tag, in that order.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

import app.proto.GetBandRelationCall;
import app.proto.GetBandRelationReq;
import app.proto.GetCallStrategyCoroutine;
import app.proto.GetCallStrategyReq;
import app.proto.GetCallVideoCardCall;
import app.proto.GetCallVideoCardReq;
import app.proto.GetHistoryVideoUsersCall;
import app.proto.GetHistoryVideoUsersReq;
import app.proto.GetInLiveRoomFriendsCall;
import app.proto.GetInLiveRoomFriendsReq;
import app.proto.GetQuickReplyListCall;
import app.proto.QuickReplyListRequest;
import app.proto.GetRyTokenContinuation;
import app.proto.GetRyTokenReq;
import app.proto.GetShareInfoCall;
import app.proto.GetShareInfoReq;
import app.proto.InviteSendGiftAction;
import app.proto.InviteSendGiftReq;
import app.proto.JudgeUserHaveCallCoroutine;
import app.proto.JudgeUserHaveCallReq;
import app.proto.PrivilegeCallService;
import app.proto.UserService;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Builds Flow objects for the relation-number, user and privilege call services. Each method
 * makes a fresh call object, and connection type, timeout, priority and tag are all passed per
 * call.
 */
public final class RelationStreamFactory implements RelationNumService, UserService, PrivilegeCallService {
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   /**
    * Held as a public final value; the methods use their own type argument, not this one.
    */
   public final ConnectionType connectionType;

   public RelationStreamFactory(String firstValue, String secondValue, String thirdValue, ConnectionType connectionType) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.connectionType = connectionType;
   }

   @Override
   public Flow getShareInfo(GetShareInfoReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // The call object is chosen by the request's type, so a GetShareInfoReq gives a
      // GetShareInfoCall.
      return FlowKt.flow(new GetShareInfoCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchUserCard(GetBandRelationReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // fetchUserCard takes a GetBandRelationReq and builds a GetBandRelationCall; the parameter
      // type, not the method name, picks the call.
      return FlowKt.flow(new GetBandRelationCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchUserStats(GetRyTokenReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // A GetRyTokenReq gives a GetRyTokenContinuation, and as everywhere here, a new call object
      // is made on each invocation.
      return FlowKt.flow(new GetRyTokenContinuation(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchUserTags(GetCallStrategyReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetCallStrategyCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchUserBadges(GetInLiveRoomFriendsReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetInLiveRoomFriendsCall(request, this, type, option, timeout, priority, tag));
   }

   public Flow newCall(GetCallVideoCardReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetCallVideoCardCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchUserFollowers(InviteSendGiftReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // fetchUserFollowers takes an InviteSendGiftReq and builds an InviteSendGiftAction.
      return FlowKt.flow(new InviteSendGiftAction(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchUserFollowing(JudgeUserHaveCallReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // fetchUserFollowing takes a JudgeUserHaveCallReq and builds a JudgeUserHaveCallCoroutine.
      return FlowKt.flow(new JudgeUserHaveCallCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchUserSettings(QuickReplyListRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetQuickReplyListCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow newCall(GetUserRelationReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // Implements the only method of RelationNumService: a GetUserRelationReq gives a
      // GetUserRelationCoroutine, and timeout and tag are passed through unchanged, null included.
      return FlowKt.flow(new GetUserRelationCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchUserPrivacy(GetHistoryVideoUsersReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // fetchUserPrivacy takes a GetHistoryVideoUsersReq and builds a GetHistoryVideoUsersCall.
      return FlowKt.flow(new GetHistoryVideoUsersCall(request, this, type, option, timeout, priority, tag));
   }
}
