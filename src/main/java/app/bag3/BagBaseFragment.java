/*
 * Hilt-style base for fragments. It wraps the host context in a FragmentContextWrapper and lazily
 * creates a FragmentComponentManager using double-checked locking. It injects once on attach and
 * clones the layout inflater so inflated views see the wrapped context. Both onAttach overloads
 * run the same injection guarded by injected, and the Activity overload also rejects reattachment
 * to a different activity.
 */
package app.bag3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.GameRoomView;

public abstract class BagBaseFragment<B extends androidx.viewbinding.ViewBinding> extends GameRoomView<B> implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextAvailable;
    public boolean injected = false;

    /**
     * Builds the wrapper only once. contextAvailable is read from the FragmentGetContextFix flag
     * at that moment and later decides whether getContext keeps returning the wrapper.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext =
                    (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach, both the host context and contextAvailable are empty, so null
        // is returned. After detach, the wrapper is still returned if contextAvailable was set
        // true.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The androidx onAttach(Context) also calls onAttach(Activity) when a host activity
        // exists, so the flag makes whichever overload runs second skip injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this is not the expected fragment type.
            BagPropsFragment bagPropsFragment = (BagPropsFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapper built around the inflater, so views this fragment
        // inflates resolve through the fragment's component.
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, while the wrapper is still null, and on reattach to the same
        // activity. A different activity throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this is not the expected fragment type.
            BagPropsFragment bagPropsFragment = (BagPropsFragment) this;
            injector.injectFragment();
        }
    }
}
