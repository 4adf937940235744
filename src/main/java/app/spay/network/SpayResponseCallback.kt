/*
 * Turns a transport response into a SpayResult and resumes the coroutine suspended in SpayApi.send
 * with it.
 */
package app.spay.network

import app.net.Response2
import app.spay.SpayResult
import app.logging.Logger2
import kotlinx.coroutines.CancellableContinuation

class SpayResponseCallback(
    private val tag: String,
    private val resumer: CancellableContinuation<SpayResult<ByteArray>>
) : (Response2) -> Unit {
    override fun invoke(response: Response2) {
        // Failures are only logged here; the continuation is still resumed with a success value,
        // and callers judge the result by its codes.
        if (!response.isSuccess) {
            Logger2.error(SpayApi.LOG, StringBuilder().apply {
                append(tag).append(" network error! ")
                append("netCode:").append(response.netCode)
                append(",netMsg:").append(response.netMessage)
                append(",code:").append(response.code)
                append(",msg:").append(response.message)
            }.toString())
        }
        // A cancelled or already completed continuation is left alone, so a late response does
        // nothing.
        if (resumer.isActive) {
            val result = SpayResult(
                netCode = response.netCode,
                netMsg = response.netMessage,
                code = response.code,
                msg = response.message,
                body = if (response.isSuccess) response.body else null
            )
            resumer.resumeWith(Result.success(result))
        }
    }
}
