/*
 * Loads the user for the splash screen. On success it saves the user, navigates onward and
 * finishes the splash. On a NetException it logs the stack trace, waits, and launches a fresh
 * instance of itself on the activity's lifecycle scope. Any other error ends the attempt with
 * nothing further.
 */
package app.home

import androidx.lifecycle.coroutineScope
import com.dalrarel.live.app.ui.SplashActivity
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.ui.LoginManager
import app.di.ServiceLocator

class SplashLoginCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    private companion object {
        /**
         * Pause before each retry, 2000 ms.
         */
        private const val RETRY_DELAY_MS = 2000L
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.userRepo.getUser()
        when (result) {
            is SuccessResponseResult -> {
                // The value is cast unchecked, so any type other than BizUserInfo throws
                // ClassCastException.
                val userInfo = result.value as BizUserInfo
                ServiceLocator.networkConfig.saveUser(userInfo)
                // The user is saved before navigateAfterLogin runs, and the splash finishes only
                // after both steps.
                LoginManager.navigateAfterLogin(null)
                activity.finish()
            }
            is ErrorResponseResult -> {
                val ex = result.exception
                // Only NetException retries, by relaunching this same coroutine after a short delay
                // and with no limit; other errors leave the splash open.
                if (ex is NetException) {
                    AppLogger.instance.error("SplashActivity", ex.stackTraceToString())
                    delay(RETRY_DELAY_MS)
                    // The retry uses the lifecycle scope rather than the given scope, so it is
                    // cancelled once the activity is destroyed.
                    activity.lifecycle.coroutineScope.launch(block = SplashLoginCoroutine(activity))
                }
            }
        }
    }
}
