/*
 * Loads a paged feed of recommended users and a banner list from RecommendDataSource. It exposes
 * them as state flows and a Compose snapshot list, alongside loading, refreshing, load-more and
 * error flags. handleEvent turns MainEvent values into coroutines that call the refresh,
 * pull-to-refresh, load-more and banner methods. Every feed request goes through
 * fetchRecommendPage, the only method here that changes currentPage and the error flag. The anchor
 * flag travels with the user list inside RecommendState.Loaded, so each feed update copies it from
 * the previous value.
 */
package com.dalrarel.live.app.viewmodel

import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ToastState
import app.base2.ViewEvent
import com.live.darling.R
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.BannerInfo
import com.live.darling.data.model.recommend.RecommendUser
import com.live.darling.data.model.user.UserIdentity
import app.di.ServiceLocator
import app.pagecache.NotifyFlows
import feed.RecommendDataSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeViewModel(private val dataSource: RecommendDataSource) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Starts with no users; isAnchor is read once here from the cached user info and is later only
     * switched on by the init watcher.
     */
    val recommendUsersState = MutableStateFlow(
        RecommendState.Loaded(
            null,
            ServiceLocator.networkConfig.getUserInfoCopy()?.identity == UserIdentity.UTYPE_ANCHOR
        )
    )
    val recommendUsers: StateFlow<RecommendState.Loaded> = recommendUsersState

    val bannersState = SnapshotStateList<BannerInfo>()

    val loadingState = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingState

    val refreshingState = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = refreshingState

    val loadingMoreState = MutableStateFlow(true)
    val loadingMore: StateFlow<Boolean> = loadingMoreState
    val errorState = MutableStateFlow(false)
    val loadError: StateFlow<Boolean> = errorState
    /**
     * The page loadMoreRecommend asks for next; a full refresh requests Page() but still stores
     * whatever page comes back.
     */
    var currentPage = Page()
        private set

    init {
        if (ServiceLocator.networkConfig.getUserInfoCopy()?.isAudience == true) {
            // Once an audience user becomes an anchor, reload the feed and stop watching.
            launchWithContext(EmptyCoroutineContext) {
                // Cancelling this inner job ends the collect after the first emission, so the feed
                // reloads at most once.
                viewModelScope.launch {
                    NotifyFlows.AnchorNotifyFlows.becomeAnchorFlow.collect {
                        recommendUsersState.value = RecommendState.Loaded(recommendUsersState.value.users, true)
                        dispatchEvent(MainEvent.Start.INSTANCE)
                        this@launch.cancel()
                    }
                }
            }
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // The cast throws for any event that is not a MainEvent; Start and Pause both do a full
        // reload with the loading flag.
        when (event as MainEvent) {
            MainEvent.Start.INSTANCE,
            MainEvent.Pause.INSTANCE -> {
                launchWithContext(EmptyCoroutineContext) { refreshRecommend() }
                launchWithContext(EmptyCoroutineContext) { loadBanners() }
            }

            MainEvent.Resume.INSTANCE -> {
                launchWithContext(EmptyCoroutineContext) { pullToRefresh() }
                launchWithContext(EmptyCoroutineContext) { loadBanners() }
            }

            MainEvent.Stop.INSTANCE -> launchWithContext(EmptyCoroutineContext) { loadMoreRecommend() }
        }
    }

    suspend fun refreshRecommend() {
        loadingState.value = true
        val recommendList = fetchRecommendPage(Page())
        recommendUsersState.value = RecommendState.Loaded(recommendList, recommendUsersState.value.isAnchor)
        // Unlike pullToRefresh, an empty or failed result here clears the shown list before the
        // toast.
        if (recommendList.isNullOrEmpty()) {
            sendAction(ToastState(stringId = R.string.vr))
        }
        loadingState.value = false
    }

    suspend fun loadMoreRecommend() {
        loadingMoreState.value = true
        // The flag is raised before the check, so observers always see it drop back to false even
        // when nothing is fetched.
        if (!currentPage.hasMore) {
            loadingMoreState.value = false
            return
        }
        val recommendList = fetchRecommendPage(currentPage)
        // A failed page leaves the list as it is; for example, 20 shown users plus 10 fetched
        // gives 30.
        if (recommendList != null) {
            val current = recommendUsersState.value
            recommendUsersState.value = RecommendState.Loaded(current.users.orEmpty() + recommendList, current.isAnchor)
        }
        loadingMoreState.value = false
    }

    suspend fun pullToRefresh() {
        refreshingState.value = true
        val recommendList = fetchRecommendPage(Page())
        if (recommendList.isNullOrEmpty()) {
            sendAction(ToastState(stringId = R.string.vr))
        } else {
            recommendUsersState.value = RecommendState.Loaded(recommendList, recommendUsersState.value.isAnchor)
        }
        refreshingState.value = false
    }

    suspend fun loadBanners() {
        val resp = dataSource.fetchBanners()
        // On failure the previous banners stay shown.
        if (resp is SuccessResponseResult) {
            bannersState.clear()
            bannersState.addAll(resp.value)
        }
    }

    private suspend fun fetchRecommendPage(targetPage: Page): List<RecommendUser>? {
        val result = dataSource.fetchRecommend(targetPage)
        val data = result.getOrNull()
        // A successful but empty list also sets the error flag and leaves currentPage unchanged;
        // with offset 20, 10 items and no server page, the next offset is 30.
        if (result.isSuccess && data != null && data.list.isNotEmpty()) {
            // Without a page from the server, advance the offset by the number of received items.
            currentPage = data.page ?: targetPage.copy(offset = targetPage.offset + data.list.size)
            errorState.value = false
        } else {
            errorState.value = true
        }
        return data?.list
    }

}
