package app.coroutine.lambda

import w10.d_2
import coroutines.base.g_2

class SingleArgSuspendLambda(val block: (d_2<Any?>) -> Any?, completion: d_2<Any?>?) : g_2(completion) {
  private var label = 0

  // The first resume runs the block; the second only passes the result on.
  override fun invokeSuspend(result: Any?): Any? {
    // label only moves forward from 0 to 1 to 2, and any resume after that throws.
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
