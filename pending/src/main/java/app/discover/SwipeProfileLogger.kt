package app.discover

import androidx.compose.material3.o0_2
import app.di.ServiceLocator
import app.lifecycle.ActivityTracker
import com.dalrarel.live.app.ui.discover.viewmodels.GuideStep
import com.live.darling.data.model.user.BizUserInfo

/**
 * 用户资料点击处理 Lambda，导航到资料详情
 */
class SwipeProfileLogger(private val fragment: SwipeCardFragment) : (BizUserInfo) -> Unit {
    override fun invoke(updatedUser: BizUserInfo) {
        // Profile navigation is ignored while any guide step is active.
        if (fragment.viewModel().guideState.value == GuideStep.NONE) {
            val userId = updatedUser.uid
            val request = ServiceLocator.routeProvider
                .open(ActivityTracker.currentActivity ?: o0_2.i, "user_profile")
            request.putString("referer", "swipe")
            request.putLong(userId, "uid")
            request.putExtra(updatedUser, "user")
            request.send()
        }
    }
}
