/*
 * Asks the repository's getHomeRooms, casts a successful value to UserRelationNewCount and passes
 * it to NewRelationsViewModel.updateCount; any other result is ignored.
 */
package app.chat5

import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.relation.UserRelationNewCount
import com.live.darling.libs.chat.viewmodel.NewRelationsViewModel

class RelationNewCountRefresh(
    private val viewModel: NewRelationsViewModel
) {
    suspend fun refresh() {
        val result = viewModel.repository.getHomeRooms()
        if (result is SuccessResponseResult<*>) {
            val value: UserRelationNewCount = result.value as UserRelationNewCount
            NewRelationsViewModel.updateCount(value)
        }
    }
}
