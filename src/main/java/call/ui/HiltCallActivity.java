/*
 * Hilt base activity for calls. The constructor registers a callback that injects once a context
 * is available, and generatedComponent builds the activity component on first request under
 * double-checked locking. initViews hands off to the subclass's preprepareCall, and ViewModels
 * come from Hilt's activity factory.
 */
package call.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;

public abstract class HiltCallActivity<Binding extends androidx.viewbinding.ViewBinding> extends ViewBindingActivity<Binding> implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * volatile so that the unlocked read in generatedComponent sees a fully built manager.
    */
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Read and set by CallActivityInjectCallback, so the activity is injected at most once.
    */
   public boolean injected = false;

   public HiltCallActivity() {
      // Registered in the constructor so the listener is in place before the activity's context
      // becomes available.
      this.addOnContextAvailableListener(new CallActivityInjectCallback(this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   /** Runs once the views are set: starts the call, or asks for the permissions first. */
   public abstract void preprepareCall();

   public abstract androidx.viewbinding.ViewBinding createViewBinding(android.view.ViewGroup parent);

   @Override
   @SuppressWarnings("unchecked")
   public Binding createBinding(android.view.ViewGroup parent) {
      // Unchecked cast: if createViewBinding returns a binding of another type, the
      // ClassCastException surfaces where the result is used as Binding.
      return (Binding) createViewBinding(parent);
   }

   @Override
   public void initViews() {
      preprepareCall();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
