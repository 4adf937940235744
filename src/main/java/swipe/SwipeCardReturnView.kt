/*
 * One finished swipe, kept for undo: the card's view holder, its direction and the item removed
 * from the adapter.
 */
package swipe

import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.live.app.ui.discover.views.SwipedDirection
import app.overlay.SwipeCardItem

data class SwipeCardReturnView(
    val viewHolder: RecyclerView.ViewHolder,
    val direction: SwipedDirection,
    val curData: SwipeCardItem,
)
