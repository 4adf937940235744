/*
 * Hosts a Dagger Hilt component for a binding-based fragment and injects the fragment into it once
 * it attaches. Both onAttach overloads build a context wrapper through FragmentComponentManager.
 * Then, guarded by the injected flag, they cast the lazily created component to FragmentInjector
 * and call inject. getContext hands out that wrapper, onGetLayoutInflater clones the inflater
 * around a new wrapper, and Hilt wraps the view-model factory, so context lookups, inflated views
 * and view models all reach the component.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.GameRoomView;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import support.Checks;
import viewbind.ScreenBinding;

public abstract class InjectableBindingFragment<Binding extends ScreenBinding> extends GameRoomView<Binding> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting so that whichever onAttach overload runs second does not inject again.
     */
    public boolean injected;
    public final Object componentLock;
    public boolean useFallbackContext;

    public InjectableBindingFragment() {
        super();
        this.injected = false;
        this.componentLock = new Object();
    }

    /**
     * Runs only while no wrapper exists, so the fallback flag is read once, from the same host
     * context the wrapper wraps.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is built at most once under componentLock, and later
        // calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached the base context is null; null is returned then unless the fallback flag
        // is set, in which case the wrapper is handed out.
        if (super.getContext() == null) {
            if (!this.useFallbackContext) {
                return null;
            }
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
        // unwraps to this same activity.
        Checks.checkArgument(contextWrapper == null || FragmentComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            UserProfileFragment fragment = (UserProfileFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            UserProfileFragment fragment = (UserProfileFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater value = super.onGetLayoutInflater(bundle);
        // Cloned around a component wrapper so that views inflated through this inflater see the
        // component context.
        return value.cloneInContext(FragmentComponentManager.createContextWrapper(value, this));
    }
}
