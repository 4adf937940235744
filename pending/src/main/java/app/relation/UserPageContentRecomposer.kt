/*
 * Restart lambda that reruns LikeListFragment.BottomTip with the captured changed flags plus bit
 * 0, via updateChangedFlags; the force parameter is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.relation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * 重组回调：按原 changed 标记重新绘制列表页内容
 */
class UserPageContentRecomposer(val viewModel: LikeListFragment, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        LikeListFragment.BottomTip(viewModel, composer, updateChangedFlags(changed or 1))
    }
}
