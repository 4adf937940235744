package login

import account2.LogoutReq
import account2.RefreshTokenReq
import account2.WithdrawCancelRequest
import app.account.login.AccountApi
import app.account.login.AccountCallHelper
import app.login.LoginUtils
import app.login.RequestDefaults
import com.live.darling.data.model.login.AccountToken
import com.live.darling.data.model.login.result.AccountCallResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * Every call passes the shared RequestDefaults.callOptions, two nulls and an empty string to
 * rpcService, and runs inside AccountCallHelper.runAccountCall.
 */
class AccountRemoteSource : AccountApi {
    override suspend fun getAccountById(accountId: Long): AccountCallResult<Unit> {
        return AccountCallHelper.runAccountCall {
            // This one uses Priority.MIDDLE, not RequestDefaults.priority like the other calls.
            val call = RequestDefaults.rpcService.withdrawCancel(
                    WithdrawCancelRequest(accountId, 2),
                    RequestDefaults.callOptions,
                    null,
                    null,
                    Priority.MIDDLE,
                    ""
            )
            // Run the request on the IO dispatcher and wait for it to finish
            withContext(Dispatchers.IO) { call.collect() }
        }
    }

    override suspend fun getCurrentAccount(): AccountCallResult<Unit> {
        return AccountCallHelper.runAccountCall {
            val call = RequestDefaults.rpcService.logout(
                    LogoutReq(0),
                    RequestDefaults.callOptions,
                    null,
                    null,
                    RequestDefaults.priority,
                    ""
            )
            // The logout response is discarded; collect() returns only once the flow completes,
            // and rethrows if it fails.
            withContext(Dispatchers.IO) { call.collect() }
        }
    }

    override suspend fun loginWithToken(
            accessToken: String,
            refreshToken: String
    ): AccountCallResult<AccountToken> {
        return AccountCallHelper.runAccountCall {
            val accountToken = AccountToken(
                    accessToken,
                    refreshToken
            )
            // RefreshTokenReq takes the refresh token first and the access token second, the
            // reverse of AccountToken's order; swapping them sends the wrong tokens.
            val request = RefreshTokenReq(accountToken.refreshToken, accountToken.accessToken, 4)
            LoginUtils.awaitResponse(
                    RequestDefaults.rpcService.refreshToken(
                            request,
                            RequestDefaults.callOptions,
                            null,
                            null,
                            RequestDefaults.priority,
                            ""
                    )
            )
        }
    }
}
