package app.live.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment for chat messages. It provides a wrapped context, lazy component creation and
 * one-time injection on attach.
 */
public abstract class HiltChatMessageFragment<Binding extends z7.a_2> extends BaseFragment<Binding> implements k00.b_2 {
    public h00.g_2 componentContext;
    public final Object componentLock = new Object();
    /**
     * The lock and the volatile field together ensure that only one component manager exists for
     * this fragment.
     */
    public volatile h00.f_2 componentManager;
    public boolean disableGetContext;
    /**
     * This guards injection, since both onAttach overloads can fire during the same attach.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        // The wrapper and disableGetContext are computed once, from the first available base
        // context.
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
        // Before attach this returns null unless disableGetContext is set. After attach it returns
        // the wrapper.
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
            ((ChatMessageFragmentInjector) P()).injectChatMessageFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through the component-wrapped context, so that inflated views resolve
        // through it.
        return onGetLayoutInflater.cloneInContext(new h00.g_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 hiltContextWrapper = this.componentContext;
        // Attaching again to another activity trips this check, because the wrapper keeps the
        // first activity.
        a0.c_2.D(hiltContextWrapper == null || h00.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ChatMessageFragmentInjector) P()).injectChatMessageFragment();
        }
    }
}
