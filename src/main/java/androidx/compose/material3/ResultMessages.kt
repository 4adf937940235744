@file:JvmName("ResultMessages")

package androidx.compose.material3

import app.logging.AppLogger
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.libs.wire.publish.NetException
import java.util.concurrent.CancellationException

/**
 * Toasts the error of a failed result: the caller's text for the net code if it gives one, else
 * the server's message. Net codes in [exceptions] and cancellations show nothing.
 */
@JvmOverloads
fun <T> ResponseResult<T>.A3(
    message: ((Throwable, Long) -> String)? = null,
    exceptions: List<Long>? = null,
) {
    val error = (this as? ErrorResponseResult<T>)?.exception ?: return
    if (error is CancellationException) return
    val code = (error as? NetException)?.code ?: 0L
    if (exceptions != null && code in exceptions) return
    val text = message?.invoke(error, code)?.takeIf { it.isNotEmpty() } ?: error.message
    if (!text.isNullOrEmpty()) o0_2.showToast(text)
}

/**
 * Logs the error of a failed result under [tag].
 */
fun <T> ResponseResult<T>.z3(tag: String) {
    val error = (this as? ErrorResponseResult<T>)?.exception ?: return
    AppLogger.instance.e(tag, "request failed: ${error.message}", error)
}
