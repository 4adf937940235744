/*
 * Runs the third-party login step: it calls the launcher's request callback, sends the channel,
 * token and account to the login repository, routes success or failure to the launcher, then calls
 * onFinished.
 */
package auth.launcher

import com.live.darling.data.model.login.AuthInfo
import com.live.darling.data.model.login.result.AccountCallResult

/**
 * 登陆账户接口的协程
 *
 * Returns Unit
 */
suspend fun accountAuth(
    launcher: CombineAuthServiceLauncher,
    authResult: AuthResult,
    onFinished: () -> Unit
) {
    launcher.request(authResult)
    val reporter = launcher.reporterLazy.value

    val info = AuthInfo(
        authResult.original.channel,
        authResult.token,
        authResult.account,
        null
    )
    when (val accountResult = reporter.loginWithThirdParty(info)) {
        is AccountCallResult.AccountCallSuccess -> {
            launcher.success(authResult, accountResult.data)
        }
        is AccountCallResult.AccountCallFailure -> {
            launcher.error(authResult, accountResult.exception)
        }

        else -> {

        }
    }

    // Runs for every result, including ones matching neither branch.
    onFinished()
}
