package call.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import lazy.list.t_2

internal class RecommendUserItemLambda(private val screen: RecommendBusyFragment) : Function2<t_2,
    Int, Unit> {
    @Composable
    override operator fun invoke(
        scope: t_2,
        index: Int
    ) {
        // collectAsState recomposes this item whenever the list changes, so the size check always
        // sees the latest list.
        val userList by screen.viewModel.recommendListState.collectAsState()
        // Positions past the loaded users show the empty placeholder
        if (index < userList.size) {
            screen.renderUserItem(userList[index])
        } else {
            screen.renderEmptyState()
        }
    }
}
