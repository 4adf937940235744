/*
 * Runs a suspending account call and wraps the outcome in AccountCallResult: the value on success,
 * or an AccountCallException holding any other throwable. Network and business codes and messages
 * are filled only for a NetException; otherwise they stay null.
 */
package app.account.login

import com.live.darling.data.model.login.result.AccountCallException
import com.live.darling.data.model.login.result.AccountCallResult
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T: Any> runAccountCall(
    block: suspend () -> T
): AccountCallResult<T> {
    return try {
        val result = block.invoke()
        AccountCallResult.AccountCallSuccess(result)
    } catch (throwable: Throwable) {
        // Rethrown so coroutine cancellation still propagates instead of becoming a failure
        // result.
        if (throwable is CancellationException) throw throwable
        val netCode = (throwable as? NetException)?.netCode
        val netMsg = (throwable as? NetException)?.netMessage
        val bizCode = (throwable as? NetException)?.code
        val bizMsg = (throwable as? NetException)?.bizMessage
        val exception = AccountCallException(
            netCode,
            netMsg,
            bizCode,
            bizMsg,
            throwable
        )
        AccountCallResult.AccountCallFailure(exception)
    }
}
