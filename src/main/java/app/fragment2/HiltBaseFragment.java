/*
 * Base fragment that wires Hilt injection into GameRoomView screens. On the first attach it
 * creates a Hilt context wrapper, lazily builds the fragment component, casts it to
 * FragmentInjector and calls inject only once. getContext returns that same wrapper, layout
 * inflaters are cloned with a Hilt wrapper, and view models get Hilt's fragment factory wrapped
 * around the default one.
 */
package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.GameRoomView;

public abstract class HiltBaseFragment<Binding extends androidx.viewbinding.ViewBinding> extends GameRoomView<Binding> implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasHiltContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock;
    public boolean injected;

    /**
     * The wrapper is built only once, from the base context. hasHiltContext stores the result of
     * isFragmentGetContextFixDisabled, which getContext later checks.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets calls skip the lock once the
        // manager exists, and the second check under componentLock stops two threads from each
        // creating a manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // The injected flag makes injection run once, even though both onAttach overloads reach
        // this block.
        if (!this.injected) {
            this.injected = true;
            Object component = this.generatedComponent();
            ((FragmentInjector) component).inject();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // An existing wrapper must belong to the activity now being attached; attaching to a
        // different activity fails this state check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            Object component = this.generatedComponent();
            ((FragmentInjector) component).inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives views inflated by this fragment the Hilt-wrapped context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns no context unless hasHiltContext is set; otherwise the Hilt
        // wrapper is returned in place of the base context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
}
