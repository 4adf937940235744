/*
 * Groups the room-follow overloads of RelationServiceV1 with the call and query service methods.
 * Each request becomes a new call object inside a cold Flow from FlowKt.flow, and the call
 * object's block runs when that Flow is collected, not when the method returns. Each method passes
 * this factory along, so a call object can reach the four public final constructor values.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

import app.proto.CallService;
import app.proto.GetIncomeGearListCall;
import app.proto.GetIncomeGearListReq;
import app.proto.HotRoomExposeRequest;
import app.proto.HotRoomGuideExposeCall;
import app.proto.ListRoomCardCall;
import app.proto.ListRoomCardReq;
import app.proto.ListRoomCategoryCall;
import app.proto.ListRoomCategoryReq;
import app.proto.QueryService;
import app.proto.UpdateIncomeGearConfTask;
import app.proto.UpdateIncomeGearConfReq;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Builds Flow objects for the room-follow, call and query services. Each method makes and
 * wraps a new call object, so no state is kept between calls.
 */
public final class RelationServiceFactory implements RelationServiceV1, CallService, QueryService {
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   /**
    * Stored once; the methods forward their own type argument rather than reading this field.
    */
   public final ConnectionType connectionType;

   public RelationServiceFactory(String firstValue, String secondValue, String thirdValue, ConnectionType connectionType) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.connectionType = connectionType;
   }

   @Override
   public Flow listRoomCategory(ListRoomCategoryReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new ListRoomCategoryCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow newCall(UnFollowRoomRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // One of three newCall overloads from RelationServiceV1, picked by request type, so an
      // UnFollowRoomRequest gives an UnFollowRoomCall.
      return FlowKt.flow(new UnFollowRoomCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow exposeHotRoom(HotRoomExposeRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // The call object is fixed by the parameter type: a HotRoomExposeRequest builds a
      // HotRoomGuideExposeCall.
      return FlowKt.flow(new HotRoomGuideExposeCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow newCall(GetRoomFansIDsReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // A GetRoomFansIDsReq gives a GetRoomFansIdsCall; collecting the same Flow twice runs this
      // one call object's block twice.
      return FlowKt.flow(new GetRoomFansIdsCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow updateIncomeGearConf(UpdateIncomeGearConfReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // The argument order matches every other method in these factories.
      return FlowKt.flow(new UpdateIncomeGearConfTask(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow newCall(FollowRoomReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // A FollowRoomReq gives a FollowRoomCall, with the int option forwarded as the fourth
      // constructor argument.
      return FlowKt.flow(new FollowRoomCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow getIncomeGearList(GetIncomeGearListReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new GetIncomeGearListCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow listRoomCard(ListRoomCardReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // Each method builds a fresh call object, so two calls to listRoomCard never share one.
      return FlowKt.flow(new ListRoomCardCall(request, this, type, option, timeout, priority, tag));
   }
}
