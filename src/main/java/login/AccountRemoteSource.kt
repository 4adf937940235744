/*
 * Implements AccountApi on the shared RPC service in RequestDefaults, running each request inside
 * runAccountCall to get an AccountCallResult. kickOut and logout only collect the returned flow on
 * the IO dispatcher, while refreshToken turns its response flow into an AccountToken through
 * fetchAccountToken.
 */
package login

import account2.LogoutReq
import account2.RefreshTokenReq
import account2.WithdrawCancelRequest
import app.account.login.AccountApi
import app.account.login.runAccountCall
import app.login.fetchAccountToken
import app.rpc.ApiResult
import account2.RefreshTokenRsp
import kotlinx.coroutines.flow.Flow
import app.login.RequestDefaults
import com.live.darling.data.model.login.AccountToken
import com.live.darling.data.model.login.result.AccountCallResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class AccountRemoteSource : AccountApi {
    /**
     * Unlike the other calls, this one sends at Priority.MIDDLE instead of
     * RequestDefaults.priority.
     */
    override suspend fun kickOut(id: Long): AccountCallResult<Unit> {
        return runAccountCall {
            val call = RequestDefaults.rpcService.requestGroupInfo(
                    WithdrawCancelRequest(id),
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

    override suspend fun logout(): AccountCallResult<Unit> {
        return runAccountCall {
            val call = RequestDefaults.rpcService.requestTokenRefresh(
                    LogoutReq(),
                    RequestDefaults.callOptions,
                    null,
                    null,
                    RequestDefaults.priority,
                    ""
            )
            // collect() with no action drops every emitted value, so only completion or a thrown
            // error affects the result.
            withContext(Dispatchers.IO) { call.collect() }
        }
    }

    override suspend fun refreshToken(
            accessToken: String,
            refreshToken: String
    ): AccountCallResult<AccountToken> {
        return runAccountCall {
            val accountToken = AccountToken(
                    accessToken,
                    refreshToken
            )
            // The request takes the refresh token first and the access token second, the reverse
            // of the parameter order.
            val request = RefreshTokenReq(accountToken.refreshToken, accountToken.accessToken)
            // The cast is unchecked because of generic erasure, so a wrong element type fails only
            // when fetchAccountToken reads an element.
            @Suppress("UNCHECKED_CAST")
            (RequestDefaults.rpcService.requestRoomInfo(
                            request,
                            RequestDefaults.callOptions,
                            null,
                            null,
                            RequestDefaults.priority,
                            ""
                    ) as Flow<ApiResult<RefreshTokenRsp>>).fetchAccountToken()
        }
    }
}
