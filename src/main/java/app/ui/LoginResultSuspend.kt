/*
 * Completes a social login. It builds a NewUser from the auth result, using the display name of a
 * Google credential and leaving it empty for any other channel. It then passes the user and the
 * server result to the auth helper's onLoginSuccess. Any throwable is reported through
 * handleLoginError as an Auth login on the result's channel. After that, EmailLoginViewModel is
 * emitted; success emits SocialLoginViewModel.
 */
package app.ui

import auth.launcher.AuthResult
import auth.launcher.FacebookOriginal
import auth.launcher.GoogleCredentialOriginal
import com.live.darling.data.model.login.LoginOrRegisterResult
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.user.NewUser
import com.live.darling.login.LoginViewModel

internal suspend fun loginResultSuspend(
    authResult: AuthResult,
    viewModel: LoginViewModel,
    result: LoginOrRegisterResult,
) {
    try {
        val channel = authResult.original
        // A null Google display name becomes an empty string.
        val newUserInfo = when (channel) {
            is GoogleCredentialOriginal -> NewUser(channel.credential.displayName ?: "")
            is FacebookOriginal -> NewUser()
            else -> NewUser()
        }

        //用获取到的用户信息完成登录
        val authHelper = viewModel.getAuthHelper()
        authHelper.onLoginSuccess(result, newUserInfo)

    } catch (e: Throwable) {
        viewModel.getAuthHelper().handleLoginError(PrimaryLoginType.Auth, authResult.original.channel, e)
        viewModel.emitState(EmailLoginViewModel())
        return
    }

    viewModel.emitState(SocialLoginViewModel())
}
