/*
 * Bundles one loaded page of swipe cards with its raw response and page flags, emitted as
 * view-model state.
 */
package discover.swipe

import app.overlay.SwipeCardItem
import app.viewmodel.job.BaseFeatureService
import com.live.darling.data.model.discover.SwipeRecommendListResp

data class LoadSwipeCardResult(
    val isFirst:Boolean,
    val finalList:List<SwipeCardItem>,
    val swipeRecommendListResp: SwipeRecommendListResp,
    val forceRefresh:Boolean
) : BaseFeatureService()
