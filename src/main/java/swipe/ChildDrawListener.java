/*
 * Animator update listener that redraws a swipe card on each frame by calling
 * SwipeCardTouchCallback.onChildDraw with the callback's own RecyclerView. The view holder is
 * fetched from the SwipeCardReturnView on every frame, so it follows whatever that item currently
 * holds.
 */
package swipe;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public final class ChildDrawListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeCardTouchCallback callback;
    public final Canvas canvas;
    public final SwipeCardReturnView swipeItem;

    public ChildDrawListener(SwipeCardTouchCallback callback, Canvas canvas, SwipeCardReturnView swipeItem) {
        this.callback = callback;
        this.canvas = canvas;
        this.swipeItem = swipeItem;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // dX is the animated value cast to Float, so a non-float animator throws
        // ClassCastException. dY is 0, action state 1 equals ItemTouchHelper.ACTION_STATE_SWIPE,
        // and the item is marked as active.
        callback.onChildDraw(
                canvas,
                callback.recyclerView,
                swipeItem.getViewHolder(),
                (Float) animator.getAnimatedValue(),
                0F,
                1,
                true
        );
    }
}
