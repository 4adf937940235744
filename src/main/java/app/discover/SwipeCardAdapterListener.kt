/*
 * Connects swipe card callbacks to SwipeCardFragment and its view model. Swipe start sets loading
 * flags and swipe end requests the list again. While a card moves, its progress fades the header's
 * badge or icon and toggles the tips and guide. When a card leaves, guide cards advance the guide,
 * and user cards record exposure, log a left or right event and follow on a right swipe. State is
 * shared through fields on the fragment (hasShownGuide, swipingDirection) and view model values
 * such as exposedUidSet, stepIndex and showAvatarEmpty.
 */
package app.discover

import androidx.recyclerview.widget.RecyclerView
import app.overlay.SwipeCardItem
import app.binding.ProfileHeaderBinding
import app.di.ServiceLocator
import app.logging.AppLogger
import com.dalrarel.basic.ui.adapter.BindingViewHolder
import com.dalrarel.live.app.ui.discover.viewmodels.GuideStep
import com.dalrarel.live.app.ui.discover.views.SwipeType
import com.dalrarel.live.app.ui.discover.views.SwipedDirection
import com.dalrarel.live.app.ui.discover.views.SwipingDirection
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.FollowScene
import com.live.darling.design.viewmodel.UserRelationEvent
import discover.swipe.GetSwipeListIntent
import kotlin.math.abs

