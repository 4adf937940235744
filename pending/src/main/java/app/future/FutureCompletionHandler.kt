/*
 * Passes the completion of a Deferred on to a FutureCompleter. A cancellation cancels the inner
 * future, any other failure sets it as the exception, and a normal finish sets the completed
 * value. Each path first marks attemptedSetting. The tag, future and cancellationFuture references
 * are cleared only when the inner future accepts the outcome, so a future that was already
 * completed keeps them. When there is no inner future, only the flag changes.
 */
package app.future

import futures.FutureCompleter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class FutureCompletionHandler(
    val completer: FutureCompleter<Any?>,
    val deferred: Deferred<Any?>
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                completer.attemptedSetting = true
                val innerFuture = completer.future
                if (innerFuture != null) {
                    if (innerFuture.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            } else {
                completer.attemptedSetting = true
                val innerFuture = completer.future
                if (innerFuture != null) {
                    val set = innerFuture.delegate.setException(cause)
                    if (set) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
        } else {
            // getCompleted is only reached when cause is null, meaning the Deferred has finished
            // with a value.
            val completedValue = deferred.getCompleted()
            completer.attemptedSetting = true
            val innerFuture = completer.future
            if (innerFuture != null) {
                val set = innerFuture.delegate.set(completedValue)
                if (set) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
        }
    }
}
