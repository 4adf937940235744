package app.coroutine.lambda

import kotlin.coroutines.Continuation
import coroutines.base.g_2

class SuspendLambdaWithReceiver(
  val block: (Any?, Continuation<Any?>) -> Any?,
  val receiver: Any?,
  completion: Continuation<Any?>?,
) : g_2(completion) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    return when (label) {
      0 -> {
        label = 1
        kotlin.ResultKt.throwOnFailure(result)
        // The receiver is passed first and this object is the continuation; a third resume throws.
        block(receiver, this)
      }
      1 -> {
        label = 2
        kotlin.ResultKt.throwOnFailure(result)
        result
      }
      else -> throw IllegalStateException("This coroutine had already completed")
    }
  }
}
