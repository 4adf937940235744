/*
 * Base for view-binding fragments that Hilt injects, sharing a wrapped component context with
 * everything they create. ensureComponentContext builds the wrapper once from the base context,
 * and generatedComponent lazily builds the FragmentComponentManager. Each onAttach overload then
 * casts the component to HiltInjectable and injects, guarded by injected so this happens once.
 * View models come from Hilt's fragment factory wrapped around the default one.
 */
package app.live.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.live.gift.BaseFragment;

public abstract class HiltBindingFragment<Binding extends androidx.viewbinding.ViewBinding> extends BaseFragment<Binding> implements GeneratedComponentManager {
    /**
     * Built lazily from the base context and kept. onAttach(Activity) compares its Activity with
     * the new one to reject re-attaching a retained fragment elsewhere.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Result of the FragmentGetContextFix check. When true, getContext still returns the wrapper
     * after the base context is gone; when false, it returns null then.
     */
    public boolean hasParentContext;

    public final void ensureComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on the common path. The second, inside the lock, stops
        // two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException here if the component does not implement HiltInjectable.
            HiltInjectable injector = (HiltInjectable) generatedComponent();
            // Fails fast if this is not the injected fragment type.
            GameComponent target = (GameComponent) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // A null wrapper means this is the first attach, which always passes.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            HiltInjectable injector = (HiltInjectable) this.generatedComponent();
            // Fails fast if this is not the injected fragment type.
            GameComponent target = (GameComponent) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated layouts get the component wrapper as their context, so views created here
        // resolve Hilt bindings from this fragment's component.
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }
}
