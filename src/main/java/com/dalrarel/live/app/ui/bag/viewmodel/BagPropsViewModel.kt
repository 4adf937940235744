/*
 * Pages through the props of one bag category and lets the user wear or unwear a prop. handleEvent
 * casts each event to BagAction and runs it in a coroutine. Every list load goes through
 * loadPropsPage, which filters, stores the list and page cursor, and emits states. The fields
 * category, page and props are shared between calls. Fetch sets category, and Refresh, LoadMore
 * and Wear need it to be set before they run.
 */
package com.dalrarel.live.app.ui.bag.viewmodel

import androidx.compose.material3.A3
import androidx.compose.material3.S2

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.bag.BagAction
import app.bag2.BagRepository
import app.di.ServiceLocator
import app.logging.AppLogger
import app.storage.LanguageStore

import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.BagCategory
import com.live.darling.data.model.privilege2.BagProps
import com.live.darling.data.model.privilege2.BagUsingStatus
import com.live.darling.libs.wire.publish.NetException

import kotlin.coroutines.EmptyCoroutineContext

import mapper.PagingStateMapper

class BagPropsViewModel(
    private val repository: BagRepository,
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Must be non-null before Refresh, LoadMore or Wear, since they read it with !!.
     */
    var category: BagCategory? = null
    /**
     * Cursor of the last loaded page; LoadMore takes its offset and session.
     */
    var page: Page = Page(limit = 20)
    /**
     * The list now shown, after filtering; LoadMore appends to it and Wear sizes its reload by it.
     */
    var props: List<BagProps> = emptyList()

    override fun handleEvent(event: ViewEvent) {
        when (val action = event as BagAction) {
            is BagAction.Fetch -> launchWithContext(EmptyCoroutineContext) {
                category = action.category
                // Fetch and Refresh start from a new page of 20 and replace the list through the
                // identity transform.
                loadPropsPage(action.category, Page(limit = 20)) { it }
            }

            is BagAction.Refresh -> {
                launchWithContext(EmptyCoroutineContext) {
                    loadPropsPage(category!!, Page(limit = 20)) { it }
                }
            }

            // The next page (from the last page's offset and session) is appended to the shown list.
            is BagAction.LoadMore -> launchWithContext(EmptyCoroutineContext) {
                loadPropsPage(category!!, Page(offset = page.offset, limit = 20, session = page.session)) { props + it }
            }

            is BagAction.Wear -> launchWithContext(EmptyCoroutineContext) {
                toggleUsing(action.props)
            }
        }
    }

    suspend fun loadPropsPage(
        category: BagCategory,
        page: Page,
        transform: (List<BagProps>) -> List<BagProps>
    ) {
        val result = repository.fetchBagPage(page, category.id)
        if (result is SuccessResponseResult) {
            val value = result.value
            // Only props that have an asset for the current language can be shown
            val data = value.data.filter { it.resource?.getAsset(LanguageStore.getCurrentLanguageCode()) != null }
            if (data.size != value.data.size) {
                AppLogger.error(
                    "BagPropsViewModel",
                    "Fetched count: ${value.data.size}, but valid count: ${data.size}"
                )
            }
            // The transform chooses between replacing and appending: for example, 20 shown props
            // plus 15 new valid ones give 35.
            this.props = transform(data)
            // With no page from the server, a cursor is built locally. With 35 props, offset and
            // total are both 35. hasMore compares the raw count before filtering with the
            // requested limit, so 20 fetched of 20 asked gives true.
            this.page = value.page ?: Page(
                total = this.props.size.toLong(),
                offset = this.props.size.toLong(),
                limit = 20,
                hasMore = value.data.size >= page.limit,
            )
            emitState(BagPropsState.PropsListUpdated(this.props, LanguageStore.getCurrentLanguageCode()))
        }
        // This runs on success and on failure alike, and hands any state the mapper produces to
        // ListState.
        PagingStateMapper.dispatchListPageLoadMore(result) { emitState(BagPropsState.ListState(it as LoadMorePlugin.ViewState)) }
        if (result is ErrorResponseResult) {
            if (result.exception as? NetException != null) {
                // This Error state is emitted after anything the mapper emitted just above.
                emitState(BagPropsState.ListState(LoadMorePlugin.ViewState.Error))
            }
        }
        result.A3()
    }

    suspend fun toggleUsing(props: BagProps) {
        // A prop in USING status goes to fetchBagPropUsage and one in DISUSE to
        // fetchBagPropDetail; any other status returns early below.
        val result = when (props.usingStatus) {
            BagUsingStatus.BAG_USING_STATUS_USING -> {
                props.id.toString().S2("unwear")
                repository.fetchBagPropUsage(props)
            }

            BagUsingStatus.BAG_USING_STATUS_DISUSE -> {
                props.id.toString().S2("wear")
                repository.fetchBagPropDetail(props)
            }

            else -> null
        }
        result ?: return
        if (result is SuccessResponseResult) {
            // The whole list is reloaded as one page whose limit is the shown count: for example,
            // 35 shown props give one request with limit 35.
            val t = category!!
            // Reload everything that is currently shown
            loadPropsPage(
                category = t,
                Page(limit = this.props.size.toLong()),
                { it }
            )
            // syncUser runs only after the reload has finished, because loadPropsPage suspends
            // until it is done.
            ServiceLocator.networkConfig.syncUser()
        }
        result.A3()
    }
}
