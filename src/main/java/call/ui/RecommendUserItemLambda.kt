/*
 * Renders one lazy-grid cell by reading the recommend list state from the fragment's view model
 * and drawing the user at the cell's index.
 */
package call.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

internal class RecommendUserItemLambda(private val screen: RecommendBusyFragment) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Collecting as state makes the cell recompose whenever the list changes, for example when
        // it grows from 2 to 5 users.
        val userList by screen.viewModel.recommendListState.collectAsState()
        // Positions past the loaded users show the empty placeholder
        if (index < userList.size) {
            screen.renderUserItem(userList[index])
        } else {
            screen.renderEmptyState()
        }
    }
}
