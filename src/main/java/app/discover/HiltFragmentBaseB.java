/*
 * Gives a BackPressFragment subclass its Hilt setup: a lazily built fragment component, a context
 * wrapper tied to it, and one-time member injection. Either onAttach overload builds the wrapper
 * from the host context and then has the component, cast to FragmentInjectorO, inject the
 * fragment. getContext and onGetLayoutInflater hand out the wrapper, and view models come from
 * Hilt's default factory.
 */
package app.discover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BackPressFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragmentBaseB
        extends BackPressFragment
        implements GeneratedComponentManager {
    /**
     * Built at most once by generatedComponent; it is volatile so the unlocked null check sees a
     * fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built from the first host context and kept across later attaches.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Shared by both onAttach overloads, so injection runs once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach contextReady is still false, so this returns null; after detach,
        // the result depends on the flag read in initComponentContext.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is the new host context when the wrapper is
        // built.
        super.onAttach(context);
        initComponentContext();
        // Members are injected only on the first attach.
        if (!injected) {
            injected = true;
            ((FragmentInjectorO) generatedComponent()).injectFragment();
        }
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware wrapper rather than the plain inflater context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }




    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept, so a re-attach is allowed only to the activity it was built from;
        // any other activity makes checkState fail with the message below.
        boolean defaultCondition = this.componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        dagger.hilt.internal.Preconditions.checkState(defaultCondition,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjectorO) generatedComponent()).injectFragment();
        }
    }
}
