/*
 * Reads the room's user total and stores it in the view model's follower count flow.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult

class FollowersPageLoad(
    private val viewModel: RoomFollowersViewModel,
    private val roomId: Long
) {

    suspend operator fun invoke() {
        viewModel
            .repository
            .getRoomUsers(
                roomId,
                Page(
                    limit = 1
                )
            ).let {
                // A failed call or a missing page leaves the count unchanged.
                if (it is SuccessResponseResult) {
                    it.value.page?.let {
                        viewModel.followerCountFlow.value = it.total
                    }
                }
            }
    }
}
