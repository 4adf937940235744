/*
 * Context-available listener that injects its owning activity the first time a context arrives,
 * through the component cast to CallActivityInjector.
 */
package call.ui;

public final class CallActivityInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
   public final HiltCallActivity owner;

   public CallActivityInjectCallback(HiltCallActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      HiltCallActivity owner = this.owner;
      // The flag is set before injecting, so a later context callback on the same activity injects
      // nothing.
      if (!owner.injected) {
         owner.injected = true;
         ((CallActivityInjector) owner.generatedComponent()).injectCallActivity();
      }

   }

}
