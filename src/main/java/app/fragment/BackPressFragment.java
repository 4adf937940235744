/*
 * Dialog fragment base whose onPreShow step unwinds nested child fragments one at a time before it
 * dismisses itself.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

import gift.BaseDialogFragment;

public abstract class BackPressFragment extends BaseDialogFragment {

    public BackPressFragment() {
        setEventFilterEnable(false);
    }

    @Override
    public final void onPreShow() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Pop the child back stack while it has entries, otherwise dismiss
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            FragmentManager manager = getChildFragmentManager();
            // popBackStack only queues the pop, so the entry is gone only after the manager runs
            // its pending transactions.
            manager.popBackStack();
        } else {
            dismissAnimatedSuper();
        }
    }
}
