/*
 * Hilt injection base for adapter fragments built on AdapterFragment. It gives them a Hilt context
 * wrapper, a lazily created component, Hilt's view-model factory and a wrapped inflater. Attach
 * builds the wrapper, then the component, and casts it to ServiceInjector to call injectService a
 * single time.
 */
package app.call3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.adapter2.ItemAdapter;
import base.AdapterFragment;

/**
 * Hilt 注入基类，由业务 Fragment 继承。
 */
public abstract class BaseBindingSheetFragment<Adapter extends ItemAdapter> extends AdapterFragment<Adapter>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Wrapper around the base context, created once and handed out by getContext.
     * onAttach(Activity) verifies it belongs to the activity being attached.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Result of FragmentGetContextFix. When true, getContext returns the wrapper even if
     * super.getContext() is null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the lock-free first check in generatedComponent sees a complete manager;
     * componentLock covers the second check.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures injectService runs once even if both onAttach overloads fire.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only while super.getContext() is null and contextReady is false.
        // Otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !contextReady) return null;
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so views it inflates get
        // the fragment's Hilt context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((app.call3.ServiceInjector) generatedComponent()).injectService();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Raises IllegalStateException when the existing wrapper's activity differs from the new
        // one, which blocks reuse of the instance across hosts.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((app.call3.ServiceInjector) generatedComponent()).injectService();
        }
    }
}
