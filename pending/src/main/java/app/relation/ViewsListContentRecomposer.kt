/*
 * Restart lambda for one visitor row: reruns VisitorsFragment.drawVisitorItem with the captured
 * fragment and BizVisitorInfo, passing changed ORed with 1 through updateChangedFlags; force is
 * ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.relation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.live.darling.data.model.user.BizVisitorInfo

/**
 * 重组回调：按原 changed 标记重新绘制访客项
 */
class ViewsListContentRecomposer(
    val viewModel: VisitorsFragment,
    val item: BizVisitorInfo,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        VisitorsFragment.drawVisitorItem(viewModel, item, composer, updateChangedFlags(changed or 1))
    }
}
