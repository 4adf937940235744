/*
 * Base for ChatRoomFragment under Hilt. Attaching wraps the host context once in a
 * FragmentContextWrapper, lazily creates a FragmentComponentManager, and injects through
 * ChatFragmentInjector a single time. getContext returns the wrapper, and each inflater is cloned
 * into a new wrapper so that views inflated by the fragment resolve through its component. The two
 * onAttach overloads share one setup path, and the injected flag stops a second injection when
 * both run or when the fragment attaches again.
 */
package app.chatlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.fragment.BackPressFragment;

/**
 * Base fragment for {@link ChatRoomFragment}: wraps its context and injects it on first attach.
 */
public abstract class ChatFragmentBase extends BackPressFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * This is created once by initComponentContext from the host context and reused from then on.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Holds the isFragmentGetContextFixDisabled result captured alongside the wrapper. When it is
     * true, getContext still returns the wrapper after the base context has become null.
     */
    public boolean contextFlag;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Checked by both onAttach overloads, so only the first attach injects.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field. Concurrent first calls create only one
        // dagger.hilt.android.internal.managers.FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Call this only after super.onAttach, because both values come from super.getContext(). Once
     * the wrapper exists, later calls change nothing.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null before any attach. After a detach it returns null when the flag is
        // false; when the flag is true it returns the earlier wrapper.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so that ViewModels built through
        // it can be injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first makes super.getContext() available to initComponentContext.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            // The flag is set before the injector runs, which blocks a nested second injection.
            injected = true;
            ChatFragmentInjector injector = (ChatFragmentInjector) generatedComponent();
            // This cast throws ClassCastException when the instance is not a ChatRoomFragment.
            ChatRoomFragment fragment = (ChatRoomFragment) this;
            injector.injectChatFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater in a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper instead of reusing componentContext.
        return inf.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inf, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an earlier wrapper was built for a different activity.
        // The check passes trivially on the first attach, while the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ChatFragmentInjector injector = (ChatFragmentInjector) generatedComponent();
            ChatRoomFragment fragment = (ChatRoomFragment) this;
            injector.injectChatFragment();
        }
    }
}
