/*
 * Fragment base over ChatStartupFragment that wraps its context and inflater with Hilt's
 * FragmentContextWrapper. It injects itself once through ComponentInjector.inject, casting the
 * inherited generatedComponent. The final overrides fix the order: attach, then build the wrapper,
 * then inject.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class ListenerHiltFragment extends ChatStartupFragment {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContext3;
    /**
     * Set true before inject() so nested or repeated attaches never inject twice.
     */
    public boolean injected = false;
    public boolean hasContext3;

    /**
     * Only the first call with hiltContext3 null does work; later calls keep the earlier wrapper
     * and hasContext3.
     */
    private void initContext() {
        if (hiltContext3 == null) {
            Context superContext = super.getContext();
            hiltContext3 = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            hasContext3 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless hasContext3 was set true by an earlier initContext.
        if (super.getContext() == null && !hasContext3) {
            return null;
        }
        initContext();
        return hiltContext3;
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
        // A new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper is built on each call; hiltContext3 is not reused.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to an activity other than the one hiltContext3 already wraps. A
        // first attach passes because hiltContext3 is still null.
        dagger.hilt.internal.Preconditions.checkState(
                hiltContext3 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext3) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
