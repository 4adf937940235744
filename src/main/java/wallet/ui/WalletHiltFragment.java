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
public abstract class WalletHiltFragment extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created lazily in generatedComponent(). Volatile lets the unlocked null check see a fully constructed
     * instance, and the second check under injectLock stops two threads from both creating one.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object injectLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs once even when both are called for one
     * attach.
     */
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.injectLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once. contextReady records dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context as it was
     * at that moment.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            boolean ready;
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ready = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        ViewModelProvider.Factory compatFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Fails fast if this is not a RechargePayDialog.
            RechargePayDialog dialog = (RechargePayDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this);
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
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper ctx = this.componentContext;
        // Always true on first attach, because no wrapper exists yet.
        parentIsAttached = ctx == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(ctx) == activity;
        dagger.hilt.internal.Preconditions.checkState(parentIsAttached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Ensure context
        ensureComponentContext();
        if(!this.injected) {
            this.injected = true;
            // 执行字段注入。
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Fails fast if this is not a RechargePayDialog.
            RechargePayDialog dialog = (RechargePayDialog) this;
            injector.inject();
        }
    }
}
