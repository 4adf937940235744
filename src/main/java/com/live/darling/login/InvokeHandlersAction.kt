/*
 * Runs the checker's checkAction each time it is invoked.
 */
package com.live.darling.login

internal class InvokeHandlersAction(private val handlers: MainLoginScreen.UserAgreeChecker) : Function0<Unit> {
   override fun invoke() {
      handlers.checkAction.invoke()
   }
}
