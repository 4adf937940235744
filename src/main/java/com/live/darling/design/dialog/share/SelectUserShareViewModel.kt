/*
 * Loads pages of related users for the share picker and reports how many there are. handleEvent
 * accepts only ShareAction events. Load fetches the next page with the shared page cursor, appends
 * the results to users and passes the outcome to pagingController. GetCount requests a one-item
 * page only to read its total. Both paths emit GetCountResult through emitState for the dialog to
 * show, and relationType must be set before pagingController asks for more, since its load
 * callback reads it.
 */
package com.live.darling.design.dialog.share

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.base2.BaseViewState
import app.base2.BaseViewModel
import app.base2.ViewEvent
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import mapper.PagingStateMapper
import app.user2.UserRelationRepository

@HiltViewModel
class SelectUserShareViewModel @Inject constructor(
    private val repository: UserRelationRepository,
) : BaseViewModel<ViewEvent, BaseViewState>() {

    lateinit var relationType: ShareRelationType
    /**
     * Cursor for the next Load. It is replaced by the page the server returns, so a zero offset
     * marks the first load.
     */
    var page = Page()
    val users = SnapshotStateList<BizUserInfo>()

    /**
     * Created on first use and does not load by itself. Each load-more request dispatches a Load
     * for whatever relationType holds at that moment.
     */
    val pagingController by lazy {
        PagingController(
            onLoadMore = {
                dispatchEvent(ShareAction.Load(relationType))
            },
            autoLoad = false,
        )
    }

    override fun handleEvent(
        event: ViewEvent,
    ) {
        // Any event that is not a ShareAction throws a ClassCastException here.
        event as ShareAction
        when (event) {
            is ShareAction.Load -> {
                launchWithContext(context = EmptyCoroutineContext) {
                    val type = event.type
                    // Each relation type maps to one repository fetch, called with the current
                    // cursor.
                    val result = when (type) {
                        ShareRelationType.Friends -> repository.fetchFanPage(page)
                        ShareRelationType.Fans -> repository.fetchFollowingPage(page)
                        ShareRelationType.Following -> repository.fetchFollowerPage(page)
                    }
                    if (result is SuccessResponseResult) {
                        val value = result.value
                        value.page?.let {
                            // Only the first page emits the total, so later pages do not re-emit
                            // the count.
                            if (page.offset == 0L) {
                                emitState(ShareResult.GetCountResult(type, it.total))
                            }
                            page = it
                        }
                        // Items are appended rather than replaced, so users grows across loads.
                        users.addAll(value.data)
                    }
                    // Runs for unsuccessful results too, so pagingController gets a load state
                    // after every attempt.
                    PagingStateMapper.dispatchListPagePaging(
                        result,
                        { state: PagingController.LoadState -> pagingController.setLoadState(state) },
                    )
                }
            }

            is ShareAction.GetCount -> {
                launchWithContext(context = EmptyCoroutineContext) {
                    val type = event.type

                    // a single-item page is enough to read the total count
                    val result = when (type) {
                        ShareRelationType.Friends -> repository.fetchFanPage(Page(limit = 1L))
                        ShareRelationType.Fans -> repository.fetchFollowingPage(Page(limit = 1L))
                        ShareRelationType.Following -> repository.fetchFollowerPage(Page(limit = 1L))
                    }
                    if (result is SuccessResponseResult) {
                        val values = result.value
                        val page = values.page
                        if (page != null) {
                            emitState(ShareResult.GetCountResult(type, page.total))
                        }
                    }
                }
            }
        }
    }
}
