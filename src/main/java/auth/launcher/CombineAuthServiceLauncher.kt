/*
 * Holds a coroutine scope and the request, success and error callbacks that accountAuth invokes
 * around a third-party login. The secondary constructor supplies LoginStatisticsTracker as the
 * reporter.
 */
package auth.launcher

import app.ui.LoginStatisticsTracker
import com.live.darling.data.model.login.LoginOrRegisterResult
import com.live.darling.data.model.login.result.AccountCallException
import kotlinx.coroutines.CoroutineScope
import login.LoginRepository

/**
 * 登陆启动器，统一发起三方授权请求，并对授权的结果统一管理
 */
data class CombineAuthServiceLauncher(
    val scope: CoroutineScope,
    val reporter: LoginStatisticsTracker,
    val request: (AuthResult) -> Unit,
    val success: (AuthResult, LoginOrRegisterResult) -> Unit,
    val error: (AuthResult, AccountCallException) -> Unit
) {
    /**
     * Defaults the reporter to LoginStatisticsTracker.
     */
    constructor(
        scope: CoroutineScope,
        request: (AuthResult) -> Unit,
        success: (AuthResult, LoginOrRegisterResult) -> Unit,
        error: (AuthResult, AccountCallException) -> Unit
    ) : this(scope, LoginStatisticsTracker, request, success, error)

    /**
     * Built once on first access; accountAuth reads it to call loginWithThirdParty.
     */
    val reporterLazy = lazy { LoginRepository(reporter) }
}
