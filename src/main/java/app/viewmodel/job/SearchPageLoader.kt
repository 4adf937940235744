/*
 * Loads one page of search results for a search type into an observable list and reports the
 * load-more footer state. Subclasses supply fetchPage; loadPage picks the page cursor, stores the
 * cursor the server returns, then replaces or appends the list.
 */
package app.viewmodel.job

import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import com.dalrarel.live.app.viewmodel.SearchType
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import ui.observable.ObservableList

abstract class SearchPageLoader<T : Any>(
    val searchType: SearchType,
    val adapter: ObservableList<T>
) {
    var page = Page()

    suspend fun loadPage(keyword: String, refresh: Boolean): LoadMorePlugin.ViewState {
        val target = if (refresh) Page() else page
        val result = fetchPage(keyword, target)
        if (result is SuccessResponseResult) {
            val data = result.value
            // If the server returns no page, the requested one is kept, so a later load asks for
            // it again.
            page = data.page ?: target
            if (refresh) {
                adapter.setAll(data.data)
            } else {
                adapter.addAll(data.data)
            }
            adapter.flushPending()
        }

        // Checked in order: failure gives Error, an empty list Empty, an empty latest batch
        // NoMore, otherwise the footer hides.
        return when {
            !result.isSuccess -> LoadMorePlugin.ViewState.Error
            adapter.isEmpty() -> LoadMorePlugin.ViewState.Empty
            result.getOrNull()?.data.isNullOrEmpty() -> LoadMorePlugin.ViewState.NoMore
            else -> LoadMorePlugin.ViewState.Hide
        }
    }

    abstract suspend fun fetchPage(keyword: String, page: Page): ResponseResult<PageListResult<List<T>>>
}
