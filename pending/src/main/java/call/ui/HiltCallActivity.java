package call.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;

/**
 * Gets its component lazily and injects once through CallActivityInjectCallback.
 */
public abstract class HiltCallActivity<Binding extends z7.a_2> extends ViewBindingActivity<Binding> implements k00.b_2 {
   public volatile h00.a_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltCallActivity() {
      // The callback is handed over in the constructor, before any lifecycle call.
      this.z(new CallActivityInjectCallback(this));
   }

   @Override
   public final Object P() {
      // Double-checked locking on the volatile field keeps a single component manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new h00.a_2(this);
            }
         }
      }

      return this.componentManager.P();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return g00.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }
}
