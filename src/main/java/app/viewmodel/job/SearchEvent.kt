/*
 * Events sent to the search view model: a new keyword, a load-more request for one search type, or
 * a follow.
 */
package app.viewmodel.job

import app.base2.ViewEvent
import com.dalrarel.live.app.viewmodel.SearchType
import com.live.darling.data.model.search.SearchUser

sealed class SearchEvent : ViewEvent() {
    data class KeywordEvent(val keyword: String) : SearchEvent()
    data class LoadMoreEvent(val type: SearchType) : SearchEvent()
    data class FollowEvent(val user: SearchUser) : SearchEvent()
}
