/*
 * Creates a user through preferences and acts on the result. On success it completes login with
 * the returned BizUserInfo and logs a "register" analytics event; on error it logs the exception
 * unless it is a cancellation.
 */
package app.onboarding

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.NewUser
import com.live.darling.login.info2.StepStoreViewModel
import java.util.concurrent.CancellationException
import app.di.ServiceLocator
import app.floating2.AnalyticsReporter
import app.logging.AppLogger

suspend fun StepStoreViewModel.registerUser(user: NewUser) {
    val result = preferences.createUser(user)
    if (result is SuccessResponseResult) {
        // This cast throws if a success result carries anything other than a BizUserInfo.
        val userInfo = result.value as BizUserInfo
        ServiceLocator.preferredConfig.loginComplete(userInfo)
        AnalyticsReporter.logEvent("register")
    }
    if (result is ErrorResponseResult) {
        // Kotlin coroutine cancellation uses this same exception type, so cancelled calls are not
        // logged.
        if (result.exception !is CancellationException) {
            AppLogger.logThrowable("StepStoreViewModel", result.exception)
        }
    }
    result.A3()
}
