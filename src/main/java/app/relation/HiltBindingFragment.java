/*
 * Connects a ViewBinding fragment to Hilt: a wrapped context routes lookups to the fragment
 * component, that component is built lazily, and injection runs once on attach. Each onAttach
 * overload calls super, builds the wrapper, then, if injected is still false, sets it and calls
 * onHiltInjected on the generated component cast to HiltInjectCallback. getContext and
 * onGetLayoutInflater expose the wrapper rather than the host context, and view-model creation
 * goes through Hilt's default factory.
 */
package app.relation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.GameRoomView;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for fragments.
 */
public abstract class HiltBindingFragment<Binding extends ViewBinding> extends GameRoomView<Binding> implements GeneratedComponentManager
{
    /**
     * Context wrapper made once by initComponentManager from the host context and never cleared in
     * this class.
     */
    public ContextWrapper componentManager;
    /**
     * Result of Hilt's isFragmentGetContextFixDisabled, read at the moment the wrapper is created;
     * getContext uses it to decide whether to return null after detach.
     */
    public boolean componentInjected;
    /**
     * Volatile so the double-checked lock in generatedComponent hands other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    /**
     * Guards the one-time injection; once true, neither onAttach overload calls the callback
     * again, even on a later attach.
     */
    public boolean injected;
    
    public HiltBindingFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    /**
     * Does nothing once a wrapper exists, so the first attached context is the one kept.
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
        // For example, after detach super.getContext() is null: with the flag false this returns
        // null, and with it true the earlier wrapper is returned.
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
        // super.onAttach must run first so super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the generated component does not implement
            // HiltInjectCallback.
            final HiltInjectCallback callback = (HiltInjectCallback) this.generatedComponent();
            callback.onHiltInjected();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper, so views it inflates resolve dependencies through
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // Passes on first attach or when reattached to the same activity; a different activity
        // trips the check with the message shown.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            final HiltInjectCallback callback = (HiltInjectCallback) this.generatedComponent();
            callback.onHiltInjected();
        }
    }
}
