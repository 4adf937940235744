/*
 * Fragment base over ChatStartupFragment that gives its subclasses a Hilt-wrapped context and
 * inflater. It injects itself once through FragmentInjector.injectFragment, using the inherited
 * generatedComponent. Both onAttach overloads build the wrapper before injecting, and its
 * overrides are final, so subclasses cannot change this order.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class ContextAwareHiltFragment extends ChatStartupFragment {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContext2;
    /**
     * Flipped before injectFragment() runs, so later attaches skip injection.
     */
    public boolean injected = false;

    /**
     * Result of the FragmentGetContextFix flag check; true lets getContext return hiltContext2
     * even after the base context is gone.
     */
    public boolean hasContext2;

    /**
     * Does nothing once hiltContext2 is set, so the wrapper and flag reflect the first attach
     * only.
     */
    private void initContext() {
        if (hiltContext2 == null) {
            Context superContext = super.getContext();
            hiltContext2 = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            hasContext2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext2) {
            return null;
        }
        initContext();
        return hiltContext2;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper is built from the inflater on each call; hiltContext2 is not reused.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists and its activity differs from
        // the newly attached one.
        dagger.hilt.internal.Preconditions.checkState(
                hiltContext2 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext2) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
