/*
 * Equips a dialog fragment with a lazily made Hilt fragment component, a context wrapper around
 * it, and a one-time injection. Both onAttach overloads build the wrapper and then, while injected
 * is false, cast the component from generatedComponent to Injectable and call inject. getContext
 * and onGetLayoutInflater supply wrapped contexts. getDefaultViewModelProviderFactory sets Hilt's
 * fragment factory in front of the inherited one.
 */
package app.room.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

// Hilt base for InjectedSheet: wraps the context and injects once on attach.
public abstract class HiltSheetBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Made on the first attach and kept; onAttach(Activity) compares its activity against every
     * later one.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from Hilt's flag when the wrapper is made; if true, getContext keeps returning the
     * wrapper even after detaching.
     */
    public boolean useLegacyContext;
    /**
     * Volatile, pairing with the lock in generatedComponent so a half-built manager is never
     * observed.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Raised before inject, so later attaches and the second onAttach overload skip injection.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Creation happens under the lock only while the field is null, and the inner recheck
        // prevents a second manager when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useLegacyContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // useLegacyContext starts false, so an unattached fragment gets null here.
        if (super.getContext() == null && !this.useLegacyContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Fails with ClassCastException if the component does not implement Injectable.
            Injectable injector = (Injectable) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper, so inflated views do not use the raw context.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Lets through the first attach and reattaches to the activity already behind the wrapper;
        // any other activity fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            Injectable injector = (Injectable) generatedComponent();
            injector.inject();
        }
    }
}
