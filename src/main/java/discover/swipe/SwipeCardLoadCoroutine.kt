/*
 * Fetches the next page of swipe-card recommendations for the given user ids and applies it to the
 * view model. It appends users and numbered cards, preloads avatars into Glide's disk cache,
 * advances the page cursor and exposure batch size, and emits animation, empty-state and result
 * events in that order. isFirstPage, pageIndex, page and exposedUids are view-model state carried
 * across calls. A failure emits an error state, and a network exception is also reported with its
 * code.
 */
package discover.swipe

import androidx.compose.material3.o0_2
import app.logging.AppLogger
import app.overlay.SwipeCardItem
import app.cache.toRequestPage
import app.discover2.swipeRecommend
import app.proto.SwipeRecommendListReq as SwipeRecommendRequest
import app.storage.DeviceCommonStore
import com.live.darling.libs.scommon.RPCReason
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.discover.SwipeRecommendListReq
import com.live.darling.data.model.discover.SwipeRecommendListResp
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SwipeCardViewModel.loadSwipeCards(uidList: List<Long>, forceRefresh: Boolean?) {
    // The uid list is copied, so later changes to the caller's list don't reach the request.
    val reqData = SwipeRecommendListReq(uidList.toMutableList(), page)
    val recommendFlow = repository.api.fetchSwipeRecommendList(
        SwipeRecommendRequest(reqData.page.toRequestPage(), reqData.uidList), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
    )
    val result = withContext(Dispatchers.IO) { swipeRecommend(recommendFlow, reqData) }
    when (result) {
        is SuccessResponseResult -> {
            val respData = result.value as SwipeRecommendListResp
            AppLogger.info("SwipeCardData", "get swipe card from net success:${respData.userInfos.map { "${it.nickname}(${it.uid})" }}")
            users.addAll(respData.userInfos)
            respData.userInfos.forEach {
                val cardImageUrl = it.avatar?.url ?: ""
                // 预加载
                if (cardImageUrl.isNotEmpty()) {
                    // DATA disk caching stores the source image, so the card can load it from disk
                    // when shown.
                    com.bumptech.glide.Glide.with(o0_2.i).load(cardImageUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(SwipeCardPreloadListener(cardImageUrl) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
                        .preload()
                }
            }
            emitState(LoadSwipeCardAnim(false))
            // 首页没有数据，展示空页面
            emitState(
                LoadSwipeCardError(
                    isFirstPage && respData.userInfos.isEmpty(),
                    true
                )
            )
            // 更新分页信息
            page = respData.page ?: Page()
            val resultCardList = respData.userInfos.map {
                SwipeCardItem(it, 1, isFirstPage = isFirstPage)
            }.mapIndexed { index, item ->
                // 添加序号
                item.cardIndex = (index + 1) + pageIndex
                item
            }.toMutableList()
            pageIndex += resultCardList.size
            cards.addAll(resultCardList)
            // This reversal happens after cards was filled, so cards keeps server order while the
            // emitted list runs last to first.
            resultCardList.reverse()
            // 更新曝光批量数量
            if (respData.exposeStep > 0) {
                // A zero or negative step from the server leaves the previous batch size in place.
                exposureBatchSize = respData.exposeStep
            }
            synchronized(exposedUids) {
                // Ids sent with this request no longer count as pending exposures.
                exposedUids.removeAll(uidList)
            }

            emitState(LoadSwipeCardResult(isFirstPage, resultCardList, respData, forceRefresh ?: false))
            // 请求成功
            if (isFirstPage) {
                // 曝光第一个卡片
                addExposure(0)
                if (respData.userInfos.isNotEmpty()) {
                    // 检查是否展示引导
                    val isShowGuide =
                        DeviceCommonStore.reader.getBoolean("show_swipe_card_guide", true)
                    showGuide.value = isShowGuide
                    if (isShowGuide) {
                        o0_2.reportSwipeGuideShow("page1")
                    }
                }
                o0_2.reportSwipeCardLoad("refresh", "success", null)
            } else {
                o0_2.reportSwipeCardLoad("auto_load", "success", null)
            }
            // 更新是否是第一页
            isFirstPage = respData.userInfos.isEmpty()

        }
        else -> { }
    }

    // Cancelled loads emit no error state.
    if (result is ErrorResponseResult) {
        if (result.exception !is CancellationException) {
            AppLogger.error("SwipeCardData", "get swipe card from net fail:${result.exception.message}")
            emitState(LoadSwipeCardAnim(false))
            emitState(LoadSwipeCardError(true, false))
        }
    }

    if (result is ErrorResponseResult) {
        // Only NetException failures are reported. Because isFirstPage changes only on success,
        // the label reflects whether the failed load was for the first page.
        if (result.exception is NetException) {
            val netException = result.exception as NetException
            if (isFirstPage) {
                o0_2.reportSwipeCardLoad("refresh", "fail", "${netException.code}")
            } else {
                o0_2.reportSwipeCardLoad("auto_load", "fail", "${netException.code}")
            }
        }
    }
}
