/*
 * Animator listener that completes a programmatic swipe. When the animation ends, it reports the
 * swipe to SwipeCardTouchCallback and then clears the item's view state. The start, cancel and
 * repeat hooks do nothing.
 */
package swipe;

import android.animation.Animator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrarel.live.app.ui.discover.views.SwipingDirection;

public final class SwipeEndListener implements Animator.AnimatorListener {
    public final SwipeCardTouchCallback callback;
    public final RecyclerView.ViewHolder viewHolder;
    public final SwipingDirection direction;

    public SwipeEndListener(SwipeCardTouchCallback callback, RecyclerView.ViewHolder viewHolder,
            SwipingDirection direction) {
        this.callback = callback;
        this.viewHolder = viewHolder;
        this.direction = direction;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Any direction other than SWIPING_LEFT, including null, maps to ItemTouchHelper.RIGHT.
        int dir = direction == SwipingDirection.SWIPING_LEFT
                ? ItemTouchHelper.LEFT
                : ItemTouchHelper.RIGHT;

        callback.onSwiped(viewHolder, dir);

        // Runs after onSwiped, so the swipe is delivered before clearView is asked to restore the
        // item.
        callback.clearView(callback.recyclerView, viewHolder);
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    /**
     * Nothing happens here, but Android calls onAnimationEnd after a cancel, so a cancelled
     * animation still reports the swipe.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
