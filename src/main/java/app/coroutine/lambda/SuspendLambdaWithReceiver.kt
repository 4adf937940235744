package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class SuspendLambdaWithReceiver(
  val block: (Any?, Continuation<Any?>) -> Any?,
  val receiver: Any?,
  completion: Continuation<Any?>?,
) : LambdaContinuation(completion, EmptyCoroutineContext) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    return when (label) {
      0 -> {
        label = 1
        // The receiver is passed first and this object is the continuation; a third resume throws.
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
