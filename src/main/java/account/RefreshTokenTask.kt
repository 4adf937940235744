/*
 * Exchanges an account and password for a new token pair through the account client. On success
 * both tokens go to AccountCenter.saveTokens, while a failure result is only logged, so the caller
 * gets no outcome back either way.
 */
package account

import app.logging.AppLogger
import com.live.darling.data.model.login.AccountToken
import com.live.darling.data.model.login.result.AccountCallException
import com.live.darling.data.model.login.result.AccountCallResult

suspend fun refreshToken(account: String, password: String) {
    when (val result = AccountCenter.lazyClient.value.refreshToken(account, password)) {
        is AccountCallResult.AccountCallSuccess -> {
            val data: AccountToken = result.data
            AppLogger.instance.d("AccountCenter", "refreshToken success")
            // Both tokens come from the same response and are saved in one call.
            AccountCenter.saveTokens(data.accessToken, data.refreshToken)
        }
        is AccountCallResult.AccountCallFailure -> {
            val exception: AccountCallException = result.exception
            AppLogger.instance.errorWithThrowable("AccountCenter", "refreshToken failure", exception)
        }
    }
}
