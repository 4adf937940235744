/*
 * Base for view-hosting fragments that create their dependency-injection component lazily and
 * inject themselves once on attach. Each onAttach overload calls ensureComponent to build the
 * context wrapper. While injected is false, it casts generatedComponent() to ViewEntryPoint and
 * calls injectView. getContext and onGetLayoutInflater return wrappers instead of the host
 * context, and ViewModel creation goes through the library's fragment factory.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltViewFragment extends OnboardingStepFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile for the double-checked creation in generatedComponent, which is guarded by
   * componentLock.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Ensures injectView runs at most once per instance; nothing resets it.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper component;
  /**
   * Recorded from a library flag when the wrapper is made. When true, getContext keeps returning
   * the wrapper without a host context.
   */
  public boolean hasParentContext;

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is null, and the inner check keeps concurrent first
    // calls to a single creation.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Private here, so only this class's own methods can trigger wrapper creation; it runs once.
   */
  private void ensureComponent() {
    if (component == null) {
      component = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the flag was recorded as true.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureComponent();
    return component;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponent();
    if (!injected) {
      injected = true;
      ViewEntryPoint entryPoint = (ViewEntryPoint) generatedComponent();
      entryPoint.injectView();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle b) {
    LayoutInflater inflater = super.onGetLayoutInflater(b);
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = component;
    // Holds on first attach, or when dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity of the existing wrapper is this activity.
    boolean contextMatches = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
    // Fails with IllegalStateException when attached again to a different activity, since the
    // wrapper still refers to the first one.
    dagger.hilt.internal.Preconditions.checkState(
        contextMatches,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponent();
    if (!injected) {
      injected = true;
      ViewEntryPoint entryPoint = (ViewEntryPoint) generatedComponent();
      entryPoint.injectView();
    }
  }
}
