package app.coroutine.lambda

import w10.d_2
import w10.f_2
import coroutines.base.c_2

class ContextSuspendLambdaWithReceiver(
  uCont: d_2<Any?>?,
  context: f_2?,
  val block: (Any?, d_2<Any?>) -> Any?,
  val receiver: Any?
) : c_2(uCont, context) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    return when (label) {
      0 -> {
        label = 1
        a0.c_2.i0(result)
        // label is set before the block runs, so a resume after it suspends only forwards the
        // result. A third resume throws.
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
