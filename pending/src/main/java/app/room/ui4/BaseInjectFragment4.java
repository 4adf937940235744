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
 * Component-injected dialog base whose subclasses must be ComponentInjectedDialog and whose P()
 * result must be a DialogComponentInjector.
 */
public abstract class BaseInjectFragment4 extends BaseDialogFragment
    implements k00.b_2 {

  public h00.g_2 componentContext;
  public boolean contextReady;
  public volatile h00.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object P() {
    // The unlocked read relies on componentManager being volatile; without it another thread could
    // see a partly built h00.f_2.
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
    // Only reached with a live host or contextReady set; initComponentContext builds the wrapper
    // at most once.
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
      DialogComponentInjector injector = (DialogComponentInjector) P();
      ComponentInjectedDialog fragment = (ComponentInjectedDialog) this;
      injector.injectDialogComponent();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call creates a new h00.g_2 around the inflater passed back by the superclass.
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
    // The flag flips before injection, so the second onAttach overload does nothing.
    if (!injected) {
      injected = true;
      DialogComponentInjector injector = (DialogComponentInjector) P();
      ComponentInjectedDialog fragment = (ComponentInjectedDialog) this;
      injector.injectDialogComponent();
    }
  }

}
