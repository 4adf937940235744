package app.fragment;

import androidx.fragment.app.FragmentManager;

import gift.BaseDialogFragment;

/**
 * Dialog base whose pre-show step closes one child level at a time and dismisses itself only when
 * none remain.
 */
public abstract class BackPressFragment extends BaseDialogFragment {

    public BackPressFragment() {
        this.enabled = false;
    }

    /**
     * Final, so subclasses cannot skip the child check.
     */
    @Override
    public final void onPreShow() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Pop the child back stack while it has entries, otherwise dismiss
        int count = fragmentManager.d.size() + (fragmentManager.h != null ? 1 : 0);
        if (count > 0) {
            FragmentManager manager = getChildFragmentManager();
            manager.x(manager.new n_2(-1, 0), false);
        } else {
            // With a count of zero the dialog itself is dismissed, animated.
            dismissAnimatedSuper();
        }
    }
}
