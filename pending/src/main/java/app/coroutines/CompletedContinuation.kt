/*
 * Pairs a result with an optional cancel handler, cancellation callback, idempotentResume value
 * and cancel cause, each defaulting to null.
 */
package app.coroutines

internal data class CompletedContinuation(
    @JvmField public val result: Any?,
    @JvmField public val cancelHandler: CancelHandler? = null,
    @JvmField public val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField public val idempotentResume: Any? = null,
    @JvmField public val cancelCause: Throwable? = null
) {
    
}
