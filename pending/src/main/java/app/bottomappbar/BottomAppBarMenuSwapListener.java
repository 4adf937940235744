/*
 * Animator listener that, unless its animation was cancelled, applies the bar's pending value H0
 * when the animation ends. It then calls the bar's D with the stored menu view, resource id,
 * button flag and whether a pending value was applied. cancelled is the only mutable state and
 * links the cancel callback to the end callback.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuSwapListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final boolean fabVisible;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int menuResId;

    public BottomAppBarMenuSwapListener(BottomAppBar bottomAppBar, ActionMenuView menuView, int menuResId, boolean fabVisible) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.menuResId = menuResId;
        this.fabVisible = fabVisible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android's Animator calls onAnimationEnd after onAnimationCancel, so this flag is what
        // stops the end work on a cancelled animation.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            int pendingMenu = bottomAppBar.H0;
            // Example: H0 = 7 zeroes H0, clears the menu, calls k(7), then D(..., true). H0 = 0
            // goes straight to D(..., false).
            boolean replaced = pendingMenu != 0;
            if (pendingMenu != 0) {
                // H0 is zeroed before k runs, so a later end callback that reads H0 finds 0 and
                // does not apply the same value again.
                bottomAppBar.H0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.k(pendingMenu);
            }
            bottomAppBar.D(this.menuView, this.menuResId, this.fabVisible, replaced);
        }
    }
}
