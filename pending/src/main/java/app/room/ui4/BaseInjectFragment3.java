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
 * Base for RoomOnlineListFragment; the cast during attach fails for any other subclass.
 */
public abstract class BaseInjectFragment3 extends BaseDialogFragment
    implements k00.b_2 {

  public h00.g_2 componentContext;
  public boolean contextReady;
  public volatile h00.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object P() {
    // Double-checked creation: volatile read first, then a second null check under componentLock
    // so only one h00.f_2 is built.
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
    // Returns whatever g00.a_2.b makes of this fragment and the default factory.
    return g00.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initComponentContext();
    // Both onAttach overloads may run; the flag keeps injectDialog to a single call per instance.
    if (!injected) {
      injected = true;
      DialogInjectable injector = (DialogInjectable) P();
      RoomOnlineListFragment fragment = (RoomOnlineListFragment) this;
      injector.injectDialog();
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
    // Passes false when a wrapper exists and h00.f_2.b(wrapper) is a different activity from this
    // one.
    a0.c_2.D(
        wrapper == null
            || h00.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      DialogInjectable injector = (DialogInjectable) P();
      RoomOnlineListFragment fragment = (RoomOnlineListFragment) this;
      injector.injectDialog();
    }
  }

}
