package app.live.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment for room panels. It wraps the context once, creates its component manager lazily
 * and injects fields only once.
 */
public abstract class HiltRoomPanelFragment<Binding extends z7.a_2> extends BaseFragment<Binding> implements k00.b_2 {
    public h00.g_2 componentContext;
    public final Object componentLock = new Object();
    /**
     * Volatile plus the lock gives double-checked creation, so concurrent callers of P() share one
     * manager.
     */
    public volatile h00.f_2 componentManager;
    public boolean disableGetContext;
    /**
     * This is set before injecting, so the second onAttach overload for the same attach does not
     * inject again.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        // Only the first base context is used for the wrapper and for disableGetContext.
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
        // This returns null while detached unless disableGetContext is true. In every other case
        // the wrapper is returned.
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
            ((RoomPanelFragmentInjector) P()).injectRoomPanelFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that inflated views resolve through the component-wrapped
        // context.
        return onGetLayoutInflater.cloneInContext(new h00.g_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 hiltContextWrapper = this.componentContext;
        // This fails if a later attach brings a different activity than the one the wrapper was
        // built on.
        a0.c_2.D(hiltContextWrapper == null || h00.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RoomPanelFragmentInjector) P()).injectRoomPanelFragment();
        }
    }
}
