/*
 * Animator update listener that copies each animated value into a MarqueeTextView's scrollOffset
 * and redraws the view.
 */
package app.marquee;

import android.animation.ValueAnimator;

import com.dalrarel.basic.ui.views.MarqueeTextView;

public final class MarqueeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarqueeTextView marqueeView;

    public MarqueeUpdateListener(MarqueeTextView marqueeView) {
        this.marqueeView = marqueeView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue;
        MarqueeTextView marqueeView = this.marqueeView;
        // The cast requires an animator that produces Integer values. Once the view stops
        // overflowing, the animator is cancelled and the offset reset to 0, so the text is drawn
        // unscrolled.
        if (marqueeView.overflowing) {
            intValue = (Integer) valueAnimator.getAnimatedValue();
        } else {
            valueAnimator.cancel();
            intValue = 0;
        }
        marqueeView.scrollOffset = intValue;
        marqueeView.invalidate();
    }
}
