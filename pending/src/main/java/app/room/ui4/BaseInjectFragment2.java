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
 * Same pattern as BaseInjectFragment1, but injection goes through FragmentInjector.injectFragment.
 */
public abstract class BaseInjectFragment2 extends BaseDialogFragment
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
          componentManager = new h00.f_2(this);
        }
      }
    }
    return componentManager.P();
  }

  public final void initComponentContext() {
    // Built once per instance; later calls keep the first wrapper even if the host context
    // changes.
    if (componentContext == null) {
      componentContext = new h00.g_2(super.getContext(), this);
      // Taken from the host context at creation time and never recomputed.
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
    if (!injected) {
      injected = true;
      // A ClassCastException here means P() did not return a FragmentInjector.
      FragmentInjector injector = (FragmentInjector) P();
      InjectedFragment fragment = (InjectedFragment) this;
      injector.injectFragment();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new h00.g_2 per call, built from this inflater rather than from componentContext.
    return inflater.cloneInContext(new h00.g_2(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    h00.g_2 wrapper = componentContext;
    a0.c_2.D(
        wrapper == null
            || h00.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) P();
      InjectedFragment fragment = (InjectedFragment) this;
      injector.injectFragment();
    }
  }

}
