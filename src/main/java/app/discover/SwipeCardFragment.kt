/*
 * Shows a stack of user cards that can be swiped left or right, by drag or by buttons, and fills
 * it from SwipeCardViewModel. setupViews puts the adapter, the swipe touch callback and the layout
 * manager on the card list, subscribes to guide, step and refresh signals, and then asks for the
 * first page. Results come back through refreshUI, which updates SwipeConfig, the swipe callback's
 * limits and the adapter's items. The click holders act on that same callback and view model, so
 * swipeCallback and cardAdapter are the state shared between the layout, the loaded results and
 * user input.
 */
package app.discover

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.binding.SwipeCardBinding
import app.binding.SwipeCardItemBinding
import app.imageloader.option.ItemSpacing
import app.events.EventChannels
import app.events.onReceivePhotoBlur
import app.live.userlist.UserListAdapter
import app.logging.AppLogger
import androidx.compose.material.v1_2.openPage
import app.overlay.SwipeCardItem
import app.pagecache.NotifyFlows
import androidx.compose.ui.layout.j0_2.g as logStatEvent
import app.storage.DeviceCommonStore
import app.livedata.CallbackObserver
import analytics.DimensionUtils.dpToPx as dp
import androidx.compose.material3.o0_2.reportSwipeGuideClick as reportGuideClick
import androidx.compose.material3.o0_2.reportSwipeCardShow
import com.dalrarel.live.gift.common.view.image.ScaleType
import com.dalrarel.live.app.ui.discover.viewmodels.GuideStep
import com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel
import com.dalrarel.live.app.ui.discover.views.SwipeCardLayoutManager
import com.dalrarel.live.app.ui.discover.views.SwipeType
import com.dalrarel.live.app.ui.discover.views.SwipedDirection
import com.dalrarel.live.app.ui.discover.views.SwipingDirection
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.design.viewmodel.UserRelationViewModel
import discover.swipe.GetSwipeListIntent
import discover.swipe.LoadSwipeCardAnim
import discover.swipe.LoadSwipeCardError
import discover.swipe.LoadSwipeCardResult
import input.ViewClickHolder
import kotlin.math.abs
import kotlinx.coroutines.launch
import swipe.SwipeCardTouchCallback
import swipe.SwipeConfig

class SwipeCardFragment : HiltBindingFragment<SwipeCardItemBinding>() {
    val viewModel: SwipeCardViewModel by viewModels()

    /**
     * Inflates without attaching to the container and gives the binding this fragment as its item
     * alongside the view model; setting lifecycleOwner lets LiveData bound in the layout update
     * while the fragment is active.
     */
    override fun createBinding(
        container: ViewGroup
    ): SwipeCardItemBinding = SwipeCardBinding(null, layoutInflater.inflate(R.layout.swipe_card_fragment, container, false)).also {
        it.lifecycleOwner = this
        it.setItem(this)
        it.setViewModel(viewModel)
    }

