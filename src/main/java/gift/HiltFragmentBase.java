/*
 * Sets up Hilt injection for a dialog fragment. The component manager is built lazily under
 * double-checked locking. getContext and the layout inflater are routed through Hilt's fragment
 * context wrapper. On the first attach, through either onAttach overload, the generated component
 * is cast to Refreshable and refresh is called once, guarded by injectedFlag.
 */
package gift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean injected;
    public boolean injectedFlag;
    public final Object lock;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * volatile makes the double-checked lazy build publish a fully built manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;

    public HiltFragmentBase() {
        this.injectedFlag = false;
        lock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    /**
     * Idempotent: the wrapper is made once. injected records whether Hilt's getContext fix is
     * disabled for this context.
     */
    public final void initComponent() {
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, null is returned unless the fix flag set in initComponent is true.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!injectedFlag) {
            injectedFlag = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            // The cast throws ClassCastException unless this instance is a GiftPanelFragment.
            GiftPanelFragment fragment = (GiftPanelFragment) this;
            refreshable.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        var clonedInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt wrapper as their context instead of the plain one.
        return clonedInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(clonedInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        var contextWrapper = componentManager;
        // A second attach must resolve to the same activity as the existing wrapper.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        if (!injectedFlag) {
            injectedFlag = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            GiftPanelFragment fragment = (GiftPanelFragment) this;
            refreshable.refresh();
        }
    }
}
