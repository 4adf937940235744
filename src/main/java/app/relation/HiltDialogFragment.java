/*
 * Adds Hilt support to a ComposeFragment: the host context is wrapped so dependency lookups reach
 * this fragment's component, the component is built on first request, and one injection happens on
 * attach. Each onAttach overload calls super, builds the wrapper, and then, only while injected is
 * false, sets the flag and calls onFragmentInjected on the generated component cast to
 * FragmentInjectCallback. getContext, onGetLayoutInflater and the view-model factory all go
 * through Hilt helpers.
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
 * Hilt base for dialog fragments.
 */
public abstract class HiltDialogFragment extends ComposeFragment implements GeneratedComponentManager
{
    /**
     * Wrapped host context built once by initComponentManager and returned by getContext from then
     * on.
     */
    public ContextWrapper componentManager;
    /**
     * Caches Hilt's isFragmentGetContextFixDisabled result, read once together with the wrapper.
     */
    public boolean componentInjected;
    /**
     * Volatile, paired with componentLock, so generatedComponent creates one manager across
     * threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    public boolean injected;
    
    public HiltDialogFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    /**
     * Leaves an existing wrapper untouched, so reattaching does not replace the first context.
     */
    private void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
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
        // Null is returned only when the host context is missing and the flag is false; a true
        // flag means a wrapper was built earlier and is still handed out.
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
        // super.onAttach has to come first so the host context exists for the wrapper.
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the generated component implements
            // FragmentInjectCallback.
            final FragmentInjectCallback callback = (FragmentInjectCallback) this.generatedComponent();
            callback.onFragmentInjected();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // Rejects reattachment to a different activity while the earlier wrapper remains.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            final FragmentInjectCallback callback = (FragmentInjectCallback) this.generatedComponent();
            callback.onFragmentInjected();
        }
    }
}
