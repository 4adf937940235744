/*
 * Animator listener that sets the held BottomAppBar's field V to null when its animation ends;
 * nothing happens at start.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarEndListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts.
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        // This runs after a cancel() too, because Android's Animator calls onAnimationEnd after
        // onAnimationCancel, so V is reset on both outcomes.
        bottomAppBar.V = null;
    }
}
