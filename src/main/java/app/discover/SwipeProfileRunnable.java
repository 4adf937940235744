/*
 * Starts a swipe animation on a SwipeCardFragment's card, tagged as coming from the profile
 * button, going right or left according to the flag given at construction.
 */
package app.discover;

import com.dalrarel.live.app.ui.discover.views.SwipeType;
import com.dalrarel.live.app.ui.discover.views.SwipingDirection;

import swipe.SwipeCardTouchCallback;

public final class SwipeProfileRunnable implements Runnable {
    /**
     * true picks SWIPING_RIGHT and false picks SWIPING_LEFT; this is the only difference between
     * the two branches.
     */
    public final boolean swipingRight;
    public final SwipeCardFragment fragment;

    public SwipeProfileRunnable(SwipeCardFragment swipeCardFragment, boolean z) {
        this.swipingRight = z;
        this.fragment = swipeCardFragment;
    }

    @Override
    public final void run() {
        SwipingDirection swipingDirection;
        SwipeCardTouchCallback swipeCardTouchCallback;
        if (this.swipingRight) {
            swipingDirection = SwipingDirection.SWIPING_RIGHT;
            // The callback is read again each time the runnable runs, and when it is null nothing
            // happens.
            swipeCardTouchCallback = this.fragment.getSwipeCallback();
            if (swipeCardTouchCallback != null) {
                swipeCardTouchCallback.startSwipingAnimation(swipingDirection, SwipeType.PROFILE_BUTTON);
            }
        } else {
            swipingDirection = SwipingDirection.SWIPING_LEFT;
            swipeCardTouchCallback = this.fragment.getSwipeCallback();
            if (swipeCardTouchCallback != null) {
                swipeCardTouchCallback.startSwipingAnimation(swipingDirection, SwipeType.PROFILE_BUTTON);
            }
        }
    }
}
