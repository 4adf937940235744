/*
 * Hilt-style fragment base that builds its FragmentComponentManager lazily, wraps the host context
 * and inflater in a FragmentContextWrapper, and runs field injection once through
 * ActivityInjector. Either onAttach overload creates the wrapper first, then injects. getContext
 * hands out that wrapper rather than the raw context, and the Activity overload refuses
 * re-attachment to a different activity.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ComposeFragment;

public abstract class ComponentManagedFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContext;
    /**
     * Set before inject() runs, so a second onAttach or a re-entrant call does not inject again.
     */
    public boolean injected = false;
    /**
     * Stores the FragmentGetContextFix flag result; when true, getContext keeps returning the
     * wrapper even once the base context is gone.
     */
    public boolean hasContext;
    /**
     * This field must stay volatile for the double-checked locking in generatedComponent(). Without it, another
     * thread could see a partly built instance.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Runs its body only while hiltContext is null, so the first call after attach fixes the
     * wrapper and the flag for the fragment's lifetime.
     */
    private void initContext() {
        if (hiltContext == null) {
            Context superContext = super.getContext();
            hiltContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the unsynchronized read skips the lock once the
        // manager exists, and the second check stops two threads from each building one.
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
    public Context getContext() {
        // Before attach, with hasContext false, this returns null instead of creating a wrapper
        // around a null context.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is passed to dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory rather than returned directly.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(
                hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
