/*
 * Animator listener that restarts a MarqueeTextView's scroll when an animation ends, provided the
 * view still reports overflowing text. Start, repeat and cancel events are ignored.
 */
package app.marquee;

import android.animation.Animator;

import com.dalrarel.basic.ui.views.MarqueeTextView;

public final class MarqueeAnimationListener implements Animator.AnimatorListener {
    public final MarqueeTextView marqueeView;

    public MarqueeAnimationListener(MarqueeTextView view) {
        marqueeView = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MarqueeTextView marqueeView = this.marqueeView;
        // A view that no longer overflows is left as it is, so the scroll stays stopped.
        if (marqueeView.overflowing) {
            marqueeView.startScroll();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
