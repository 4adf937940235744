package app.discover

import androidx.recyclerview.widget.RecyclerView
import app.overlay.SwipeCardItem
import com.dalrarel.live.app.ui.discover.views.SwipeType
import com.dalrarel.live.app.ui.discover.views.SwipedDirection
import com.dalrarel.live.app.ui.discover.views.SwipingDirection

/** What the card stack (swipe.SwipeCardTouchCallback) tells its page while cards are swiped. */
interface SwipeListener {
    /** The stack ran out of cards. */
    fun onSwipeStart()

    /** The stack needs the next cards. */
    fun onSwipeEnd()

    fun onSwiping(viewHolder: RecyclerView.ViewHolder, progress: Float, direction: SwipingDirection)

    fun onSwipeMove(viewHolder: RecyclerView.ViewHolder, progress: Float)

    /** A card left the stack (or stopped at its end, [isStopSwipe]). */
    fun onSwiped2(
        viewHolder: RecyclerView.ViewHolder,
        remove: SwipeCardItem,
        curIndex: Int,
        swipedDirection: SwipedDirection,
        isStopSwipe: Boolean,
        type: SwipeType
    )
}
