/*
 * Hilt-wired base dialog fragment that builds its FragmentComponentManager on first use and serves
 * a wrapped context and inflater. It sends the default ViewModel factory through Hilt and, on
 * first attach, injects itself through ActivityComponentInjector. Both onAttach overloads share
 * initContextWrapper and the injected flag, so the wrapper is built once and injection happens
 * once whichever overload runs first.
 */
package app.game.casual;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import gift.BaseDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComponentFragmentAlt extends BaseDialogFragment implements GeneratedComponentManager {
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public boolean contextAttached;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field lets later calls skip the lock, and checking again inside componentLock
    // ensures only one manager is ever created when threads race.
    if (componentManager == null)
      synchronized (componentLock) {
        if (componentManager == null)
          componentManager = new FragmentComponentManager(this);
      }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper. A true value makes getContext return the wrapper even
      // when the base context is null.
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext(){
    // A null base context with the flag false returns null, the same as an unattached plain
    // fragment.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ActivityComponentInjector injector = (ActivityComponentInjector) generatedComponent();
      // fails fast if this fragment is not the expected subclass
      injector.inject();
    }
  }


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle){
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Inflation goes through a clone bound to a component-manager wrapper, so views created here
    // get that wrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an existing wrapper points to a different activity, as
    // happens when a retained fragment is reattached elsewhere.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ActivityComponentInjector injector = (ActivityComponentInjector) generatedComponent();
      // fails fast if this fragment is not the expected subclass
      injector.inject();
    }
  }
}
