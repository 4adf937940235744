/*
 * Room search tab: RoomInfo results paged from the view model's userPager, drawn by one
 * RoomRecommendView adapter, with load states filtered to SearchType.Room.
 */
package app.search

import com.dalrarel.basic.ui.adapter.ComposeListAdapter
import com.dalrarel.live.app.viewmodel.SearchType
import com.live.darling.data.model.room.RoomInfo
import ui.observable.ObservableList
import app.room.ui6.RoomRecommendView

internal class RoomSearchFragment : BaseSearchFragment<RoomInfo>() {

    private val searchType = SearchType.Room

    /**
     * Lazy, so repeated createAdapter calls return the same instance.
     */
    private val roomAdapter = lazy { RoomRecommendView() }

    override fun createAdapter(): ComposeListAdapter<RoomInfo> {
        return roomAdapter.value
    }

    override fun getPagingSource(): ObservableList<RoomInfo> {
        return viewModelDelegate.value.userPager.adapter
    }

    override fun getSearchType(): SearchType {
        return searchType
    }
}
