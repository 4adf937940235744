/*
 * Shows room gift notifications as banners and, for fly-mic gifts, flies gift icons to the
 * receivers' seats. initViews builds two BroadcastContainer rows inside controlView and registers
 * a fly listener on each of them. onDataRefreshed collects the send-gift stream, keeps only events
 * for the current room, and hands each event to enqueueGiftEvent. That method packs the event into
 * a GiftAnimationItem whose extras carry the original event and the receiver, which the fly
 * listener reads back. The flying icon views are pooled in viewPool, where each view maps to an
 * in-use flag, and RemoveOldViewsAction marks them idle and trims the pool.
 */
package app.live.gift

import app.di.ServiceLocator
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.compose.material3.o0_2
import androidx.lifecycle.coroutineScope
import app.broadcast.BroadcastContainer
import app.broadcast.ComboConfig
import app.broadcast.GiftAnimationItem
import app.broadcast.BaseBroadcastConfig
import app.broadcast.ViewHideAction
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.GiftType
import com.live.darling.data.model.revenue.UserInfo
import com.live.darling.data.model.user.CoreUserInfo
import com.live.darling.design.view.broadcastview.GiftScene
import app.chat2.BroadcastControlBaseBinding
import analytics.DimensionUtils
import app.events2.SendGiftEvent
import app.room.ui.GiftAnimationView
import app.room.ui.GiftAnimatorListener
import app.room.ui.GiftFlyUpdateListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewmodel.ViewModelHost
import app.pagecache.NotifyFlows
import app.room.RoomManager
import views.setGone
import views.setVisible
import app.base2.BaseViewState

class GiftOverlayFragment : BaseFragment<BroadcastControlBaseBinding>() {

    /**
     * Inflates with attachToParent false, so the parent only supplies layout params and the caller
     * adds the root view.
     */
    override fun createBinding(parent: ViewGroup): BroadcastControlBaseBinding {
        return BroadcastControlBaseBinding.inflate(layoutInflater, parent, false)
    }

    override fun initViews() {
        val controlView = binding.controlView

        // Initialize view count with predefined number of containers
        val defaultCapacity = DimensionUtils.dpToPx(68).toInt()
        val spacing = DimensionUtils.dpToPx(6)
        // Locks on the same controlView monitor as enqueueGiftEvent, so enqueueing cannot observe
        // a half-rebuilt container list.
        synchronized(controlView) {
            // Clearing both the child views and attributeConfigs lets a repeated call rebuild
            // exactly two containers instead of piling up duplicates.
            controlView.removeAllViews()
            controlView.attributeConfigs.clear()
            // Create two containers
            for (index in 0 until 2) {
                val container = BroadcastContainer(controlView.context)
                controlView.attributeConfigs.add(container)
                // Each container gets its own hide action bound to controlView and to that
                // container.
                container.onFinish = ViewHideAction(controlView, container)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    defaultCapacity
                ).apply {
                    // Only the first row gets the bottom margin, so the two 68dp rows are
                    // separated by a single 6dp gap with no trailing space.
                    if (index != 1) {
                        bottomMargin = spacing.toInt()
                    }
                }
                controlView.addView(container, layoutParams)
            }
        }

