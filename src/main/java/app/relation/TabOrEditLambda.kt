/*
 * Click action chosen by the hasAvatar flag. With an avatar, it starts the main route with tab set
 * to discover and second_tab set to a resource string. Without one, it opens the user_info_edit
 * page.
 */
package app.relation

import app.locator.Services
import com.live.darling.R
import app.lifecycle.ActivityTracker

class TabOrEditLambda(
    private val viewModel: LikeListFragment
) : Function0<Unit> {

    override fun invoke() {
        if (viewModel.hasAvatar.value) {
            val routeProvider = Services.getBinding()
            val activity = ActivityTracker.currentActivity ?: androidx.compose.material3.o0_2.i
            val settings = routeProvider.activityRequest(activity, "main")
            settings.putString("tab", "discover")
            settings.putString("second_tab", androidx.compose.material3.o0_2.i.getString(R.string.ej))
            settings.start()
        } else {
            androidx.compose.material.v1_2.openPage("user_info_edit")
        }
    }
}
