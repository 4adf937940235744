/*
 * Delegates each call to the wrapped no-argument action and adds no behavior of its own.
 */
package com.live.darling.login

internal class RelayNoArgAction(private val action: Function0<Unit>) : Function0<Unit> {
   override fun invoke() {
      action.invoke()
   }
}
