/*
 * Adds Hilt injection to a GameRoomView fragment through a FragmentComponentManager created on
 * first use under a lock. Each onAttach overload builds the context wrapper first. The first
 * attach then casts the component to SettingsComponent and calls injectSettings(). getContext
 * hands out the stored wrapper, onGetLayoutInflater clones the inflater around a new wrapper, and
 * getDefaultViewModelProviderFactory defers to Hilt's fragment factory.
 */
package app.room.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.GameRoomView;

/**
 * Hilt base class that injects {@link MineFragment} when it is attached.
 */
public abstract class SettingsBaseFragment<Binding extends androidx.viewbinding.ViewBinding> extends GameRoomView<Binding> implements dagger.hilt.internal.GeneratedComponentManager {

   /**
    * Lock used only for creating componentManager; later reads go through the volatile field
    * without it.
    */
   public final Object componentManagerLock = new Object();

   /**
    * Volatile so that a thread skipping the lock in generatedComponent() sees a fully built manager.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

   /**
    * Null until the first attach or getContext() call, then reused for the rest of this instance.
    */
   public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;

   /**
    * False until initializeComponentContext reads Hilt's flag; when true, getContext() still
    * returns the wrapper after the host context has gone null.
    */
   public boolean keepContextWhenDetached;

   /**
    * Set before injectSettings() runs, so injection happens once per instance, whichever overload
    * comes first, and is not retried if it throws.
    */
   public boolean injected = false;

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         // Uses super.getContext() because the overridden getContext() calls this method and would
         // recurse while componentContext is null.
         Context contextSuper = super.getContext();
         dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextSuper, this);
         this.componentContext = hiltWrapper;
         this.keepContextWhenDetached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }


   @Override
   public final Object generatedComponent() {
      // First check skips the lock once a manager exists; the second inside the lock keeps racing
      // first calls from building two.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.keepContextWhenDetached) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         SettingsComponent component = (SettingsComponent) generatedComponent();
         // Throws ClassCastException unless this instance is a MineFragment; the line above needs
         // a component implementing SettingsComponent.
         MineFragment fragment = (MineFragment) this;
         component.injectSettings();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater's context afresh, so views inflated through the clone see a
      // Hilt context tied to this fragment.
      return layoutInflaterOnGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContext;
      // On the first attach the wrapper is null and this passes; on a later attach it throws if
      // the wrapper's activity differs from the new one.
      dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         SettingsComponent component = (SettingsComponent) generatedComponent();
         MineFragment fragment = (MineFragment) this;
         component.injectSettings();
      }
   }
}
