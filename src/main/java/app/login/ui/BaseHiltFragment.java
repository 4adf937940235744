/*
 * Base dialog fragment that supplies Hilt with a component and a wrapped Context.
 * generatedComponent lazily builds one FragmentComponentManager under componentLock.
 * initComponentManager builds the FragmentContextWrapper from the host context, and getContext
 * returns that wrapper. Both onAttach overloads set up the wrapper and then call inject(), and the
 * injected flag limits inject() to a single call.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

import com.live.darling.login.info.AvatarEditDialog;

public abstract class BaseHiltFragment extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Read when the wrapper is built. If true, getContext builds and returns the wrapper even
     * while the base context is null.
     */
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void initComponentManager() {
        // Because of this null check, the wrapper and disableGetContext are computed once and are
        // never rebuilt later.
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a host the base context is null. Returning null here avoids wrapping it, unless
        // disableGetContext was already set true.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initComponentManager reads super.getContext(), so it runs only after super.onAttach.
        initComponentManager();
        if (!injected) {
            injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();
            // Throws ClassCastException unless this fragment is an AvatarEditDialog.
            AvatarEditDialog dialog = (AvatarEditDialog) this;
            entryPoint.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get an dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper built from the inflater as their context.
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this);
        // cloneInContext returns a new inflater and leaves the one from super unchanged.
        return inflater.cloneInContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
        // If a wrapper already exists for a different activity, the fragment is being attached
        // elsewhere, and checkState then fails with the message below.
        if (wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initComponentManager();
        // This shares the injected flag with onAttach(Context), so inject() runs once even when
        // both overloads are called.
        if (!injected) {
            injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();
            AvatarEditDialog dialog = (AvatarEditDialog) this;
            entryPoint.inject();
        }
    }
}
