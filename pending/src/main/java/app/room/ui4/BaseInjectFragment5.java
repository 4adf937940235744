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
 * returned by P().
 */
public abstract class BaseInjectFragment5 extends BaseDialogFragment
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
    // Always non-null here, since the block above assigns componentManager before this line runs.
    return componentManager.P();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new h00.g_2(super.getContext(), this);
      // Computed once, from the same host context as the wrapper.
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
    // injected guards against a second call from the other onAttach overload.
    if (!injected) {
      injected = true;
      FragmentReadyListener injector = (FragmentReadyListener) P();
      // Throws ClassCastException if this instance is not a RoomUserCardFragment.
      RoomUserCardFragment fragment = (RoomUserCardFragment) this;
      injector.onFragmentReady();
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
    // Passes true on first attach, when componentContext is still null, or when h00.f_2.b(wrapper)
    // matches the activity.
    a0.c_2.D(
        wrapper == null
            || h00.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentReadyListener injector = (FragmentReadyListener) P();
      RoomUserCardFragment fragment = (RoomUserCardFragment) this;
      injector.onFragmentReady();
    }
  }

}
