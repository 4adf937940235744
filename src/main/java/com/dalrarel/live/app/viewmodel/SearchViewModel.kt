/*
 * Searches a keyword across two paged sources, a RoomSearchSource and a UserSearchSource, keyed in
 * tabLoaders by each source's searchType. handleEvent launches one coroutine per event to run a
 * job that receives this view model. searchAllTabs loads every tab and stores the keyword that
 * loadTab reuses for further pages, and followUser marks the matching row in followPager's adapter
 * as followed.
 */
package com.dalrarel.live.app.viewmodel

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import app.base2.BaseViewModel
import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.search.SearchUser
import com.live.darling.data.model.user.FollowScene
import kotlin.coroutines.EmptyCoroutineContext
import app.viewmodel.job.RoomSearchSource
import app.viewmodel.job.SearchEvent
import app.viewmodel.job.searchKeywordJob
import app.base2.BaseViewState
import app.viewmodel.job.SearchTypeRequest
import app.viewmodel.job.SearchUserRequest
import app.viewmodel.job.UserSearchSource
import app.user2.UserRelationRepository
import app.paging.SearchUserRepository

class SearchViewModel(
    searchRepository: SearchUserRepository,
    val repository: UserRelationRepository,
) : BaseViewModel<SearchEvent, BaseViewState>() {

    val userPager = RoomSearchSource(searchRepository)
    val followPager = UserSearchSource(searchRepository)
    /**
     * If both sources report the same searchType, the later entry replaces the earlier one and
     * only one tab is loaded.
     */
    val tabLoaders = mapOf(
        userPager.searchType to userPager,
        followPager.searchType to followPager
    )

    var searching = false
    /**
     * The last keyword for which some tab loaded without error; loadTab pages with this value.
     */
    var keyword: String = ""

    override fun handleEvent(action: SearchEvent) {
        when (action) {
            is SearchEvent.KeywordEvent ->
                launchWithContext(EmptyCoroutineContext) { searchKeywordJob(action) }

            is SearchEvent.LoadMoreEvent ->
                launchWithContext(EmptyCoroutineContext) { SearchTypeRequest(this@SearchViewModel, action).run() }

            is SearchEvent.FollowEvent ->
                launchWithContext(EmptyCoroutineContext) { SearchUserRequest(this@SearchViewModel, action).run() }
        }
    }

    suspend fun searchAllTabs(keyword: String) {
        searching = true
        var hasError = false
        tabLoaders.forEach { (type, loader) ->
            val state = loader.loadPage(keyword, true)
            emitState(SearchState.LoadState(type, state))

            // hasError limits the message to one per call: if both tabs fail, R.string.xj is sent
            // once, while each tab still gets its own emitted state.
            if (state == LoadMorePlugin.ViewState.Error) {
                if (!hasError) {
                    hasError = true
                    sendIdAction(R.string.xj)
                }
            } else {
                // Stored when any tab loads without error, so one failing tab does not block
                // paging of the other.
                this.keyword = keyword
            }
        }
    }

    suspend fun loadTab(type: SearchType) {
        // Throws NullPointerException for a type with no entry in tabLoaders.
        val loader = tabLoaders[type]!!
        val state = loader.loadPage(keyword, false)
        emitState(SearchState.LoadState(type, state))

        if (state == LoadMorePlugin.ViewState.Error) {
            sendIdAction(R.string.xj)
        }
    }

    suspend fun followUser(user: SearchUser) {
        val scene = FollowScene.Search
        val userId = user.userInfo?.uid ?: return
        repository.follow(userId, scene).let { result ->
            when (result) {
                is SuccessResponseResult -> {
                    val followResult = result.value
                    val index = followPager.adapter.indexOfFirst {
                        it.userInfo?.uid == user.userInfo?.uid
                    }
                    if (index >= 0) {
                        val newSearchUser = user.copy(isFollowing = true)

                        followPager.adapter.setWithNotify(index, newSearchUser)
                        followPager.adapter.flushPending()
                    } else {
                        // Because let is inline, this return leaves followUser itself, so a user
                        // missing from the adapter gets neither the message nor the A3 call.
                        return
                    }
                    sendIdAction(R.string.sm)
                }
                else -> {}
            }
            result.A3()
        }
    }


}
