/*
 * Hooks a ComposeFragment into Hilt: it wraps the host context so component lookups reach the
 * fragment, builds the fragment component lazily under a lock, and runs a single injection on
 * attach. Both onAttach overloads call super, create the wrapper, then, guarded by injected, call
 * onActivityInjected on the generated component cast to ActivityInjectCallback. The wrapper also
 * backs getContext and the inflater from onGetLayoutInflater, and view models come from Hilt's
 * default fragment factory.
 */
package app.relation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for compose fragments. Attach casts this to RelationScreen (the visitors page), so any other subclass
 * fails on first attach.
 */
public abstract class HiltDialogBase extends ComposeFragment implements GeneratedComponentManager
{
    /**
     * Wrapper created on the first initComponentManager call and kept, so later calls reuse the
     * first context.
     */
    public ContextWrapper componentManager;
    /**
     * Set from Hilt's isFragmentGetContextFixDisabled when the wrapper is made; only getContext
     * reads it.
     */
    public boolean componentInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent is seen complete by every
     * thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    /**
     * Set true before the callback runs, so a repeated attach never injects twice.
     */
    public boolean injected;
    
    public HiltDialogBase() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    private void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock on the common path; the second, inside the lock,
        // stops two threads from both creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }
    
    @Override
    public final Context getContext() {
        // Returns null after detach only while the flag is false; if it is true the wrapper
        // already exists and is returned.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }
    
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Context context) {
        // Calling super first gives initComponentManager a non-null host context to wrap.
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            final ActivityInjectCallback callback = (ActivityInjectCallback) this.generatedComponent();
            final RelationScreen fragment = (RelationScreen) this;
            callback.onActivityInjected();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the clone get a wrapped context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity, or the check
        // fails with the message shown.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            final ActivityInjectCallback callback = (ActivityInjectCallback) this.generatedComponent();
            final RelationScreen fragment = (RelationScreen) this;
            callback.onActivityInjected();
        }
    }
}
