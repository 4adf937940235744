/*
 * Forwards a follow event's user to the search view model's followUser call.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.SearchViewModel

class SearchUserRequest(
    private val viewModel: SearchViewModel,
    private val action: SearchEvent.FollowEvent
) {
    public suspend fun run(){
        viewModel.followUser(action.user)
    }
}
