/*
 * Logs in with the device ID and passes the result, with an empty NewUser, to the auth helper. It
 * emits SocialLoginViewModel on success, or EmailLoginViewModel if any step throws.
 */
package app.ui

import com.live.darling.data.model.user.NewUser
import com.live.darling.login.LoginViewModel

internal suspend fun loginRequestSuspend(viewModel: LoginViewModel) {
    try {
        val loginCallResult = viewModel.stateHolder.loginWithDeviceId()
        // A failed Result throws here and is caught below.
        val loginResult = loginCallResult.getOrThrow()

        val authHelper = viewModel.getAuthHelper()
        val newUserInfo = NewUser()
        authHelper.onLoginSuccess(loginResult, newUserInfo)

    } catch (e: Throwable) {
        viewModel.emitState(EmailLoginViewModel())
        return
    }

    viewModel.emitState(SocialLoginViewModel())
}
