/*
 * Base dialog fragment wired into Hilt. It creates its FragmentComponentManager lazily, hands out
 * a context and inflater wrapped by that manager, and routes the default ViewModel factory through
 * Hilt. On first attach it injects itself through FragmentComponentInjector. Either onAttach
 * overload may run; the injected flag limits injection to one call, and initContextWrapper keeps a
 * single wrapper per fragment.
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

public abstract class ComponentFragment extends BaseDialogFragment implements GeneratedComponentManager {
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public boolean contextAttached;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager is built, and the
    // recheck under componentLock stops two threads from each creating one.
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
      // Recorded once, together with the wrapper. When true, getContext keeps returning the
      // wrapper even while the base context is null.
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext(){
    // When the base context is null and the flag is false, this behaves like a plain fragment and
    // returns null instead of wrapping nothing.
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
      FragmentComponentInjector injector = (FragmentComponentInjector) generatedComponent();
      // fails fast if this fragment is not the expected subclass
      injector.inject();
    }
  }


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle){
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater onto a component-manager wrapper, so views inflated through it see that
    // wrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to a different activity fails here with
    // IllegalStateException, because the existing wrapper belongs to the first activity.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentComponentInjector injector = (FragmentComponentInjector) generatedComponent();
      // fails fast if this fragment is not the expected subclass
      injector.inject();
    }
  }
}
