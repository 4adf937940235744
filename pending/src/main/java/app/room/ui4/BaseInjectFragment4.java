/*
 * Dialog base that creates one FragmentComponentManager on demand, wraps the host context in a
 * FragmentContextWrapper for getContext and for layout inflation, and runs member injection on the
 * first attach. generatedComponent builds the manager under componentLock and then asks it for the
 * component. initComponentContext fills componentContext and contextReady together, once. Both
 * onAttach overloads follow the same order: call the superclass, make sure the wrapper exists,
 * then inject if the injected flag is still false. The view-model factory is whatever
 * DefaultViewModelFactories builds from this fragment and the superclass default.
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
 * Component-injected dialog base whose subclasses must be ComponentInjectedDialog and whose generatedComponent()
 * result must be a DialogComponentInjector.
 */
public abstract class BaseInjectFragment4 extends BaseDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Created once by initComponentContext and never cleared here, so it survives a detach; the
   * Activity overload of onAttach compares its activity with the newly attached one.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Set in the same step as componentContext from
   * FragmentGetContextFix.isFragmentGetContextFixDisabled, using the context present at that
   * moment; getContext reads it only when the host context is gone.
   */
  public boolean contextReady;
  /**
   * Built at most once by generatedComponent; every later call reuses it.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards both onAttach overloads, so the injector runs at most once for this instance, even
   * across detach and a later reattach.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The unlocked read relies on componentManager being volatile; without it another thread could
    // see a partly built dagger.hilt.android.internal.managers.FragmentComponentManager.
    if (componentManager == null) {
      // The second null check inside the lock means two threads that both saw null still construct
      // only one manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Idempotent: only the first call, while componentContext is null, builds the wrapper; a later
   * call does nothing even after a reattach.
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
    // With a null host context this line is reached only when contextReady is true, and only
    // initComponentContext sets it, so the wrapper already exists and none is built from a null
    // context.
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the superclass factory to
    // DefaultViewModelFactories.getFragmentFactory and returns its result unchanged.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    // The superclass attach must run first so that super.getContext() is non-null when
    // initComponentContext builds the wrapper.
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      // The flag is set before the cast and the call, so if either throws, injection is not tried
      // again on a later attach.
      injected = true;
      DialogComponentInjector injector = (DialogComponentInjector) generatedComponent();
      ComponentInjectedDialog fragment = (ComponentInjectedDialog) this;
      injector.injectDialogComponent();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call creates a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper around the inflater passed back by the superclass.
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Example: attached to activity A, detached, then attached to activity B; componentContext
    // still wraps A, findActivity returns A, A differs from B, and the check fails with the
    // retained-fragment message.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // After a passing check, any existing wrapper already belongs to this activity and is kept as
    // it is.
    initComponentContext();
    if (!injected) {
      injected = true;
      DialogComponentInjector injector = (DialogComponentInjector) generatedComponent();
      ComponentInjectedDialog fragment = (ComponentInjectedDialog) this;
      injector.injectDialogComponent();
    }
  }

}
