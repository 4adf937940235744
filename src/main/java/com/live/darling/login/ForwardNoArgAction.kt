/*
 * Wraps a no-argument action and runs it unchanged on each invoke.
 */
package com.live.darling.login

internal class ForwardNoArgAction(private val action: Function0<Unit>) : Function0<Unit> {
   override fun invoke() {
      action.invoke()
   }
}
