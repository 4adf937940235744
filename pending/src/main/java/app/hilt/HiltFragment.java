package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Builds its component manager lazily and injects itself through FragmentEntryPoint once, on first
 * attach.
 */
public abstract class HiltFragment extends OnboardingStepFragment implements k00.b_2 {
  public volatile h00.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public h00.g_2 component;
  public boolean hasParentContext;

  /**
   * Double-checked lock; the field is volatile so other threads see a fully built manager.
   */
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

  public final void ensureComponent() {
    if (component == null) {
      component = new h00.g_2(super.getContext(), this);
      hasParentContext = e00.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null only when unattached and no parent context was recorded; otherwise always the wrapper.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureComponent();
    return component;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponent();
    // Both onAttach overloads can run; this flag limits injection to one call.
    if (!injected) {
      injected = true;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) P();
      InjectedFragment fragment = (InjectedFragment) this;
      entryPoint.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle b) {
    LayoutInflater inflater = super.onGetLayoutInflater(b);
    return inflater.cloneInContext(new h00.g_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    h00.g_2 wrapper = component;
    // Holds on first attach, or when h00.f_2.b of the existing wrapper is this activity.
    boolean contextMatches = wrapper == null || h00.f_2.b(wrapper) == activity;
    a0.c_2.D(
        contextMatches,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponent();
    if (!injected) {
      injected = true;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) P();
      InjectedFragment fragment = (InjectedFragment) this;
      entryPoint.inject();
    }
  }
}
