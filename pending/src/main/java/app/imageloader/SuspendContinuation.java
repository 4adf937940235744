/*
 * Saved state of a suspending call that waits on a Glide FutureTarget. On resume, invokeSuspend
 * stores the result and sets the top bit of stateFlags, then hands itself to a static call.
 */
package app.imageloader;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation<T> extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public com.bumptech.glide.request.FutureTarget request;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return com.google.android.gms.internal.location.c_2.m((Object)null, this);
   }

   protected SuspendContinuation() {
      super(null);
   }
}
