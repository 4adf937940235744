/*
 * Copies each animation frame's value into the progress bar and asks the bar to redraw.
 */
package app.gift.listeners;

import android.animation.ValueAnimator;

import com.dalrarel.live.gift.common.view.HorizontalProgressBar;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final HorizontalProgressBar progressBar;

    public ProgressAnimatorListener(HorizontalProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = HorizontalProgressBar.ZERO;
        // Assumes the animator yields Float values, as ValueAnimator.ofFloat does; any other value
        // type throws ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        HorizontalProgressBar horizontalProgressBar = progressBar;
        horizontalProgressBar.animatedProgress = floatValue;
        // invalidate schedules a redraw so the new animatedProgress is drawn.
        horizontalProgressBar.invalidate();
    }
}
