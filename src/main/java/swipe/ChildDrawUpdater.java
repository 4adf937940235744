/*
 * Animator update listener that redraws one RecyclerView item on each frame through
 * SwipeCardTouchCallback. Unlike ChildDrawListener, it keeps the ViewHolder fixed from
 * construction instead of looking it up each frame.
 */
package swipe;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildDrawUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeCardTouchCallback callback;
    public final Canvas canvas;
    public final RecyclerView.ViewHolder viewHolder;

    public ChildDrawUpdater(SwipeCardTouchCallback callback, Canvas canvas, RecyclerView.ViewHolder viewHolder) {
        this.callback = callback;
        this.canvas = canvas;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated Float becomes dX, with dY 0, action state 1
        // (ItemTouchHelper.ACTION_STATE_SWIPE) and isCurrentlyActive true. The animator must
        // produce floats, or the cast throws.
        callback.onChildDraw(
                canvas,
                callback.recyclerView,
                viewHolder,
                (Float) animator.getAnimatedValue(),
                0F,
                1,
                true
        );
    }
}
