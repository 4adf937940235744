package com.live.darling.design.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

/**
 * Creates its component lazily and injects itself once, in whichever onAttach overload runs first.
 */
public abstract class InjectableDialogFragment extends BaseDialogFragment implements k00.b_2 {

    public h00.g_2 componentManager;

    public boolean useGeneratedContext;

    public volatile h00.f_2 generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object P() {
        // generatedComponent is volatile, so the second check under componentLock sees a write
        // from another thread. Only one component is ever created.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new h00.f_2(this);
                }
            }
        }
        return generatedComponent.P();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new h00.g_2(super.getContext(), this);
            useGeneratedContext = e00.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no generated context, null is returned instead of wrapping a null
        // context.
        if (super.getContext() == null && !useGeneratedContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // injected stops a second injection when both onAttach overloads run. Only an
        // InputDialogFragment passes the cast.
        if (!injected) {
            injected = true;
            ((FragmentInjector) P()).injectFragment((InputDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h00.g_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 contextWrapper = componentManager;
        // Reattaching to a different activity fails this check instead of keeping the old context
        // wrapper.
        boolean noWrapperOrSameActivity = contextWrapper == null || h00.f_2.b(contextWrapper) == activity;
        a0.c_2.D(noWrapperOrSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) P()).injectFragment((InputDialogFragment) this);
        }
    }
}
