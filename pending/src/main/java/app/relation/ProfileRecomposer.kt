/*
 * Restart lambda that reruns LikeListFragment.UserItem with the captured fragment and item. It
 * passes changed ORed with 1 through updateChangedFlags and ignores the force argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.relation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.live.darling.data.model.user.BizUserInfo

/**
 * 重组回调：按原 changed 标记重新绘制用户项
 */
class ProfileRecomposer(
    val viewModel: LikeListFragment,
    val item: BizUserInfo,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        LikeListFragment.UserItem(viewModel, item, composer, updateChangedFlags(changed or 1))
    }
}
