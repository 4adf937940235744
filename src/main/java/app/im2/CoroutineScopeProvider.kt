package app.im2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Creates a scope running on the IO dispatcher. */
object CoroutineScopeProvider : () -> CoroutineScope {
    /**
     * Each call creates a new scope with its own Job, so cancelling one leaves the others running.
     */
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.IO)
}
