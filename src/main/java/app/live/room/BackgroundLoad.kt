/*
 * Fetches the room's background privilege and, on success, publishes its room background to the
 * view model's background state.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.BackgroundViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.CategoryId
import com.live.darling.data.model.privilege2.TargetType

class BackgroundLoad(private val viewModel: BackgroundViewModel) {
    suspend operator fun invoke() {
        // The query is scoped by room ID, the room target type and the background category. Any
        // non-success result leaves the current background unchanged.
        viewModel.repo
            .getUserPrivilege(
                viewModel.roomId,
                TargetType.BELONG_TARGET_TYPE_ROOM,
                CategoryId.CATEGORY_ID_ROOM_BACKGROUND
            )
            .also {
                if (it is SuccessResponseResult) {
                    it.value.also { userPrivilege ->
                        viewModel.background.value = userPrivilege.roomBackground
                    }
                }
            }
    }
}
