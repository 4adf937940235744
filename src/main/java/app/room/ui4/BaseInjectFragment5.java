/*
 * Dialog base whose first attach calls onFragmentReady on the FragmentReadyListener that
 * generatedComponent returns. The FragmentComponentManager is created lazily with double-checked
 * locking. getContext returns one FragmentContextWrapper built from the host context, and
 * onGetLayoutInflater clones each inflater into a new wrapper. Both onAttach overloads run the
 * superclass first, then build the wrapper, then make the one-time call.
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
 * Base for RoomUserCardFragment; attach calls onFragmentReady on the FragmentReadyListener
 * returned by generatedComponent().
 */
public abstract class BaseInjectFragment5 extends BaseDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Kept after detach; the Activity onAttach overload compares its activity with the new activity.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Assigned together with componentContext and not changed afterwards.
   */
  public boolean contextReady;
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  /**
   * Guards only the creation of componentManager.
   */
  public final Object componentLock = new Object();
  /**
   * Set before onFragmentReady, so the call happens at most once per instance across both
   * overloads.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists; the check inside the lock keeps
    // it to a single manager.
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
   * Idempotent after the first call; the wrapper and contextReady keep their first values.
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
    // A null host context only gets here when contextReady is true, and by then the wrapper
    // already exists.
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns what DefaultViewModelFactories builds from this fragment and the superclass default
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    // The superclass attach runs first so initComponentContext finds a host context.
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // The cast requires generatedComponent() to return a FragmentReadyListener.
      FragmentReadyListener injector = (FragmentReadyListener) generatedComponent();
      // Throws unless the concrete class is a RoomUserCardFragment.
      RoomUserCardFragment fragment = (RoomUserCardFragment) this;
      injector.onFragmentReady();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper around the inflater on every call instead of using componentContext.
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Passes true on first attach, when componentContext is still null, or when dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)
    // matches the activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // After a passing check, an existing wrapper is for this same activity and is kept.
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentReadyListener injector = (FragmentReadyListener) generatedComponent();
      RoomUserCardFragment fragment = (RoomUserCardFragment) this;
      injector.onFragmentReady();
    }
  }

}
