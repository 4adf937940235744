/*
 * Dialog base tied to RoomMoreFragment: on the first attach it casts this instance to
 * RoomMoreFragment and calls injectFragment on the FragmentInjector that generatedComponent
 * returns. The component manager is built lazily under a lock. getContext and layout inflation
 * hand out FragmentContextWrapper instances built from the host context and this fragment. Attach
 * always runs the superclass attach, then wrapper creation, then the one-time injection.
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
import app.avatar.FragmentInjector;

/**
 * Subclasses must be RoomMoreFragment, because both onAttach overloads cast this to that class.
 */
public abstract class BaseInjectFragment2 extends BaseDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * One wrapper for the life of the fragment, returned by getContext; onGetLayoutInflater builds
   * its own wrappers instead.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Read by getContext only when the host context is null.
   */
  public boolean contextReady;
  /**
   * Volatile so that the lock-free read in generatedComponent sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Builds the manager with double-checked locking on componentLock and returns the component it
   * produces.
   */
  @Override
  public final Object generatedComponent() {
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
   * Creates componentContext and reads contextReady once; later calls do nothing, even after a new
   * attach.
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
    // A null host context gets this far only when contextReady is true, which only happens after
    // the wrapper exists.
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The result comes from DefaultViewModelFactories, which receives this fragment and the
    // superclass default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    // The superclass attach runs first so initComponentContext has a host context to wrap.
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      // The flag is set before injecting, so injection is tried once per instance.
      injected = true;
      // A ClassCastException here means generatedComponent() did not return a FragmentInjector.
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // Throws unless the concrete class is a RoomMoreFragment.
      RoomMoreFragment fragment = (RoomMoreFragment) this;
      injector.injectFragment();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper per call, built from this inflater rather than from componentContext.
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Example: first attach to activity A leaves a wrapper around A; attaching later to activity B
    // makes findActivity return A, which is not B, so the check fails.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      RoomMoreFragment fragment = (RoomMoreFragment) this;
      injector.injectFragment();
    }
  }

}
