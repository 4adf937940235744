/*
 * Supplies the Hilt component and context for a ComposeFragment. On first attach it wraps the host
 * context and injects through generatedComponent, whose FragmentComponentManager is created once
 * under a lock. After that, getContext and the layout inflater hand out that wrapper instead of
 * the raw host context. Both onAttach overloads share the injected flag, so only the first one to
 * run performs injection.
 */
package app.avatar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Subclasses must be MePage, because both onAttach overloads cast to it before injecting.
 */
public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManager {

    /**
     * Built on first attach and kept for the fragment's lifetime; the wrapper is what getContext
     * hands out.
     */
    public ContextWrapper componentContext;

    /**
     * True when Hilt's FragmentGetContextFix is disabled for the host context. In that case
     * getContext keeps returning the wrapper even after the host context has become null.
     */
    public boolean contextAvailable;

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    // Returns the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context and the flag is false; in every
        // other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    private void ensureComponentContext() {
        // Builds the wrapper and flag only once, so both stay fixed from the first attach. This
        // must run while super.getContext() is non-null.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is non-null by the time
        // ensureComponentContext builds the wrapper.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            MePage fragment = (MePage) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper gives views inflated for this fragment the
        // Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // If a wrapper already exists from an earlier attach, the new activity must be the one it
        // wraps; otherwise checkState throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentContext();
        // When both overloads run for one attach, this flag makes the second one skip injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            MePage fragment = (MePage) this;
            injector.injectFragment();
        }
    }

}
