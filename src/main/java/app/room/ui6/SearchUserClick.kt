/*
 * Handles a click on a search result by reading the user at click time; a null userInfo makes the
 * click do nothing.
 */
package app.room.ui6

import androidx.compose.material.v1_2
import androidx.compose.runtime.State
import com.live.darling.data.model.search.SearchUser

class SearchUserClick(private val user: State<SearchUser>) : () -> Unit {
    override fun invoke() {
        val userInfo = user.value.userInfo
        if (userInfo != null) {
            v1_2.openProfile(userInfo.uid, "search", userInfo)
        }
    }

}
