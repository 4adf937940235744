/*
 * Renders each search result row as a FollowUserButton and routes its two actions to separate
 * handlers.
 */
package app.room.ui6

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.search.UserClickAction
import app.search2.FollowUserButton
import com.dalrarel.basic.ui.adapter.ComposeListAdapter
import com.live.darling.data.model.search.SearchUser

internal class SearchUserView(onUserClick: UserClickAction) : ComposeListAdapter<SearchUser>() {
    /**
     * Assigning it works only because UserClickAction is assignable to (SearchUser) -> Unit.
     */
    val onUserClick: (SearchUser) -> Unit = onUserClick

    @Composable
    override fun Content(pos: Int, viewData: State<Int>, scope: State<SearchUser>) {
        // onClick goes through SearchUserClick, while onFollow passes the row's current item to
        // the injected onUserClick.
        FollowUserButton(
            scope.value,
            onClick = remember(scope) { SearchUserClick(scope) },
            onFollow = {
                onUserClick(scope.value)
            }
        )
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
