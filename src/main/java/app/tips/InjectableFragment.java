/*
 * Dialog-fragment base that hosts a Hilt fragment component. It wraps the host context so that
 * lookups reach the component, injects the fragment once on its first attach, and routes
 * view-model creation and layout inflation through Hilt. The component manager is created lazily
 * under a lock, and the context wrapper is built once and then reused. Attaching to a second,
 * different activity is rejected, because the wrapper and the injected graph belong to the first.
 */
package app.tips;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.di.fragment.FragmentInjector;
import gift.BaseDialogFragment;

public abstract class InjectableFragment extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
   public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean contextReady;
   /**
    * Volatile so that the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Checked again inside the lock so that two threads racing past the outer null check
            // still create only one manager.
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no host context and the context flag unset, this returns null, as for a detached
      // fragment; otherwise it builds the wrapper if missing and returns it.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

    @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory with Hilt's, so view models declared for injection come from the
      // component and other view models fall back to the default factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context baseContext = super.getContext();
         this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
         // Records Hilt's get-context flag for the host context; when the flag is true, getContext
         // keeps returning the wrapper even after the host context is gone.
         this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      // Both onAttach overloads share this flag, so injection runs once, whichever overload the
      // framework calls first.
      if (!this.injected) {
         this.injected = true;
         FragmentInjector component = (FragmentInjector) this.generatedComponent();
         TipsFragment fragment = (TipsFragment) this;
         component.inject();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // This passes when no wrapper has been built yet or when the wrapper's activity is this same
      // activity; a different activity makes checkState throw IllegalStateException with the
      // message below.
      if (this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector component = (FragmentInjector) this.generatedComponent();
         TipsFragment fragment = (TipsFragment) this;
         component.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater over a Hilt context wrapper so that views inflated for this fragment
      // see the fragment's component.
      inflater = inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
      return inflater;
   }
}