    override fun setupViews() {
        // Reading cardAdapter here is the first access in normal use, so this line is where the
        // lazy adapter is built.
        binding.cardList.adapter = cardAdapter
        // swipeCallback stays null until this line, which is why the click holders and
        // refreshUI call it with ?.
        swipeCallback = SwipeCardTouchCallback(binding.cardList, cardAdapter, SwipeCardAdapterListener(this))
        // The same callback instance serves as both the ItemTouchHelper callback and the target of
        // the button clicks, so drag swipes and button swipes share its counters.
        val touchHelper = ItemTouchHelper(swipeCallback!!)
        val swipeCardLayoutManager = SwipeCardLayoutManager()
        binding.cardList.layoutManager = swipeCardLayoutManager
        touchHelper.attachToRecyclerView(binding.cardList)
        viewModel.guideState.observe(this, CallbackObserver(GuideStepHandler(this)))
        viewModel.stepIndex.observe(this, CallbackObserver(SwipeCardLocationGuide))
        // binding.cardList.adapter is the cardAdapter set above, so a blur event redraws every
        // card.
        EventChannels.eventChannel.onReceivePhotoBlur(this) {
            binding.cardList.adapter?.notifyDataSetChanged()
        }
        // collect suspends until its flow completes, so each of the three flows gets its own
        // coroutine; collecting them one after another in a single launch would stall the later
        // ones.
        lifecycleScope.launch {
            NotifyFlows.MiscFlows.textState.collect {
                cardAdapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            NotifyFlows.AnchorNotifyFlows.nobilityModifyFlow.collect {
                cardAdapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            NotifyFlows.MiscFlows.anyState.collect {
                cardAdapter.notifyDataSetChanged()
            }
        }
        // Sent only after the adapter and swipe callback exist, because refreshUI writes to
        // both.
        viewModel.dispatchEvent(GetSwipeListIntent(true))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshUI(state: BaseViewState) {
        when (state) {
            is LoadSwipeCardResult -> {
                AppLogger.info("SwipeCardData", "get swipe card success:${state.finalList.map { i -> "${i.user.nickname}(${i.user.uid})" }}  isFirst:${state.isFirst}")
                // A positive nextRecoIndex replaces maxSwipeCount, for example 15 sets it to 15,
                // while 0 or a negative value keeps the previous setting; swipeSpeed follows the
                // same rule with maxRecoCounter.
                SwipeConfig.maxSwipeCount =
                    if (state.swipeRecommendListResp.nextRecoIndex > 0) {
                        state.swipeRecommendListResp.nextRecoIndex
                    } else {
                        SwipeConfig.maxSwipeCount
                    }
                SwipeConfig.swipeSpeed =
                    if (state.swipeRecommendListResp.maxRecoCounter > 0) {
                        state.swipeRecommendListResp.maxRecoCounter
                    } else {
                        SwipeConfig.swipeSpeed
                    }
                // refresh two variables
                if (state.forceRefresh) {
                    AppLogger.info("SwipeCardData", "update 111 stopSwipeItemCount 0")
                    swipeCallback?.stopSwipeItemCount = 0
                    swipeCallback?.canNotLove = false
                }
                // A null page counts as no more data.
                swipeCallback?.hasMoreData = state.swipeRecommendListResp.page?.hasMore ?: false
                // This runs after the forceRefresh reset, so on a last page stopSwipeItemCount
                // ends up as lastRecoIndex and not 0, even when forceRefresh is set.
                if (state.swipeRecommendListResp.page == null || state.swipeRecommendListResp.page!!.hasMore == false) {
                    AppLogger.info("SwipeCardData", "update 222 stopSwipeItemCount:${state.swipeRecommendListResp.lastRecoIndex}")
                    swipeCallback?.stopSwipeItemCount = state.swipeRecommendListResp.lastRecoIndex
                }
                if (state.isFirst) {
                    cardAdapter.items = state.finalList
                    cardAdapter.notifyDataSetChanged()
                } else {
                    // Later pages are inserted at index 0, ahead of the cards already in the list,
                    // and not after them.
                    val items = cardAdapter.items as MutableList<SwipeCardItem>
                    items.addAll(0, state.finalList)
                    cardAdapter.items = items
                }
            }
            is LoadSwipeCardAnim -> viewModel.canLoadMore.value = state.show
            is LoadSwipeCardError -> {
                // The error's show value goes to currentIndex and its isEmpty value goes to
                // isLoading, as the names stand.
                viewModel.currentIndex.value = state.show
                viewModel.isLoading.value = state.isEmpty
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // The card-show report is sent only when no guide step is active. A null stepIndex falls
        // back to 0, and an index outside users makes getOrNull return null, so nothing is
        // reported.
        if (model.guideState.value == GuideStep.NONE) {
            val info = model.users.getOrNull(model.stepIndex.value ?: 0)
            if (info != null) {
                reportSwipeCardShow(info.uid.toString())
            }
        }
        // The exposure statistic is sent on every resume, whatever the guide state, with priority
        // set to 0 before send.
        val statEvent = logStatEvent(AppLogger.instance, "StatisticUtil", "action:swipe_exposure", "swipe_exposure")
        statEvent.priority = 0
        statEvent.send()
    }

    fun getSwipeEventName(
        type: SwipeType,
        swipedDirection: SwipedDirection
    ): String {
        // Maps each swipe source and direction to an event name, for example SLIDE with
        // SWIPED_RIGHT gives "manual_right_swipe". Any direction other than SWIPED_RIGHT takes the
        // left or pass name, and a SwipeType outside these three gives an empty string.
        return when (type) {
            SwipeType.SLIDE -> {
                if (swipedDirection == SwipedDirection.SWIPED_RIGHT) {
                    "manual_right_swipe"
                } else {
                    "manual_left_swipe"
                }
            }
            SwipeType.BUTTON -> {
                if (swipedDirection == SwipedDirection.SWIPED_RIGHT) {
                    "right_swipe_button"
                } else {
                    "left_swipe_button"
                }
            }
            SwipeType.PROFILE_BUTTON -> {
                if (swipedDirection == SwipedDirection.SWIPED_RIGHT) {
                    "profile_heart_button"
                } else {
                    "profile_pass_button"
                }
            }
            else -> ""
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Computed once when the fragment is constructed, so later changes to SwipeConfig.swipeRange
     * do not move it. The sum is truncated by toInt, so 22 dp plus the range loses any fraction.
     */
    @JvmField internal val cardOffset = (dp(22) + SwipeConfig.swipeRange).toInt()

    @JvmField internal val placeholderResId = R.drawable.ev

    @JvmField internal val imageScaleType = ScaleType.CENTER_CROP

    @JvmField internal val swipeLeftClick = ViewClickHolder {
        swipeCallback?.startSwipingAnimation(SwipingDirection.SWIPING_LEFT, SwipeType.BUTTON)
    }

    @JvmField internal val swipeRightClick = ViewClickHolder {
        swipeCallback?.startSwipingAnimation(SwipingDirection.SWIPING_RIGHT, SwipeType.BUTTON)
    }

    /**
     * abs makes a negative configured distance positive. Like cardOffset, it is read only once, at
     * construction.
     */
    @JvmField internal val swipeThreshold = abs(SwipeConfig.maxSwipeDistance)

    /**
     * Starts as SWIPING_NONE.
     */
    var swipingDirection = SwipingDirection.SWIPING_NONE

    /**
     * Passes no argument, unlike the initial load in setupViews, which passes true.
     */
    @JvmField internal val rewindClick = ViewClickHolder {
        viewModel.dispatchEvent(GetSwipeListIntent())
    }

    private var userInfoEdited = false

    var hasShownGuide = false

    // Appends two placeholder cards used by the swipe guide
    @JvmField internal val guideNextClick = ViewClickHolder {
        DeviceCommonStore.sharedEditor.putBoolean("show_swipe_card_guide", false)
        // Because of reverse, the list holds the card tagged 2 before the card tagged 1 when it is
        // appended at the end of the existing items.
        val newData = ArrayList<SwipeCardItem>().apply {
            add(SwipeCardItem(BizUserInfo(), 2, 1))
            add(SwipeCardItem(BizUserInfo(), 2, 2))
            reverse()
        }
        (cardAdapter.items as MutableList<SwipeCardItem>).also {
            it.addAll(newData)
            cardAdapter.items = it
        }
        cardAdapter.notifyDataSetChanged()
        viewModel.isRefreshing.value = false
        // Advancing to GuideStep.RIGHT notifies the guideState observer registered in setupViews.
        viewModel.guideState.value = GuideStep.RIGHT
        reportGuideClick("page1", "next")
    }

    @JvmField internal val guideSkipClick = ViewClickHolder {
        // Writing false here means the guide is recorded as seen whether the user skips it or taps
        // next.
        DeviceCommonStore.sharedEditor.putBoolean("show_swipe_card_guide", false)
        viewModel.isRefreshing.value = false
        reportGuideClick("page1", "skip")
    }

    @JvmField internal val editProfileClick =
        ViewClickHolder {
            openPage("user_info_edit")
            userInfoEdited = true
        }

    @JvmField internal val itemDecoration: ItemSpacing =
        ItemSpacing(dp(20).toInt())

    /**
     * Written once in setupViews. It is null before that, which is why every reader here uses a
     * safe call.
     */
    var swipeCallback: SwipeCardTouchCallback? = null

    /**
     * Created on first access, which is normally setupViews, with the selection listener bound to
     * this fragment.
     */
    private val cardAdapterLazy = kotlin.lazy { UserListAdapter().apply { onUserSelected = SwipeProfileLogger(this@SwipeCardFragment) } }

    val cardAdapter: UserListAdapter get() = cardAdapterLazy.value

    val userRelationViewModel: UserRelationViewModel by viewModels()
}
