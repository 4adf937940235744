/*
 * Handles a tap on a found user by dispatching a FollowEvent carrying that user to the fragment's
 * shared SearchViewModel.
 */
package app.search

import com.live.darling.data.model.search.SearchUser
import app.viewmodel.job.SearchEvent

internal class UserClickAction(private val fragment: UserSearchFragment) : (SearchUser) -> Unit {
    override fun invoke(searchUser: SearchUser) {
        val viewModel = fragment.viewModelDelegate.value
        viewModel.dispatchEvent(SearchEvent.FollowEvent(searchUser))
    }
}
