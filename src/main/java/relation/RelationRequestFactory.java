/*
 * Maps each request type of four service interfaces to its own call object and returns it wrapped
 * in a Flow built by FlowKt.flow. Because that Flow is cold, the call object's block runs only
 * when the Flow is collected, and once more on each further collection of the same Flow. The three
 * newCall overloads share a name and are told apart only by their request type at compile time.
 * The constructor fills four public final fields that no method here changes, and each call object
 * gets this factory as its second argument.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

import app.proto.BatchGetUserClientStatusCall;
import app.proto.BatchGetUserClientStatusReq;
import app.proto.BatchGetUserIdentityCall;
import app.proto.BatchGetUserIdentityReq;
import app.proto.BlockUserReq;
import app.proto.BlockUserRequest;
import app.proto.CheckBlackWordContinuation;
import app.proto.CheckBlackWordReq;
import app.proto.ContentService;
import app.proto.FetchDataCenterInfo;
import app.proto.GetBlockInfoCall;
import app.proto.GetBlockInfoReq;
import app.proto.GetDataCenterInfoReq;
import app.proto.GetLookingForListRequest;
import app.proto.GetUserIdentityCoroutine;
import app.proto.GetUserIdentityReq;
import app.proto.GetUserInfoCall2;
import app.proto.GetUserInfoReq;
import app.proto.ListRoomModesByCategoryCall;
import app.proto.ListRoomModesByCategoryReq;
import app.proto.LookingForListReq;
import app.proto.SingleCallService;
import app.proto.UnBlockUserCall;
import app.proto.UnBlockUserReq;
import app.proto.UpdateUserInfoReq;
import app.proto.UpdateUserInfoRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import privilege.ListCategoryReq;
import privilege.ConfigService;
import privilege.ListCategoryCoroutine;
import privilege.ListResourceCoroutine;
import privilege.ListResourceReq;

/**
 * Builds one Flow per RPC for the relation, content, single-call and config services. Every
 * method wraps a newly made call object, so no call object is shared between two invocations.
 */
public final class RelationRequestFactory implements RelationServiceV2, ContentService, SingleCallService, ConfigService {
   /**
    * Stored exactly as given, null included; nothing in this class checks these values.
    */
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   /**
    * Set once; each method forwards its own type argument instead of this field.
    */
   public final ConnectionType connectionType;

   public RelationRequestFactory(String firstValue, String secondValue, String thirdValue, ConnectionType connectionType) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.connectionType = connectionType;
   }

   @Override
   public Flow fetchArticle(CheckBlackWordReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // Method names here need not match the request: fetchArticle takes a CheckBlackWordReq and
      // builds a CheckBlackWordContinuation.
      return FlowKt.flow(new CheckBlackWordContinuation(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow newCall(FollowUidsRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // Chosen by the static type FollowUidsRequest; a bare null literal as the request would not
      // compile, since three newCall overloads take different request types.
      return FlowKt.flow(new GetFollowUidsCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow listRoomModesByCategory(ListRoomModesByCategoryReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new ListRoomModesByCategoryCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow newCall(CheckIsFollowReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // Overload for CheckIsFollowReq, building a CheckIsFollowCall; like the other two newCall
      // overloads, it comes from RelationServiceV2.
      return FlowKt.flow(new CheckIsFollowCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchGallery(UnBlockUserReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // The call is fixed by the parameter, so an UnBlockUserReq always gives an UnBlockUserCall.
      return FlowKt.flow(new UnBlockUserCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow pullData(ListCategoryReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // ListCategoryReq and ListCategoryCoroutine come from the privilege package, unlike the
      // app.proto types used by most other methods here.
      return FlowKt.flow(new ListCategoryCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchVideo(GetBlockInfoReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetBlockInfoCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchAudio(LookingForListReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetLookingForListRequest(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchImage(GetDataCenterInfoReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new FetchDataCenterInfo(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchTopic(GetUserInfoReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetUserInfoCall2(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchTag(UpdateUserInfoReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // fetchTag takes an UpdateUserInfoReq and wraps an UpdateUserInfoRequest call object.
      return FlowKt.flow(new UpdateUserInfoRequest(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchCollection(GetUserIdentityReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetUserIdentityCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow pushData(ListResourceReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // pushData pairs with ListResourceReq, which also comes from the privilege package.
      return FlowKt.flow(new ListResourceCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchPost(BatchGetUserClientStatusReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new BatchGetUserClientStatusCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchReply(BatchGetUserIdentityReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new BatchGetUserIdentityCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow newCall(FansUidsRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // Third newCall overload, in which a FansUidsRequest builds a GetFansIdsCoroutine.
      return FlowKt.flow(new GetFansIdsCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchDraft(BlockUserReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // fetchDraft takes a BlockUserReq and uses the same argument order as every method above:
      // request, this, type, option, timeout, priority, tag.
      return FlowKt.flow(new BlockUserRequest(request, this, type, option, timeout, priority, tag));
   }
}
