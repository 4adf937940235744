package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextSuspendLambda(
  uCont: Continuation<Any?>?,
  context: CoroutineContext?,
  val block: Function1<Continuation<Any?>, Any?>
) : LambdaContinuation(uCont, context!!) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    // label is set to 1 before the block runs, so a resume after the block suspends takes the
    // second branch.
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