class SwipeCardAdapterListener(
    val fragment: SwipeCardFragment
) : SwipeListener {

    override fun onSwipeStart() {
        AppLogger.d("SwipeCard_View", "onSwipedClear() called,has more:${fragment.swipeCallback?.hasMoreData}")
        // A null callback counts as no more data, so both refreshing and loading are set;
        // otherwise only canLoadMore is set.
        if (fragment.swipeCallback?.hasMoreData == true) {
            fragment.viewModel.canLoadMore.value = true
        } else {
            fragment.viewModel.isRefreshing.value = true
            fragment.viewModel.isLoading.value = true
        }
    }

    override fun onSwipeEnd() {
        AppLogger.d("SwipeCard_View", "onLoadMore() called")
        // Requests the swipe list with false on every end, whatever state onSwipeStart left.
        fragment.viewModel.dispatchEvent(GetSwipeListIntent(false))
    }

    override fun onSwiping(
        viewHolder: RecyclerView.ViewHolder,
        progress: Float,
        direction: SwipingDirection
    ) {
        // Requires a BindingViewHolder; any other holder throws ClassCastException here.
        val binding = (viewHolder as BindingViewHolder).binding
        if (binding is ProfileHeaderBinding) {
            // True once the progress magnitude passes half, e.g. -0.6 gives true, while 0.4 or
            // exactly 0.5 gives false.
            val shouldChange = abs(progress) > 0.5
            // Acts only when the threshold state or the direction changes, so the view model
            // values are not rewritten on every progress step.
            if (fragment.hasShownGuide != shouldChange || fragment.swipingDirection != direction) {
                fragment.hasShownGuide = shouldChange
                fragment.swipingDirection = direction

                when (direction) {
                    // Past the threshold the tips are hidden, and below it they are shown again;
                    // each value is written only when it differs, so a null value is left as is.
                    SwipingDirection.SWIPING_LEFT -> {
                        if (fragment.hasShownGuide) {
                            if (fragment.viewModel.showTips.value == true) {
                                fragment.viewModel.showTips.value = false
                            }
                        } else {
                            if (fragment.viewModel.showTips.value == false) {
                                fragment.viewModel.showTips.value = true
                            }
                        }
                    }
                    // Works like the left branch, but for the guide.
                    SwipingDirection.SWIPING_RIGHT -> {
                        if (fragment.hasShownGuide) {
                            if (fragment.viewModel.showGuide.value == true) {
                                fragment.viewModel.showGuide.value = false
                            }
                        } else {
                            if (fragment.viewModel.showGuide.value == false) {
                                fragment.viewModel.showGuide.value = true
                            }
                        }
                    }
                    // With no direction, both are shown again without checking their current
                    // values.
                    SwipingDirection.SWIPING_NONE -> {
                        fragment.viewModel.showGuide.value = true
                        fragment.viewModel.showTips.value = true
                    }
                }
            }
        }

        // The side being swiped fades in with the progress magnitude, e.g. a left swipe at -0.3
        // sets the badge alpha to 0.3.
        when (direction) {
            SwipingDirection.SWIPING_LEFT -> {
                // Bindings other than ProfileHeaderBinding leave the method here with nothing
                // changed.
                val alpha = ((viewHolder as BindingViewHolder).binding as? ProfileHeaderBinding)?.badgeView?: return
                alpha.alpha = abs(progress)
            }
            SwipingDirection.SWIPING_RIGHT -> {
                val alpha = ((viewHolder as BindingViewHolder).binding as? ProfileHeaderBinding)?.iconView?: return
                alpha.alpha = abs(progress)
            }
            else -> {
                // Any other direction hides both views, for header bindings only.
                val binding = ((viewHolder as? BindingViewHolder)?.binding)
                if (binding is ProfileHeaderBinding) {
                    binding.badgeView.alpha = 0f
                    binding.iconView.alpha = 0f
                }
            }
        }
    }

    override fun onSwipeMove(viewHolder: RecyclerView.ViewHolder, progress: Float) {
        val binding = (viewHolder as BindingViewHolder).binding
        if (binding is ProfileHeaderBinding) {
            binding.apply {
                // Scale is the reciprocal of progress: 0.5 doubles the width, 2 halves it, and 0
                // gives Infinity under float division; only scaleX changes.
                val scale = 1 / progress
                badgeView.scaleX = scale
                iconView.scaleX = scale
            }
        }
    }

    override fun onSwiped2(
        viewHolder: RecyclerView.ViewHolder,
        remove: SwipeCardItem,
        curIndex: Int,
        swipedDirection: SwipedDirection,
        isStopSwipe: Boolean,
        type: SwipeType
    ) {
        // Hides the badge and icon and shows the guide and tips again before any other step,
        // including for guide cards.
        val binding = (viewHolder as BindingViewHolder).binding
        if (binding is ProfileHeaderBinding) {
            binding.badgeView.alpha = 0f
            binding.iconView.alpha = 0f
            fragment.viewModel.showGuide.value = true
            fragment.viewModel.showTips.value = true
        }
        // Guide cards only advance the guide
        if (remove.viewType == 2) {
            // Index 1 moves the guide to LEFT and index 2 ends it, each reporting a next click;
            // guide cards never reach exposure, logging or follow.
            if (remove.guideIndex == 1) {
                fragment.viewModel.guideState.value = GuideStep.LEFT
                androidx.compose.material3.o0_2.reportSwipeGuideClick("page2", "next")
            } else if (remove.guideIndex == 2) {
                fragment.viewModel.guideState.value = GuideStep.NONE
                androidx.compose.material3.o0_2.reportSwipeGuideClick("page3", "next")
            }
            return
        }

        val item: BizUserInfo = remove.user
        // A stopped swipe is handled only once per user
        if (isStopSwipe && fragment.viewModel.exposedUidSet.contains(item.uid)) {
            return
        }

        val remove1 = item.nickname
        val curIdx = remove.cardIndex
        // Builds a nickname list for the log only; each item is cast to SwipeCardItem, and the
        // list is null when the adapter has no items.
        val allList =
            fragment.cardAdapter.items?.map {
                (it as SwipeCardItem).user.nickname
            }

        AppLogger.i(
            "SwipeCard_View",
            "onSwiped() called with: viewHolder = $viewHolder, remove = $remove1, " +
                "curIndex = $curIndex, swipedDirection = $swipedDirection " +
                "isStopSwipe=$isStopSwipe" +
                " swipeCardIndex:$curIdx" +
                "   allList:$allList"
        )

        // Only completed swipes add exposure for the card index and bump stepIndex; a null step
        // counts as 0, so it becomes 1.
        if (!isStopSwipe) {
            val realIndex = remove.cardIndex
            fragment.viewModel.addExposure(realIndex)

            val currentStep = fragment.viewModel.stepIndex.value ?: 0
            fragment.viewModel.stepIndex.value = currentStep + 1

            // Without an own avatar, prompt for one on the card just before the second page
            val model = fragment.viewModel
            val userService = ServiceLocator.networkConfig
            val url = userService.getUserInfoCopy()?.avatar?.url
            AppLogger.v("SwipeCardData", "checkShowAvatarEmpty run realIndex:$realIndex url:$url")
            // A missing user info counts as no avatar, the same as haveAvatar being false.
            val haveAvatar = userService.getUserInfoCopy()?.haveAvatar == true
            val showAvatarEmpty = model.showAvatarEmpty
            if (!haveAvatar) {
                // For example, if the first card with isFirstPage false has index 10, swiping
                // index 9 shows the prompt; if there is no such card, the index is -1 and no
                // prompt is shown.
                val firstSecondPageIndex = model.cards.firstOrNull { it.isFirstPage == false }?.cardIndex ?: -1
                AppLogger.v(
                    "SwipeCardData",
                    "checkShowAvatarEmpty current index:$realIndex  firstSecondPageIndex=$firstSecondPageIndex"
                )
                if (firstSecondPageIndex != -1 && realIndex == firstSecondPageIndex - 1) {
                    showAvatarEmpty.value = true
                }
            } else {
                // With an avatar, the prompt is cleared on each completed swipe; without one, this
                // code only ever sets it.
                showAvatarEmpty.value = false
            }
        }

        // Every direction other than SWIPED_LEFT takes the right path, including its follow.
        if (swipedDirection == SwipedDirection.SWIPED_LEFT) {
            AppLogger.d(
                "SwipeCard_View",
                "Swipe left to complete data :${item.nickname}(${item.uid})"
            )

            val uid = item.uid.toString()
            // The type field comes from the fragment, derived from the swipe type and direction.
            val localType = fragment.getSwipeEventName(type, swipedDirection)
            val tracker = androidx.compose.ui.layout.j0_2.g(
                AppLogger, "StatisticUtil",
                "action:card_swipe_left,user_id:$uid,type:$localType", "card_swipe_left"
            )
            tracker.put("user_id", uid)
            tracker.put("type", localType)
            tracker.priority = 0
            tracker.send()
        } else {
            AppLogger.d("SwipeCard_View", "Swipe right to finish :${item.nickname}(${item.uid})")

            val uid = item.uid.toString()
            val localType = fragment.getSwipeEventName(type, swipedDirection)
            val tracker = androidx.compose.ui.layout.j0_2.g(
                AppLogger, "StatisticUtil",
                "action:card_swipe_right,user_id:$uid,type:$localType", "card_swipe_right"
            )
            tracker.put("user_id", uid)
            tracker.put("type", localType)
            tracker.priority = 0
            tracker.send()

            // Runs for every completed right swipe, but for stopped swipes only on the first one
            // per uid, because of the early return above.
            fragment.userRelationViewModel.dispatchEvent(
                UserRelationEvent.Follow(item.uid, FollowScene.Swipe))
        }

        if (isStopSwipe) {
            // Added last, so the first stopped swipe of a uid still logs and follows; completed
            // swipes never enter the set.
            fragment.viewModel.exposedUidSet.add(item.uid)
        }
    }
}
