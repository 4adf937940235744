package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class SingleArgSuspendLambda(val block: (Continuation<Any?>) -> Any?, completion: Continuation<Any?>?) : LambdaContinuation(completion, EmptyCoroutineContext) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    // label only moves forward from 0 to 1 to 2, and any resume after that throws.
    return when (label) {
      0 -> {
        label = 1
        block(this)
      }
      1 -> {
        label = 2
        result
      }
      else -> throw IllegalStateException("This coroutine had already completed")
    }
  }
}
