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
 * Base for FakeCallDialog; attach injects through the FakeCallContext returned by P().
 */
public abstract class BaseInjectFragment6 extends BaseDialogFragment
    implements k00.b_2 {

  public h00.g_2 componentContext;
  public boolean contextReady;
  public volatile h00.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object P() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Reached only by the first thread to take componentLock while componentManager is still
          // null.
          componentManager = new h00.f_2(this);
        }
      }
    }
    return componentManager.P();
  }

  public final void initComponentContext() {
    // Once set, componentContext is never replaced, so contextReady keeps its first value.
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
    // Set before inject() runs, so a call to the other onAttach overload does not inject again.
    if (!injected) {
      injected = true;
      FakeCallContext injector = (FakeCallContext) P();
      FakeCallDialog fragment = (FakeCallDialog) this;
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
    // Holds on the first attach, or when h00.f_2.b(wrapper) is the activity now being attached.
    a0.c_2.D(
        wrapper == null
            || h00.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      FakeCallContext injector = (FakeCallContext) P();
      FakeCallDialog fragment = (FakeCallDialog) this;
      injector.inject();
    }
  }

}
