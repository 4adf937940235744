package app.login.ui

import app.di.ServiceLocator
import app.util.AppLogger
import com.live.darling.R
import com.live.darling.login.info.UserInfoCreateActivity

class AgeCheckAction(
    private val activity: UserInfoCreateActivity,
) : () -> Unit {
    override fun invoke() {
        AppLogger.showToast(R.string.l9, activity, *arrayOfNulls<Any>(0))
        // After the toast, stores false under LoginAgeCheck in the preferred config.
        ServiceLocator.preferredConfig.put("LoginAgeCheck", false)
    }
}
