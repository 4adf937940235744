/*
 * Dialog base whose first attach calls inject on the Injectable that generatedComponent returns. A
 * single FragmentComponentManager is created lazily under componentLock. getContext returns one
 * FragmentContextWrapper around the host context, and each inflater is cloned into a new wrapper.
 * Both onAttach overloads run the superclass attach, then wrapper creation, then the injection
 * guarded by the injected flag.
 */
package app.room.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

/**
 * Base for FakeCallDialog; attach injects through the FakeCallContext returned by generatedComponent().
 */
public abstract class BaseInjectFragment6 extends BaseDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Created once from the host context and kept after detach for the activity comparison in
   * onAttach.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Fixed at wrapper creation; getContext consults it only when the host context is null.
   */
  public boolean contextReady;
  /**
   * Volatile so the lock-free read in generatedComponent sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before inject() is called, so either overload injects at most once per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the check inside the lock stops two threads from each building a
    // manager.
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
   * Does work only while componentContext is null, so later attaches keep the first wrapper and
   * contextReady value.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Once detached, the wrapped context is only handed out when contextReady is set
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    // A null host context reaches here only with contextReady true, which means the wrapper was
    // already built.
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    // The superclass attach comes first so initComponentContext has a host context.
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // The cast requires generatedComponent() to return an Injectable.
      Injectable injector = (Injectable) generatedComponent();
      injector.inject();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call builds a fresh wrapper around the inflater from the superclass.
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Holds on the first attach, or when dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) is the activity now being attached.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // After the check, an existing wrapper belongs to this activity and is not replaced.
    initComponentContext();
    if (!injected) {
      injected = true;
      Injectable injector = (Injectable) generatedComponent();
      injector.inject();
    }
  }

}
