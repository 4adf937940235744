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
import app.proto.GetQuickReplyListReq;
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

import app.sharing.GiftCall;

/**
 * Builds GiftCall objects for the relation-number, user and privilege call services. Each method
 * makes a fresh call object, and connection type, timeout, priority and tag are all passed per
 * call.
 */
public final class RelationStreamFactory implements RelationNumService, UserService, PrivilegeCallService {
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   public final ConnectionType connectionType;

   public RelationStreamFactory(String firstValue, String secondValue, String thirdValue, ConnectionType connectionType) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.connectionType = connectionType;
   }

   @Override
   public GiftCall getShareInfo(GetShareInfoReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // The request type decides the RPC, not the method name. For example, fetchUserStats sends a
      // GetRyTokenReq and fetchUserFollowers sends an InviteSendGiftReq.
      return new GiftCall(new GetShareInfoCall(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall fetchUserCard(GetBandRelationReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new GetBandRelationCall(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall fetchUserStats(GetRyTokenReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new GetRyTokenContinuation(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall fetchUserTags(GetCallStrategyReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new GetCallStrategyCoroutine(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall fetchUserBadges(GetInLiveRoomFriendsReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new GetInLiveRoomFriendsCall(request, this, type, option, timeout, priority, tag, null));
   }

   /**
    * This overload and the GetUserRelationReq one below share a name, so Java resolves them by the
    * request's static type at compile time.
    */
   public GiftCall newCall(GetCallVideoCardReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new GetCallVideoCardCall(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall fetchUserFollowers(InviteSendGiftReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new InviteSendGiftAction(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall fetchUserFollowing(JudgeUserHaveCallReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new JudgeUserHaveCallCoroutine(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall fetchUserSettings(GetQuickReplyListReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new GetQuickReplyListCall(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall newCall(GetUserRelationReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // This is the only newCall that RelationNumService declares.
      return new GiftCall(new GetUserRelationCoroutine(request, this, type, option, timeout, priority, tag, null));
   }

   @Override
   public GiftCall fetchUserPrivacy(GetHistoryVideoUsersReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return new GiftCall(new GetHistoryVideoUsersCall(request, this, type, option, timeout, priority, tag, null));
   }
}
