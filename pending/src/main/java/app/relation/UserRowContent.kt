/*
 * Draws one user row by index, skipping when the index is unchanged and the composer allows it.
 */
package app.relation

import com.live.darling.data.model.user.BizUserInfo
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyItemScope as t_2
import androidx.compose.runtime.Composer

class UserRowContent(private val users: SnapshotStateList<BizUserInfo>, private val screen: LikeListFragment) : (t_2, Int, Composer, Int) -> Unit {
    override fun invoke(scope: t_2, index: Int, composer: Composer, changed: Int) {
        // For example, caller bits 0x80 plus an unchanged index (16) give 0x90, which is 144, so
        // the row is skipped.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // Skip the row when nothing changed and the composer allows skipping.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An index past the list's end throws.
            screen.UserItem(item = users[index], composer = composer, flags = 72)
        }
    }
}
