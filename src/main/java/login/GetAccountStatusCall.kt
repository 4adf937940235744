package login

import account2.WithdrawReq
import app.login.RequestDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * Sends WithdrawReq() and suspends until the flow completes; nothing here catches errors, so they
 * reach the caller.
 */
internal  suspend fun getAccountStatusCall () {
    val call = RequestDefaults.rpcService.requestMemberList(
            WithdrawReq(),
            RequestDefaults.callOptions,
            null,
            null,
            RequestDefaults.priority,
            ""
    )
    withContext(Dispatchers.IO) { call.collect() }
}
