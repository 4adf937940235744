/*
 * Callable action that sends ClosePage.INSTANCE to the activity's view model when invoked.
 */
package app.login.ui

import com.live.darling.login.info.UserInfoCreateActivity

class NavigateNextAction(
    private val activity: UserInfoCreateActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.dispatchEvent(
            ClosePage.INSTANCE
        )
    }
}
