/*
 * Hilt base for video-call fragments. Attaching wraps the host context, builds the fragment
 * component when first asked and injects through VideoCallInjector once. getContext and the cloned
 * layout inflater return that wrapper, so views inflated here resolve through the component.
 * ViewModels come from Hilt's factory around the default one.
 */
package call.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.GameRoomView;

/**
 * Builds a component for each fragment and injects it once; the result of generatedComponent() must implement
 * VideoCallInjector, or the cast fails.
 */
public abstract class CallVideoFragment<Binding extends androidx.viewbinding.ViewBinding> extends GameRoomView<Binding> implements dagger.hilt.internal.GeneratedComponentManager {
   public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
   public final Object componentLock = new Object();
   public boolean disableContextWrapper;
   /**
    * volatile so that readers taking the unlocked path in generatedComponent see a completely
    * built manager.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentSupplier;
   public boolean injected = false;

   /**
    * Only the first call creates the wrapper and reads the flag. Later calls do nothing.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.disableContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Two checks, one outside and one inside the lock, keep creation to a single manager without
      // locking on every call.
      if (this.componentSupplier == null) {
         synchronized (this.componentLock) {
            if (this.componentSupplier == null) {
               this.componentSupplier = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.componentSupplier.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no host context and the flag false, this returns null. Otherwise the wrapper is
      // created if missing and returned instead of the raw context.
      if (super.getContext() == null && !this.disableContextWrapper) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      // The flag goes up before injecting, so when both onAttach overloads run for one attach only
      // the first injects.
      if (!this.injected) {
         this.injected = true;
         ((VideoCallInjector) this.generatedComponent()).injectVideoCall();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
      // The first attach passes because no wrapper exists yet. Attaching again to another activity
      // throws IllegalStateException.
      dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         ((VideoCallInjector) this.generatedComponent()).injectVideoCall();
      }

   }
}
