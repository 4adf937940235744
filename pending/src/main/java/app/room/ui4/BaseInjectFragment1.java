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
 * Dialog fragment base that builds its component manager lazily and returns an h00.g_2 from
 * getContext in place of the host context.
 */
public abstract class BaseInjectFragment1 extends BaseDialogFragment
    implements k00.b_2 {

  public h00.g_2 componentContext;
  public boolean contextReady;
  public volatile h00.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object P() {
    // componentManager is volatile, so this unlocked check sees a fully built instance; the check
    // under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new h00.f_2(this);
        }
      }
    }
    return componentManager.P();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new h00.g_2(super.getContext(), this);
      contextReady = e00.a_2.a(super.getContext());
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Once detached, the wrapped context is only handed out when contextReady is set
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g00.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initComponentContext();
    // Set before injecting, so whichever onAttach overload runs second skips injection.
    if (!injected) {
      injected = true;
      ComponentInjectable injector = (ComponentInjectable) P();
      ComponentInjectedFragment fragment = (ComponentInjectedFragment) this;
      injector.inject();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h00.g_2(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    h00.g_2 wrapper = componentContext;
    // The condition holds when no wrapper exists yet or when h00.f_2.b(wrapper) is this same
    // activity.
    a0.c_2.D(
        wrapper == null
            || h00.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ComponentInjectable injector = (ComponentInjectable) P();
      ComponentInjectedFragment fragment = (ComponentInjectedFragment) this;
      injector.inject();
    }
  }

}
