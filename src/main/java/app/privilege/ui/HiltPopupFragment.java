/*
 * Hooks a dialog fragment into Hilt by lazily creating its FragmentComponentManager, handing out
 * Hilt-wrapped contexts from getContext and the layout inflater, and using Hilt's view model
 * factory. On the first attach, through either overload, the generated component is cast to
 * ContentLoadListener and told onLoaded once; the fragment itself must be a HotRoomInviteDialog.
 */
package app.privilege.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPopupFragment extends BaseDialogFragment implements GeneratedComponentManager {
    public ContextWrapper hiltContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked read skips the lock once the volatile field is
        // set, and the second read stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextOnce() {
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            // This flag decides whether getContext keeps returning the wrapper after the base
            // context is gone.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextOnce();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates its own view models and hands all others to the default factory
        // passed here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        // Needed because onAttach(Context) in AndroidX fragments also calls onAttach(Activity).
        // Nothing here resets the flag, so a later re-attach of the same instance skips onLoaded.
        if (!injected) {
            injected = true;
            ContentLoadListener listener = (ContentLoadListener) generatedComponent();
            // This is a cast only: any class other than HotRoomInviteDialog or its subclasses
            // throws ClassCastException here.
            HotRoomInviteDialog dialog = (HotRoomInviteDialog) this;
            listener.onLoaded();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        if (!injected) {
            injected = true;
            ContentLoadListener listener = (ContentLoadListener) generatedComponent();
            HotRoomInviteDialog dialog = (HotRoomInviteDialog) this;
            listener.onLoaded();
        }
    }
}
