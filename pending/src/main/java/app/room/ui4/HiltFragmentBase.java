/*
 * Gives a dialog fragment a lazily built Hilt fragment component, a context wrapper tied to that
 * component, and one injection pass. Either onAttach overload first builds the wrapper through
 * initComponentContext. Then, guarded by injected, it fetches the component from
 * generatedComponent and calls inject on it. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups made through them reach the component. getDefaultViewModelProviderFactory
 * layers Hilt's fragment factory over the inherited one.
 */
package app.room.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

// Hilt base for LiveRoomMusicDialog: wraps the context and injects once on attach.
public abstract class HiltFragmentBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on the first attach and kept afterwards; onAttach(Activity) compares the activity
     * behind it with each later activity.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read from Hilt's flag when the wrapper is first built; when true, getContext keeps returning
     * the cached wrapper even after the plain context is gone.
     */
    public boolean useLegacyContext;
    /**
     * Volatile, so a thread that sees it non-null in the unlocked check also sees it fully
     * constructed.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set before inject is called, so a later attach, or the other onAttach overload during the
     * same attach, skips injection.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two racing threads from each creating one.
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
        // Before any attach useLegacyContext is still false, so an unattached fragment returns
        // null here instead of building a wrapper around a null context.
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
            FragmentInjectable injector = (FragmentInjectable) generatedComponent();
            // Requires that the runtime class be LiveRoomMusicDialog; any other subclass throws
            // ClassCastException before inject runs.
            LiveRoomMusicDialog dialog = (LiveRoomMusicDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters are cloned onto a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as well, so views inflated here get that wrapper
        // instead of the plain context.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when there is no wrapper yet, or when the cached wrapper
        // belongs to the same activity; attaching to a different activity fails here with the
        // given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjectable injector = (FragmentInjectable) generatedComponent();
            LiveRoomMusicDialog dialog = (LiveRoomMusicDialog) this;
            injector.inject();
        }
    }
}
