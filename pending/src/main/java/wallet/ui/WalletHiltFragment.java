package wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

/**
 * Base Fragment for Hilt injection in the Wallet module.
 *
 * Provides:
 * 1. Lazily created generated component
 * 2. Fragment lifecycle control for Hilt injection
 * 3. Context wrapping for Fragment context and inflater
 * 4. Hilt ViewModel factory integration
 */
public abstract class WalletHiltFragment extends BaseDialogFragment implements k00.b_2 {
    /**
     * Created lazily in P(). Volatile lets the unlocked null check see a fully constructed
     * instance, and the second check under injectLock stops two threads from both creating one.
     */
    public volatile h00.f_2 componentManager;
    public final Object injectLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs once even when both are called for one
     * attach.
     */
    public boolean injected = false;
    public h00.g_2 componentContext;
    public boolean contextReady;

    @Override
    public final Object P() {
        if (this.componentManager == null) {
            synchronized (this.injectLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h00.f_2(this);
                }
            }
        }
        return this.componentManager.P();
    }

    /**
     * Builds the wrapper only once. contextReady records e00.a_2.a for the base context as it was
     * at that moment.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            boolean ready;
            this.componentContext = new h00.g_2(super.getContext(), this);
            ready = e00.a_2.a(super.getContext());
            this.contextReady = ready;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is absent and contextReady is false. Otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null) {
            if (!this.contextReady) {
                return null;
            }
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory compatFactory = g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
        return compatFactory;
    }

    /**
     * The injected flag is set before inject() runs, so a second attach callback does not inject
     * again.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // 首先确保 fragment 有一个可用的 context。
        ensureComponentContext();
        if(!this.injected) {
            this.injected = true;
            // 执行字段注入。
            FragmentInjector injector = (FragmentInjector) this.P();
            // Fails fast if this is not a RechargePayDialog.
            RechargePayDialog dialog = (RechargePayDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final h00.g_2 contextWrapper;
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        contextWrapper = new h00.g_2(layoutInflater, this);
        // Cloning the inflater with the wrapper makes inflated views receive the wrapped context
        // rather than the plain one.
        return layoutInflater.cloneInContext(contextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean parentIsAttached;
        super.onAttach(activity);
        // Read before ensureComponentContext, so a wrapper left by an earlier attach is the one
        // compared, not a fresh one.
        h00.g_2 ctx = this.componentContext;
        // Always true on first attach, because no wrapper exists yet.
        parentIsAttached = ctx == null || h00.f_2.b(ctx) == activity;
        a0.c_2.D(parentIsAttached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Ensure context
        ensureComponentContext();
        if(!this.injected) {
            this.injected = true;
            // 执行字段注入。
            FragmentInjector injector = (FragmentInjector) this.P();
            // Fails fast if this is not a RechargePayDialog.
            RechargePayDialog dialog = (RechargePayDialog) this;
            injector.inject();
        }
    }
}