        // Flies the gift icon of fly-mic gifts to the receivers' seats
        val flyListener: (BaseBroadcastConfig) -> Unit = { event ->
            if (event is GiftAnimationItem) {
                // Only items created by enqueueGiftEvent carry this key; any other item is
                // ignored.
                val extras = event.extras
                val sendGiftEvent = extras?.get("ext_key_notify_send_gift") as SendGiftEvent?
                if (sendGiftEvent != null) {
                    val gift = sendGiftEvent.giftInfo
                    if (gift != null && gift.type == GiftType.GIFT_TYPE_FLY_MIC) {
                        // Group batches target every seat, and seats whose uid lookup (0 when
                        // empty) gives no point are dropped by mapNotNull. Other batches target
                        // only the receiver's seat. With no seat provider the list is empty and
                        // nothing flies.
                        var points = when (sendGiftEvent.batchType) {
                            GiftBatchType.GIFT_BATCH_TYPE_CUSTOMIZED_CAFE,
                            GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC,
                            GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM -> {
                                roomViewLazy.value?.let { seatViewModel ->
                                    seatViewModel.seatList.mapNotNull {
                                        seatViewModel.getSeatPoint(it.getSeatInfo().roomUserInfo?.baseUser?.uid ?: 0L)
                                    }
                                } ?: emptyList()
                            }

                            else -> {
                                val points = mutableListOf<Point>()
                                val receiverInfo = extras?.get("ext_key_receiver") as? CoreUserInfo
                                roomViewLazy.value?.getSeatPoint(receiverInfo?.uid ?: 0L)?.let { points.add(it) }
                                points
                            }
                        }
                        // Without an explicit gift position, the flight starts at the right edge
                        // and vertical middle of controlView on screen. For example, a view at (0,
                        // 400) that is 1080x148 gives Point(1080, 474).
                        val startPoint = extras?.get("ext_key_gift_pos") as? Point ?: binding.controlView.run {
                            val location = IntArray(2)
                            getLocationOnScreen(location)
                            Point(measuredWidth + location[0], measuredHeight / 2 + location[1])
                        }
                        // The animator counts linearly from 0 to 600, so each animated value
                        // equals the elapsed milliseconds.
                        val duration = 600L
                        points.forEach { point ->
                            // 1. Get existing or create new GiftView
                            val size = DimensionUtils.dpToPx(62).toInt()
                            var giftView: GiftAnimationView? = null
                            // 1.1. Get an idle view from the pool
                            val iterator = viewPool.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                if (!entry.value) {
                                    giftView = entry.key
                                    break
                                }
                            }
                            // 1.2. Create new View
                            if (giftView == null) {
                                // A new view gets a RemoveOldViewsAction as its finish callback.
                                // It is added to the parent fragment's root, so that root must be
                                // a ViewGroup.
                                giftView = GiftAnimationView(requireContext())
                                val finishAction = RemoveOldViewsAction(this, giftView, iterator)
                                giftView.finishCallback = finishAction
                                (requireParentFragment().view as ViewGroup).addView(giftView, size, size)
                            }
                            // The view is marked busy before it animates so later points in this
                            // loop cannot reuse it; the finish callback marks it idle again.
                            viewPool[giftView] = true // in use
                            // 1.3. Reset GiftView state for reuse
                            giftView.run {
                                // Reset view properties to enable reuse from cache pool
                                this@run.gift = gift
                                // Reset ImageView state
                                image.run {
                                    setVisible()
                                    alpha = 1f
                                    // This triggers gift image loading
                                    val url = gift.assets?.icon ?: ""
                                    imageLoader.setUrl(url)
                                    imageLoader.placeholderResId = R.drawable.ge
                                    imageLoader.load()
                                }
                                // Reset SVGA gift state and hide initially
                                svga.run {
                                    stopAnimation()
                                    clear()
                                    setGone()
                                }
                                setVisible()
                            }
                            // 1.4. Fly from the start point to the target point
                            // Calculate target coordinates considering the gift view's size
                            val offsetX = startPoint.x.toFloat() - size / 2f
                            val offsetY = startPoint.y.toFloat() - size / 2f
                            val targetX = point.x - size / 2f
                            val targetY = point.y - size / 2f
                            val animator = ValueAnimator.ofInt(0, duration.toInt()).apply {
                                interpolator = LinearInterpolator()
                                this.duration = duration
                                addUpdateListener(
                                    GiftFlyUpdateListener(
                                        giftView,
                                        offsetX,
                                        targetX,
                                        offsetY,
                                        targetY
                                    )
                                )
                                // GiftAnimatorListener receives the view, which ties the
                                // animation's lifecycle to that pooled view.
                                addListener(GiftAnimatorListener(giftView))
                            }
                            animator.start()
                        }
                    }
                }
            }
        }

        // Runs after the containers exist, so every container built above gets the fly listener.
        binding.controlView.also { view ->
            view.attributeConfigs.forEach { it.listeners.add(flyListener) }
        }
    }


    /**
     * Holds the stream collection so a later refresh can cancel it before starting a new one.
     */
    private var sendGiftJob: Job? = null

    override fun onDataRefreshed(roomId: Long, isRejoin: Boolean) {
        val sendGiftStream = NotifyFlows.GiftNotifyFlows.sendGiftStream
        // Cancelling first keeps a single collector alive; otherwise each refresh would enqueue
        // every event once more.
        sendGiftJob?.cancel()
        sendGiftJob = lifecycle.coroutineScope.launch {
            sendGiftStream.collect { event ->
                if (!event.isRoom()) return@collect
                // A non-numeric event room id becomes null, and any event whose id differs from
                // the current session's room id is dropped.
                val eventRoomId = event.roomId.toLongOrNull()
                val currentRoomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomDetail?.room_info?.roomId
                if (eventRoomId != currentRoomId) return@collect
                // A single-type batch with several receivers is split into one banner per
                // receiver. All other cases use the first receiver, or null when there are none.
                if (event.batchType == GiftBatchType.GIFT_BATCH_TYPE_SINGLE && event.receivers.size > 1) {
                    event.receivers.forEach { receiver -> enqueueGiftEvent(event, receiver) }
                } else {
                    enqueueGiftEvent(event, event.receivers.getOrNull(0))
                }
            }
        }
    }

    /**
     * Resolved once on first use; 0 stands in when no user id is available.
     */
    private val currentUserId by lazy { ServiceLocator.getCurrentUserId() ?: 0L }
    private fun enqueueGiftEvent(event: SendGiftEvent, receiver: CoreUserInfo?) {
        // Single-type combos are keyed per receiver so each receiver's combo counts separately.
        // For example, combo_id "abc" to uid 42 gives "abc_42". Without a combo_id the key is
        // null.
        val comboKey = event.context.get("combo_id")?.let {
            if (event.batchType == GiftBatchType.GIFT_BATCH_TYPE_SINGLE) {
                "${it}_${receiver?.uid ?: 0L}"
            } else {
                it
            }
        }
        // A gift counts as self when the current user sent it, or received it as a single-type
        // gift; self items get priority 1 and all others 0.
        val isSelf = event.sender?.uid == currentUserId || (event.batchType == GiftBatchType.GIFT_BATCH_TYPE_SINGLE && receiver?.uid == currentUserId)
        val flags = if (isSelf) selfFlag else 0
        val controlView = binding.controlView
        val avatar = event.sender?.avatar?.url ?: ""
        val userName = event.sender?.nickname ?: ""
        // Group batches show a fixed string resource in place of a receiver name.
        val giftReceiverText = when (event.batchType) {
            GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC -> o0_2.i.getString(R.string.qo, *arrayOf<Any>())
            GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM -> o0_2.i.getString(R.string.s0, *arrayOf<Any>())
            else -> receiver?.nickname ?: ""
        }
        val svgaUrl = event.giftInfo?.assets?.icon ?: ""
        val itemCount = event.quantity
        val type = GiftScene.Carnival
        val comboConfig = ComboConfig(
            comboKey = comboKey,
            comboNum = event.context.get("combo_num"),
            comboLevel = event.amountLevel?.level?.toString(),
        )
        // These keys are exactly the ones the fly listener reads back. The receiver is stored only
        // when one exists, so its lookup falls back to uid 0.
        val extras = hashMapOf<String, Any?>("ext_key_notify_send_gift" to event)
        if (receiver != null) extras["ext_key_receiver"] = receiver

        val animItem = GiftAnimationItem(
            avatarUrl = avatar,
            title = userName,
            caption = giftReceiverText,
            thumbUrl = svgaUrl,
            count = itemCount,
            combo = comboConfig,
            priority = flags,
            extras = extras
        )

        synchronized(controlView) {
            // Items go to the queue only while the view is attached, and only if rebindMatch
            // returns false; then bindPending is called to process pending items.
            if (controlView.attached && !controlView.rebindMatch(animItem)) {
                controlView.enqueue(animItem)
                controlView.bindPending()
            }
        }

    }

    /**
     * Evaluated once without locking, so the seat provider is captured from the session active at
     * first access.
     */
    private val roomViewLazy = lazy(LazyThreadSafetyMode.NONE) { (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider }
    /**
     * Maps each flying gift view to whether it is currently animating; shared with
     * RemoveOldViewsAction.
     */
    val viewPool = HashMap<GiftAnimationView, Boolean>()
    private val selfFlag = 1
    /**
     * Upper bound on pooled views that RemoveOldViewsAction trims down to.
     */
    val maxCachedViews = 8
    /**
     * This fragment keeps no view state to render, so the method is empty.
     */
    override fun refreshUI(state: BaseViewState) {
    }
}
