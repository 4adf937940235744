/*
 * Supplies a dialog fragment with a lazily created Hilt fragment component, a context wrapper
 * bound to it, and one-time setup on attach. Each onAttach overload builds the wrapper first;
 * then, if injected is still false, it takes the component from generatedComponent and calls reset
 * on it as a Resettable. getContext and onGetLayoutInflater return wrapped contexts.
 * getDefaultViewModelProviderFactory wraps the inherited factory with Hilt's fragment factory.
 */
package app.room.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

// Hilt base for InjectedDialog: wraps the context and injects once on attach.
public abstract class HiltDialogBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once by initComponentContext and never cleared; onAttach(Activity) uses it to check
     * that later attaches keep the same activity.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Captured from Hilt's flag at the same moment the wrapper is built; when true, getContext
     * returns the wrapper even with no underlying context.
     */
    public boolean useLegacyContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Flipped before reset is called, so the other onAttach overload, or a later attach, does not
     * repeat the setup.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the second check inside it keeps two
        // threads from each creating one.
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
        // useLegacyContext is false until the first attach, so before attaching this always
        // returns null.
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
            Resettable injector = (Resettable) generatedComponent();
            // The runtime class must be MusicSourceFragment; any other subclass throws
            // ClassCastException before reset runs.
            MusicSourceFragment dialog = (MusicSourceFragment) this;
            injector.reset();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned around a fresh dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper for this fragment.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Allows the first attach, when no wrapper exists yet, or a reattach to the activity the
        // wrapper was built for; any other activity fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            Resettable injector = (Resettable) generatedComponent();
            MusicSourceFragment dialog = (MusicSourceFragment) this;
            injector.reset();
        }
    }
}
