/*
 * Suspend lambda whose body calls setupCallFragment on the held activity and completes with Unit
 * without ever suspending. create makes a fresh instance bound to the same activity, and invoke
 * builds one and runs its body at once.
 */
package call.ui;

import com.dalrarel.live.call.ui.CallActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CallActivityCloseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final CallActivity activity;

   public CallActivityCloseCoroutine(CallActivity activity, kotlin.coroutines.Continuation<? super CallActivityCloseCoroutine> completion) {
      // Arity 2 matches the Function2 this lambda implements.
      super(2, (kotlin.coroutines.Continuation) completion);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Each start gets its own instance, so no continuation state is shared between launches.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CallActivityCloseCoroutine(this.activity, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CallActivityCloseCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, this rethrows it and setupCallFragment does
      // not run.
      kotlin.ResultKt.throwOnFailure(result);
      int value = CallActivity.DEFAULT_VALUE;
      CallActivity activity = this.activity;
      activity.setupCallFragment();
      return kotlin.Unit.INSTANCE;
   }
}
