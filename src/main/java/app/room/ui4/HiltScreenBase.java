/*
 * Provides a dialog fragment with an on-demand Hilt fragment component, a context wrapper over it,
 * and a single inject call. On either onAttach overload the wrapper is built first. Then, unless
 * injected is already set, the component from generatedComponent is cast to Injectable and
 * injected. getContext and onGetLayoutInflater expose wrapped contexts, and
 * getDefaultViewModelProviderFactory places Hilt's fragment factory over the inherited one.
 */
package app.room.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

// Hilt base for RoomCreateFragment: wraps the context and injects once on attach.
public abstract class HiltScreenBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on the first attach and reused; onAttach(Activity) checks that each new activity
     * matches the one behind it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set together with the wrapper from Hilt's flag; when true, getContext still hands out the
     * wrapper after the plain context is gone.
     */
    public boolean useLegacyContext;
    /**
     * Volatile so a manager seen non-null outside the lock is also seen fully constructed.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set before inject, so injection happens once even if both onAttach overloads run or the
     * fragment is attached again.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager at most once, locking only on the first calls
        // while it is still null.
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
        // With no attach yet, useLegacyContext is false, so this returns null rather than wrapping
        // a missing context.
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
            // The component must implement Injectable, or this cast throws ClassCastException and
            // inject is skipped.
            Injectable injector = (Injectable) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters are cloned around a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Succeeds on the first attach or a reattach to the same activity as the cached wrapper; a
        // different activity fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            Injectable injector = (Injectable) generatedComponent();
            injector.inject();
        }
    }
}
