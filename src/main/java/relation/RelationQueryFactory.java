/*
 * Implements three service interfaces in one object and maps each request type to its own call
 * object, wrapped in a Flow built by FlowKt.flow. Every method passes its request, this factory
 * and the per-call options to the call object's constructor. Because that Flow is cold, the call
 * object's block runs only when the caller collects the Flow, and again on each later collection.
 * The four constructor values are stored as public final fields and do not change after
 * construction.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

import app.proto.CallCancelCoroutine;
import app.proto.CallCancelReq;
import app.proto.CallEndCoroutine;
import app.proto.CallEndReq;
import app.proto.CallStartReq;
import app.proto.CallStartSuspend;
import app.proto.CallTickCall;
import app.proto.CallTickReq;
import app.proto.LiveService;
import app.proto.PaymentService;
import app.proto.SearchRoomReq;
import app.proto.SearchRoomRequest;
import app.proto.SearchUserCall;
import app.proto.SearchUserReq;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Builds Flow objects for the single relation, payment and live services, making one new call
 * object per invocation.
 */
public final class RelationQueryFactory implements RelationSingleService, PaymentService, LiveService {
   /**
    * Set only by the constructor; since each call object is handed this factory, it can reach
    * these public values.
    */
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   /**
    * Stored once, but the methods below forward their own type argument to each call object rather
    * than this field.
    */
   public final ConnectionType connectionType;

   public RelationQueryFactory(String firstValue, String secondValue, String thirdValue, ConnectionType connectionType) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.connectionType = connectionType;
   }

   @Override
   public Flow startLive(SearchRoomReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // The int option moves from the second parameter to the fourth constructor argument, after
      // type; every method below keeps this same order.
      return FlowKt.flow(new SearchRoomRequest(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow stopLive(SearchUserReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // The call built depends on the parameter type, not the method name: stopLive takes a
      // SearchUserReq and builds a SearchUserCall.
      return FlowKt.flow(new SearchUserCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow createOrder(CallEndReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new CallEndCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow cancelOrder(CallStartReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new CallStartSuspend(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchOrder(CallCancelReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new CallCancelCoroutine(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow fetchPaymentStatus(CallTickReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      return FlowKt.flow(new CallTickCall(request, this, type, option, timeout, priority, tag));
   }

   @Override
   public Flow newCall(GetFriendUIDsReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag) {
      // Implements RelationSingleService and is the only newCall here, so it is the overload
      // reached with a GetFriendUIDsReq.
      return FlowKt.flow(new FetchFriendUidsJob(request, this, type, option, timeout, priority, tag));
   }
}
