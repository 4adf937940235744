/*
 * Draws the visitors paging list after forcing bit 1 into the stored flags and passing them
 * through AppConfig.updateChangedFlags. The incoming changed value is ignored, so this never
 * skips.
 */
package app.relation

import app.cache.AppConfig
import com.live.darling.data.model.user.BizVisitorInfo
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.Composer

class VisitorScreenContent(private val screen: VisitorsFragment, private val visitors: SnapshotStateList<BizVisitorInfo>, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = AppConfig.updateChangedFlags(flags or 1)
        screen.drawPagingList(items = visitors, composer = composer, flags = updatedFlags)
    }
}
