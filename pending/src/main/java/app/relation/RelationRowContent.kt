/*
 * Draws one likes row by index: it checks whether the scope or the index changed, and skips when
 * allowed. Otherwise it renders the item as followed.
 */
package app.relation

import com.live.darling.data.model.user.BizVisitorInfo
import androidx.compose.foundation.lazy.LazyItemScope as c_2
import androidx.compose.runtime.Composer

class RelationRowContent(private val items: List<BizVisitorInfo>, private val renderer: VisitorPage, private val flags: Int) : (c_2, Int, Composer, Int) -> Unit {
    override fun invoke(scope: c_2, index: Int, composer: Composer, changed: Int) {
        val scopeDirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        // Mask bits left at zero by the caller are resolved by asking the composer. An unchanged
        // scope adds 2 and a changed one adds 4. An unchanged index adds 16 and a changed one adds
        // 32.
        val dirty = if ((changed and 0x30) == 0) scopeDirty or (if (composer.changed(index)) 32 else 16) else scopeDirty
        // Skip the row when nothing changed and the composer allows skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Keeps only bits 0x380 of the caller's flags and always sets 0x238, so flags 0 give
            // 568.
            val itemFlags = (flags and 0x380) or 0x238
            renderer.VisitorItem(item = items[index], isFollowing = true, composer = composer, flags = itemFlags)
        }
    }
}
