package call.ui;

public final class CallActivityInjectCallback implements j.b_2 {
   public final HiltCallActivity owner;

   public CallActivityInjectCallback(HiltCallActivity owner) {
      this.owner = owner;
   }

   /**
    * Shares the owner's injected flag, so repeated calls inject only once.
    */
   @Override
   public final void a() {
      HiltCallActivity owner = this.owner;
      if (!owner.injected) {
         owner.injected = true;
         ((CallActivityInjector) owner.P()).injectCallActivity();
      }

   }

}
