package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextSuspendLambdaWithReceiver(
  uCont: Continuation<Any?>?,
  context: CoroutineContext?,
  val block: (Any?, Continuation<Any?>) -> Any?,
  val receiver: Any?
) : LambdaContinuation(uCont, context!!) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    return when (label) {
      0 -> {
        label = 1
        // label is set before the block runs, so a resume after it suspends only forwards the
        // result. A third resume throws.
        block(receiver, this)
      }
      1 -> {
        label = 2
        result
      }
      else -> throw IllegalStateException("This coroutine had already completed")
    }
  }
}
