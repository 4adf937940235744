/*
 * Base fragment that connects a bottom bar fragment to Hilt. On the first attach it wraps the host
 * context, builds the fragment component lazily and injects the subclass through
 * BottomBarComponentInjector. After that, getContext, the layout inflater and the view model
 * factory all go through Hilt, so views and view models created by the subclass can reach its
 * bindings. Injected fields are only filled once onAttach has run.
 */
package app.live.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBottomBarComponent<Binding extends androidx.viewbinding.ViewBinding> extends BaseFragment<Binding> implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Created on the first generatedComponent() call; the volatile field plus the second null
     * check under componentLock stop two threads from each making a manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Read from Hilt's flag at the moment the wrapper is made. While false, getContext reports
     * null once the fragment has no host context.
     */
    public boolean disableGetContext;
    public boolean injected = false;

    private void initComponentContext() {
        // Runs once per fragment instance; later calls, even after a new attach, reuse the first
        // wrapper.
        if (this.componentContext == null) {
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, super.getContext() is null and null is returned. After detach with
        // disableGetContext true, the wrapper made earlier is returned instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag is set before injecting, so the other onAttach overload or a later attach does
        // not inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((BottomBarComponentInjector) generatedComponent()).injectBottomBarComponent();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper around this fragment, so views it inflates
        // can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContext;
        // An existing wrapper must belong to the activity now attaching; a fragment re-attached to
        // a different activity fails here with the given message.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomBarComponentInjector) generatedComponent()).injectBottomBarComponent();
        }
    }
}
