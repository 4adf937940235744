/*
 * Wires a ViewBinding fragment into Hilt: it wraps the fragment's context so lookups reach the
 * fragment component, builds that component lazily, and injects once when the fragment attaches.
 * Both onAttach overloads first call super, then create the context wrapper, then, guarded by the
 * injected flag, cast the generated component to AttachCallback and call onReady. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw context, and the view-model factory
 * is routed through Hilt's defaults.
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

public abstract class HiltActivityFragment<Binding extends ViewBinding> extends GameRoomView<Binding> implements GeneratedComponentManager
{
    /**
     * Hilt context wrapper around the host context; created once by initComponentManager and never
     * cleared in this class.
     */
    public ContextWrapper componentManager;
    /**
     * Holds the result of Hilt's isFragmentGetContextFixDisabled check, taken when the wrapper is
     * created; getContext reads it.
     */
    public boolean componentInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    public boolean injected;
    
    public HiltActivityFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    /**
     * Creates the wrapper and reads the flag only when no wrapper exists yet, so later calls keep
     * the first context.
     */
    public final void initComponentManager() {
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
        // When the host context is gone and the flag is false this returns null; when the flag is
        // true a wrapper already exists, so the old wrapper is returned even after detach.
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
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            final AttachCallback callback = (AttachCallback) this.generatedComponent();
            // The cast throws ClassCastException unless this fragment is a RelationSubFragment, so
            // only that subclass can attach.
            final RelationSubFragment fragment = (RelationSubFragment) this;
            callback.onReady();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper lets views inflated from this inflater reach the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // Fails if an existing wrapper belongs to a different activity, that is, the fragment was
        // attached to a new activity while keeping its old wrapper.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            final AttachCallback callback = (AttachCallback) this.generatedComponent();
            final RelationSubFragment fragment = (RelationSubFragment) this;
            callback.onReady();
        }
    }
}
