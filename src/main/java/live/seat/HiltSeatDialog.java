/*
 * Makes a SelectionBottomSheet injectable by Hilt: it keeps a lazily built
 * FragmentComponentManager, serves a Hilt-wrapped context from getContext and onGetLayoutInflater,
 * and routes view model creation through Hilt's factory. On the first of the two onAttach
 * callbacks it casts the generated component to SeatInjectListener and calls onInject, and the
 * instance must be a SeatMenuDialog.
 */
package live.seat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.live.darling.design.dialog.SelectionBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSeatDialog extends SelectionBottomSheet implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Read outside the lock in generatedComponent; volatile makes that unlocked read see a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Only the first call builds the wrapper and samples the Hilt flag; later calls leave both
        // as they are.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once detached, unless the flag says the Hilt getContext fix is disabled;
        // then the stale wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextOnce();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        // Both onAttach overloads share this flag, and AndroidX invokes one from the other, so
        // onInject runs once per instance.
        if (!injected) {
            injected = true;
            SeatInjectListener listener = (SeatInjectListener) generatedComponent();
            // Attaching throws ClassCastException unless this instance is a SeatMenuDialog.
            SeatMenuDialog dialog = (SeatMenuDialog) this;
            listener.onInject();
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
        ContextWrapper wrapper = componentContext;
        // Compares the activity behind the existing wrapper with the new one; a mismatch throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextOnce();
        if (!injected) {
            injected = true;
            SeatInjectListener listener = (SeatInjectListener) generatedComponent();
            SeatMenuDialog dialog = (SeatMenuDialog) this;
            listener.onInject();
        }
    }
}
