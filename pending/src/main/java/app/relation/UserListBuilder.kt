/*
 * Passes the scope, the user count read at call time and a tracked composable wrapping
 * UserRowContent to w0_2.b. Each index is therefore drawn by that row class.
 */
package app.relation

import androidx.appcompat.widget.w0_2
import com.live.darling.data.model.user.BizUserInfo
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyListScope as m0_2

class UserListBuilder(private val users: SnapshotStateList<BizUserInfo>, private val screen: LikeListFragment) : (m0_2) -> Unit {
    override fun invoke(scope: m0_2) {
        val size = users.size
        w0_2.b(scope, size, androidx.compose.runtime.internal.composableLambdaInstance(-1498208606, true, UserRowContent(users, screen)))
    }
}
