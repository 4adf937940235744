package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.base2.ComposeFragment;

public abstract class HiltBaseFragment extends ComposeFragment implements k00.b_2 {
    public h00.g_2 contextWrapper;
    public boolean contextAttached;
    public volatile h00.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created once; later calls keep the first wrapper and the first attach flag.
     */
    private void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new h00.g_2(super.getContext(), this);
            this.contextAttached = e00.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: componentManager is volatile, so an instance built under
     * componentLock is visible to every thread that reads it.
     */
    @Override
    public final Object P() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h00.f_2(this);
                }
            }
        }
        return this.componentManager.P();
    }

    @Override
    public final Context getContext() {
        // Before attach, null is returned unless contextAttached was already set.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Injection runs once per instance, from whichever onAttach overload runs first.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) P();
            InjectableFragment fragment = (InjectableFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new h00.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 contextWrapper = this.contextWrapper;
        // The check fails when an existing wrapper belongs to a different activity, for example a
        // retained fragment re-attached elsewhere.
        a0.c_2.D(contextWrapper == null || h00.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) P();
            InjectableFragment fragment = (InjectableFragment) this;
            injector.inject();
        }
    }
}
