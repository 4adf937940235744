package call.ui;

import com.dalrarel.live.call.ui.CallActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Calls setupCallFragment on the held activity and completes straight away; it never suspends.
 */
public final class CallActivityCloseCoroutine extends y10.i_2 implements g20.p_2 {
   public final CallActivity activity;

   public CallActivityCloseCoroutine(CallActivity activity, w10.d_2<? super CallActivityCloseCoroutine> completion) {
      super(2, (w10.d_2) completion);
      this.activity = activity;
   }

   @Override
   public final w10.d_2<t10.n_2> create(Object value, w10.d_2<?> completion) {
      // Each create builds a new instance bound to the same activity.
      return (w10.d_2<t10.n_2>) (w10.d_2) new CallActivityCloseCoroutine(this.activity, (w10.d_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke creates a new instance and runs it at once with the unit result.
      return ((CallActivityCloseCoroutine) (Object) this.create((r20.e0_2) scope, (w10.d_2) completion)).invokeSuspend(t10.n_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      a0.c_2.i0(result);
      int value = CallActivity.DEFAULT_VALUE;
      CallActivity activity = this.activity;
      activity.setupCallFragment();
      return t10.n_2.a;
   }
}
