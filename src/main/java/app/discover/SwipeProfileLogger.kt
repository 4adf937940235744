package app.discover

import androidx.compose.material.v1_2
import com.dalrarel.live.app.ui.discover.viewmodels.GuideStep
import com.live.darling.data.model.user.BizUserInfo

/**
 * 用户资料点击处理 Lambda，导航到资料详情
 */
class SwipeProfileLogger(private val fragment: SwipeCardFragment) : (BizUserInfo) -> Unit {
    override fun invoke(updatedUser: BizUserInfo) {
        // Profile navigation is ignored while any guide step is active.
        if (fragment.viewModel.guideState.value == GuideStep.NONE) {
            val userId = updatedUser.uid
            // The "user_profile" route with the uid, the "swipe" referer and the user shown first.
            v1_2.openProfile(userId, "swipe", updatedUser)
        }
    }
}
