/*
 * Callback contract for swipe-card gestures. It covers start and end notices, move updates
 * carrying the horizontal offset dX (with the swiping direction in onSwiping), and onSwiped2.
 * onSwiped2 reports a finished swipe with its target item, position, direction, rewind flag and
 * swipe type.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

import app.overlay.SwipeCardItem;

import com.dalrarel.live.app.ui.discover.views.SwipeType;
import com.dalrarel.live.app.ui.discover.views.SwipedDirection;
import com.dalrarel.live.app.ui.discover.views.SwipingDirection;

public interface SwipeListener {

    /**
     * 滑动开始
     */
    void onSwipeStart();

    /**
     * 滑动结束
     */
    void onSwipeEnd();

    /**
     * 滑动中
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, SwipingDirection direction);

    /**
     * 滑动事件
     */
    void onSwipeMove(RecyclerView.ViewHolder viewHolder, float dX);

    /**
     * 滑动结束
     */
    void onSwiped2(
        RecyclerView.ViewHolder viewHolder,
        SwipeCardItem target,
        int position,
        SwipedDirection direction,
        boolean rewind,
        SwipeType swipeType
    );

}
