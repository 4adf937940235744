package app.coroutine.lambda

import w10.d_2
import coroutines.base.g_2

class SuspendLambdaWithReceiver(
  val block: (Any?, d_2<Any?>) -> Any?,
  val receiver: Any?,
  completion: d_2<Any?>?,
) : g_2(completion) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    return when (label) {
      0 -> {
        label = 1
        a0.c_2.i0(result)
        // The receiver is passed first and this object is the continuation; a third resume throws.
        block(receiver, this)
      }
      1 -> {
        label = 2
        a0.c_2.i0(result)
        result
      }
      else -> throw IllegalStateException("This coroutine had already completed")
    }
  }
}
