/*
 * Animator listener holding a BottomAppBar that overrides only onAnimationStart. End, cancel and
 * repeat keep AnimatorListenerAdapter's empty defaults, and the constructor just stores the bar.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarStartListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarStartListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // This path always fails.
        throw new NullPointerException();
    }
}
