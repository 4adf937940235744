/*
 * Forwards a load-more event's type to the search view model's tab loader.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.SearchViewModel

class SearchTypeRequest(
    private val viewModel: SearchViewModel,
    private val action: SearchEvent.LoadMoreEvent
) {
    public suspend fun run(){
        viewModel.loadTab(action.type)
    }
}
