/*
 * Hilt base for the recharge dialog. It lazily builds a fragment component manager, wraps the
 * fragment's context and layout inflater in Hilt context wrappers, and injects fields once when
 * attached. Both onAttach overloads create the wrapped context before injecting and share the
 * injected flag, so whichever runs second skips injection. getContext returns the wrapper instead
 * of the base context, and the ViewModel factory is the default one passed through Hilt's fragment
 * factory. Injection casts the generated component to FragmentInjector and this instance to
 * RechargeDialog, so a subclass of any other type fails with ClassCastException.
 */
package wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;
import com.dalrarel.live.wallet.ui.RechargeDialog;

/**
 * Hilt aware recharge dialog that injects dependencies on attach.
 */
public abstract class HiltRechargeDialog extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Lazily created in generatedComponent(). Volatile is needed for the unlocked first null check, and the locked
     * second check prevents creating it twice.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; the other fields are read and written without
     * it.
     */
    public final Object injectLock = new Object();
    /**
     * Set before inject() runs and never cleared, so a failed injection is not retried on a later
     * attach.
     */
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (injectLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Creates the wrapper at most once. contextReady keeps dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled's answer for the base context
     * at that moment.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            boolean ready;
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ready = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            contextReady = ready;
        }
    }

    /**
     * Returns null only when the base context is null and contextReady is false. In every other
     * case it returns the cached wrapper, creating it from the current base context if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!contextReady) {
                return null;
            }
        }
        // 确认 context。
        ensureComponentContext();
        // 返回封装后的 context。
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory compatFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return compatFactory;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean fragmentOf;
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper ctx = componentContext;
        // True on the first attach, when no wrapper exists yet. After that, the wrapper's activity
        // must be the one passed now, or checkState throws with the message below.
        fragmentOf = ctx == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(ctx) == activity;
        dagger.hilt.internal.Preconditions.checkState(fragmentOf, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // 使用生成应用组件注入 fragment。
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this is not a RechargeDialog.
            RechargeDialog dialog = (RechargeDialog) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Same cast as in the Activity overload: a subclass that is not a RechargeDialog
            // throws here.
            RechargeDialog dialog = (RechargeDialog) this;
            injector.inject();
        }
    }

    /**
     * Unlike getContext, this wraps the inflater rather than using the cached componentContext,
     * and it builds a new wrapper on every call. cloneInContext leaves the super inflater
     * unchanged.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(contextWrapper);
    }
}
