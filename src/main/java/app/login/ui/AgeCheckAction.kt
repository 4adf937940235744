package app.login.ui

import app.di.ServiceLocator
import com.live.darling.R
import com.live.darling.login.info.UserInfoCreateActivity

class AgeCheckAction(
    private val activity: UserInfoCreateActivity,
) : () -> Unit {
    override fun invoke() {
        androidx.compose.material3.o0_2.showToast(activity.getString(R.string.l9))
        // After the toast, logs the account out with the reason LoginAgeCheck.
        ServiceLocator.preferredConfig.logout("LoginAgeCheck", false)
    }
}
