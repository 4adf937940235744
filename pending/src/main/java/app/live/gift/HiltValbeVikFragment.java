package app.live.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment for room sheets. It provides a wrapped context, a lazily created component manager
 * and single injection on attach.
 */
public abstract class HiltValbeVikFragment<Binding extends z7.a_2> extends BaseFragment<Binding> implements k00.b_2 {
    public h00.g_2 componentContext;
    public final Object componentLock = new Object();
    /**
     * Double-checked locking keeps P() from building two managers when it is called from several
     * threads.
     */
    public volatile h00.f_2 componentManager;
    public boolean disableGetContext;
    /**
     * This stays true after the first attach, so later attaches and the second overload skip
     * injection.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        // The wrapper and disableGetContext are fixed from the first base context and never
        // rebuilt.
        if (this.componentContext == null) {
            this.componentContext = new h00.g_2(super.getContext(), this);
            this.disableGetContext = e00.a_2.a(super.getContext());
        }
    }

    @Override // k00.b_2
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

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // This returns null while detached unless disableGetContext is set. Otherwise it lazily
        // returns the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ValbeVikFragmentInjector) P()).injectValbeVikFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component-wrapped context through the cloned inflater.
        return onGetLayoutInflater.cloneInContext(new h00.g_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 hiltContextWrapper = this.componentContext;
        // Re-attaching to a different activity fails here, because the wrapper is tied to the
        // first one.
        a0.c_2.D(hiltContextWrapper == null || h00.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ValbeVikFragmentInjector) P()).injectValbeVikFragment();
        }
    }
}
