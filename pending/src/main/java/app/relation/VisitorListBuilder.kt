/*
 * Passes the scope, the visitor count read at call time and a tracked composable wrapping
 * VisitorRowContent to w0_2.b. Each index is therefore drawn by that row class.
 */
package app.relation

import androidx.appcompat.widget.w0_2
import com.live.darling.data.model.user.BizVisitorInfo
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyListScope as m0_2

class VisitorListBuilder(private val visitors: SnapshotStateList<BizVisitorInfo>, private val screen: VisitorsFragment) : (m0_2) -> Unit {
    override fun invoke(scope: m0_2) {
        val size = visitors.size
        w0_2.b(scope, size, androidx.compose.runtime.internal.composableLambdaInstance(-1479067495, true, VisitorRowContent(visitors, screen)))
    }
}
