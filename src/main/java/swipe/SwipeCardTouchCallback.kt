/*
 * Runs a stacked card deck in a RecyclerView through ItemTouchHelper, where only the last adapter
 * item, the top card, can be swiped. While that card is dragged, onChildDraw tilts it and moves
 * and scales every visible card by the drag distance. onSwiped removes the item, works out a left
 * or right direction, pushes it onto an undo stack mirrored to LiveData and notifies the listener.
 * If the swipe is blocked or the deck runs out, the card is put back with a return animation and a
 * dialog is requested. startSwipingAnimation plays a swipe from code through animator listeners.
 */
package swipe

import app.lifecycle.ActivityTracker
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.live.app.ui.discover.views.SwipeCardRecyclerView
import com.dalrarel.live.app.ui.discover.views.SwipeType
import com.dalrarel.live.app.ui.discover.views.SwipedDirection
import com.dalrarel.live.app.ui.discover.views.SwipingDirection
import app.discover.SwipeCardAdapterListener
import app.locator.Services
import app.logging.AppLogger
import app.overlay.SwipeCardItem
import app.live.userlist.UserListAdapter
import kotlin.math.sqrt

class SwipeCardTouchCallback(
    @JvmField val recyclerView: SwipeCardRecyclerView,
    val adapter: UserListAdapter,
    val swipeListener: SwipeCardAdapterListener?
) :
    ItemTouchHelper.Callback(){
    /**
     * Shared by the return animation and startSwipingAnimation; while it is started, neither
     * starts another.
     */
    private var animator: ValueAnimator? = null
    /**
     * With hasMoreData false, reaching this item count after a swipe triggers the undo and the
     * dialog.
     */
    var stopSwipeItemCount: Int = 0
    var hasMoreData: Boolean = false
    var canNotLove: Boolean = false
    private val swipedItems = mutableListOf<SwipeCardReturnView>()
    private val swipedItemsLiveData = androidx.lifecycle.MutableLiveData<List<SwipeCardReturnView>>()
    /**
     * Horizontal ratios recorded during a drag, used to pick a direction when onSwiped gets
     * neither LEFT nor RIGHT; cleared after each swipe.
     */
    private val swipingOffsets = ArrayList<Float>()
    private var swipeFlags: Int = 15
    /**
     * 滑动及回退动画执行时间
     */
    var animationDuration = 350L
    private var swipeType = SwipeType.SLIDE

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.rotation = 0f
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {

        val position = viewHolder.layoutPosition

        // Only the last position gets swipe flags: with 5 items, position 4 gives 5 - 4 = 1 and
        // can swipe, while position 3 gives 2 and returns 0.
        if (adapter.itemCount - position > 1) {
            return 0
        }
        return makeMovementFlags(0, swipeFlags)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.5f
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Both ratios are taken against half the list width: with width 1000, dX 250 and dY 0,
        // each is 0.5 and the card tilts 7.5 degrees.
        var ratio = sqrt((dX * dX + dY * dY).toDouble()) / (recyclerView.width * 0.5f)
        var xRatio = dX / (recyclerView.width * 0.5f)
        if (xRatio > 1f) xRatio = 1f else if (xRatio < -1) xRatio = -1f
        viewHolder.itemView.rotation = 15f * xRatio
        if (ratio > 1f) ratio = 1.0
        //开始处理子项
        val childCount = recyclerView.childCount
        val listener = swipeListener
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            // Index 0 is the last child, the dragged card; each lower card sits index steps down
            // and rises by one step as ratio reaches 1.
            val index = childCount - 1 - i
            val threshold = index * SwipeConfig.swipeThreshold
            //修改子项Y轴位置
            child.translationY = (threshold - ratio * SwipeConfig.swipeThreshold).toFloat()
            //修改子项X轴缩放，数值在子项Y轴放大到最大值时达到最大
            val scale = ratio * 0.08f + (1 - index * 0.08f)
            // The card with index 1 grows from 0.92 at rest to 0.96 at ratio 0.5 and 1.0 at ratio
            // 1.
            child.scaleX = scale.toFloat()
            //补充回调：在滑动时，获取
            if (index == 0) {
                listener?.onSwipeMove(viewHolder, scale.toFloat())
            }
        }
        // Only nonzero ratios are recorded for the direction fallback in onSwiped.
        if (xRatio != 0f) {
            listener?.onSwiping(
                viewHolder, xRatio, if (xRatio < 0) SwipingDirection.SWIPING_LEFT
                else SwipingDirection.SWIPING_RIGHT
            )
            swipingOffsets.add(xRatio)
        } else listener?.onSwiping(viewHolder, xRatio, SwipingDirection.SWIPING_NONE)
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        viewHolder.itemView.setOnTouchListener(null)
        //得到当前已经删除的item 的position
        val position = viewHolder.layoutPosition
        // The adapter's list is cast to MutableList and must be mutable; the whole list is then
        // redrawn.
        val curItem = (adapter.items as MutableList<SwipeCardItem>).removeAt(position)
        adapter.notifyDataSetChanged()
        // Any other direction follows the sign of the last recorded ratio, and counts as right
        // when nothing was recorded.
        val dir = when (direction) {
            ItemTouchHelper.LEFT -> SwipedDirection.SWIPED_LEFT
            ItemTouchHelper.RIGHT -> SwipedDirection.SWIPED_RIGHT
            else -> {
                val lastSwiping = swipingOffsets.lastOrNull()
                AppLogger.instance.log("SwipeCard_View", "lastSwiping:$lastSwiping")
                if (lastSwiping != null) if (lastSwiping < 0) SwipedDirection.SWIPED_LEFT
                else SwipedDirection.SWIPED_RIGHT
                else SwipedDirection.SWIPED_RIGHT
            }
        }
        swipedItems.add(SwipeCardReturnView(viewHolder, dir, curItem))
        // The LiveData holds this same list, so later pushes and pops change what observers see.
        swipedItemsLiveData.value = swipedItems
        swipingOffsets.clear()

        val curItemCount = adapter.itemCount

        val notLove = canNotLove && dir == SwipedDirection.SWIPED_RIGHT
        val overData = curItemCount == stopSwipeItemCount && !hasMoreData
        val showDialog = notLove || overData
        AppLogger.instance.log(
            "SwipeCard_View",
            "itemCount:$curItemCount stopSwipeItemCount:$stopSwipeItemCount hasMoreData:$hasMoreData" +
                    "  canNotLove:$notLove" +
                    "  overData:$overData"
        )

        val listener = swipeListener
        // position - 1 is the index of the new top card, because the removed card was the last
        // one.
        listener?.onSwiped2(viewHolder, curItem, position - 1, dir, showDialog, swipeType)

        // Counts are checked after removal: onSwipeEnd fires at exactly maxSwipeCount cards,
        // onSwipeStart at zero.
        if (curItemCount == SwipeConfig.maxSwipeCount) listener?.onSwipeEnd()

        if (curItemCount == 0) listener?.onSwipeStart()

        if (showDialog) {
            //回退操作
            if (swipedItems.isNotEmpty()) {
                // Pops the entry pushed above, so the swiped card is appended back and becomes the
                // top card again.
                val backData = swipedItems.removeAt(swipedItems.size - 1)
                swipedItemsLiveData.value = swipedItems
                val viewHolderBack = recyclerView.findViewHolderForAdapterPosition(0)
                viewHolderBack?.itemView?.setOnTouchListener(null)
                (adapter.items as MutableList<SwipeCardItem>).add(backData.curData)
                adapter.notifyDataSetChanged()
                recyclerView.apply {
                    // The card has already been restored, so a running animation or a missing
                    // canvas only skips the slide back.
                    if (animator?.isStarted == true) return@apply
                    val canvas = this.canvas ?: return@apply
                    val animationWidth = (this.width / 2).toFloat()
                    // The card slides back from the side it left: after a right swipe on a
                    // 1000-wide list, it goes from 500 to 0.
                    animator = when (dir) {
                        SwipedDirection.SWIPED_LEFT -> ValueAnimator.ofFloat(-animationWidth, 0f)
                        SwipedDirection.SWIPED_RIGHT -> ValueAnimator.ofFloat(animationWidth, 0f)
                    }
                    animator?.let { anim ->
                        anim.duration = animationDuration
                        anim.interpolator = LinearInterpolator()
                        anim.addUpdateListener(ChildDrawListener(this@SwipeCardTouchCallback, canvas, backData))
                        anim.start()
                    }
                }
            }
            val activity = ActivityTracker.currentFragmentManager()
            if (activity == null) {
                AppLogger.instance.error("RouteInit", "showFollowLimitDialog FragmentManager is null")
            } else {
                val editorBuilder = Services.getBinding().dialogRequest(
                    activity,
                    "follow_limit_dialog",
                    "follow_limit_dialog",
                    true
                )


                // Inside this branch the value comes down to overData: 1 when the deck ran out,
                // and 0 when only a right swipe was blocked.
                editorBuilder.putInt(
                    if (overData || !notLove) 1 else 0,
                    "type"
                )

                editorBuilder.start()
            }
        }
        // Resets the type set by startSwipingAnimation, so a later manual drag is reported as
        // SLIDE.
        swipeType = SwipeType.SLIDE
    }


    fun startSwipingAnimation(direction: SwipingDirection, type: SwipeType) {
        if (animator?.isStarted == true) return
        recyclerView.apply {
            val canvas = this.canvas ?: return@apply
            swipeType = type
            // The top card sits at the last adapter position; if it has no view holder, nothing
            // animates.
            val viewHolder = findViewHolderForAdapterPosition(this@SwipeCardTouchCallback.adapter.itemCount - 1) ?: return
            // Left animates from 0 to minus half the width and right from 0 to plus half the
            // width; SWIPING_NONE throws.
            val animationWidth = -(this.width / 2)
            animator = when (direction) {
                SwipingDirection.SWIPING_LEFT -> {
                    ValueAnimator.ofFloat(0f, animationWidth.toFloat())
                }
                SwipingDirection.SWIPING_RIGHT -> {
                    ValueAnimator.ofFloat(0f, -animationWidth.toFloat())
                }
                else -> throw IllegalArgumentException("error")
            }
            animator?.let { anim ->
                anim.duration = animationDuration
                anim.interpolator = LinearInterpolator()
                anim.addUpdateListener(ChildDrawUpdater(this@SwipeCardTouchCallback, canvas, viewHolder))
                anim.addListener(SwipeEndListener(this@SwipeCardTouchCallback, viewHolder, direction))
                anim.start()
            }
        }
    }

}
