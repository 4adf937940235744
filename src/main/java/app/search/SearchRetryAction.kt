/*
 * Retry callback for the search list: asks the shared SearchViewModel to load more for the
 * fragment's own search type.
 */
package app.search

import app.viewmodel.job.SearchEvent

internal class SearchRetryAction(private val fragment: BaseSearchFragment<*>) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModelDelegate.value
        viewModel.dispatchEvent(SearchEvent.LoadMoreEvent(fragment.getSearchType()))
    }
}
