package app.coroutine.lambda

import w10.d_2
import w10.f_2
import coroutines.base.c_2

class ContextSuspendLambda(
  uCont: d_2<Any?>?,
  context: f_2?,
  val block: Function1<d_2<Any?>, Any?>
) : c_2(uCont, context) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    // label is set to 1 before the block runs, so a resume after the block suspends takes the
    // second branch.
    return when (label) {
      0 -> {
        label = 1
        a0.c_2.i0(result)
        block(this)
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
