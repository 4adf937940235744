package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The public base of the lambda wrappers in this package (what the stdlib's internal
 * ContinuationImpl does for them): each resume runs [invokeSuspend] with the resumed value and
 * hands its outcome (or failure) to the completion unless it suspended.
 */
abstract class LambdaContinuation(
  private val completion: Continuation<Any?>?,
  override val context: CoroutineContext,
) : Continuation<Any?> {
  abstract fun invokeSuspend(result: Any?): Any?

  override fun resumeWith(result: Result<Any?>) {
    val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
    if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
  }
}
