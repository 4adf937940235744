/*
 * Click handler that sends a user without an avatar to the "user_info_edit" page, and otherwise
 * builds a router request for "main" with the discover tab selected.
 */
package app.relation

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import com.live.darling.R
import app.di.ServiceLocator
import navigation.Navigator
import app.lifecycle.ActivityTracker

object DiscoverTabClick : (() -> Unit) {
    override fun invoke() {
        // A missing current user counts as having no avatar, so it also takes the edit branch.
        val hasAvatar = ServiceLocator.networkConfig.getCurrentUser()?.haveAvatar ?: false
        if (!hasAvatar) {
            // 没有头像，跳转编辑页
            v1_2.openPage("user_info_edit")
        } else {
            // 跳转到发现页
            val router = Navigator.router()
            // Falls back to o0_2.i as the context when no activity is tracked.
            val request = router.build(ActivityTracker.currentActivity ?: o0_2.i, "main")
            request.withString("tab", "discover")
            request.withString("second_tab", o0_2.i.getString(R.string.ej))
            request.navigate()
        }
    }
}
