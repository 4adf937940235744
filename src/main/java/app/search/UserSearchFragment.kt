/*
 * User search tab: SearchUser results paged from the view model's followPager, drawn by
 * SearchUserView, with taps turned into follow events through UserClickAction.
 */
package app.search

import com.dalrarel.basic.ui.adapter.ComposeListAdapter
import com.dalrarel.live.app.viewmodel.SearchType
import com.live.darling.data.model.search.SearchUser
import ui.observable.ObservableList
import app.room.ui6.SearchUserView

internal class UserSearchFragment : BaseSearchFragment<SearchUser>() {
    private val searchType = SearchType.User

    /**
     * Lazy and cached, so one adapter, holding a click action bound to this fragment, serves every
     * createAdapter call.
     */
    private val userAdapter = lazy {
        SearchUserView(UserClickAction(this))
    }

    public override fun createAdapter(): ComposeListAdapter<SearchUser> {
        return userAdapter.value
    }

    public override fun getPagingSource(): ObservableList<SearchUser> {
        return viewModelDelegate.value.followPager.adapter
    }

    public override fun getSearchType(): SearchType {
        return searchType
    }
}
