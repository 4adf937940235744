/*
 * Dialog base for RoomOnlineListFragment that injects through DialogInjectable.injectDialog on the
 * first attach. generatedComponent creates the FragmentComponentManager once and asks it for the
 * component. initComponentContext wraps the host context once, getContext returns that wrapper,
 * and onGetLayoutInflater clones each inflater into a fresh wrapper. Both onAttach overloads call
 * the superclass, ensure the wrapper exists and inject only while the injected flag is false.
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
 * Subclasses must be RoomOnlineListFragment, since both onAttach overloads cast this to it.
 */
public abstract class BaseInjectFragment3 extends BaseDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Built on first need from super.getContext() and never reset here, so it keeps the first host
   * context.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Fixed on the first initComponentContext call; getContext uses it only after the host context
   * is gone.
   */
  public boolean contextReady;
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads so injectDialog runs at most once per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: volatile read first, then a second null check under componentLock
    // so only one dagger.hilt.android.internal.managers.FragmentComponentManager is built.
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
   * Only the first call with componentContext null does any work; it needs an attached fragment so
   * the host context is non-null.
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
    // Reaching this line with a null host context requires contextReady to be true, and that only
    // follows a completed initComponentContext.
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns whatever dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory makes of this fragment and the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    // Must come before initComponentContext so that super.getContext() is available.
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // The cast requires generatedComponent() to return a DialogInjectable.
      DialogInjectable injector = (DialogInjectable) generatedComponent();
      // Throws unless the concrete class is a RoomOnlineListFragment.
      RoomOnlineListFragment fragment = (RoomOnlineListFragment) this;
      injector.injectDialog();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater given by the superclass; componentContext is not reused here.
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Passes false when a wrapper exists and dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) is a different activity from this
    // one.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Once the check passes, a wrapper that already exists belongs to this activity and is left as
    // is.
    initComponentContext();
    if (!injected) {
      injected = true;
      DialogInjectable injector = (DialogInjectable) generatedComponent();
      RoomOnlineListFragment fragment = (RoomOnlineListFragment) this;
      injector.injectDialog();
    }
  }

}
