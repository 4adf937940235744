/*
 * No-argument action that clears MainLoginScreen.viewRef, and does nothing while it is null.
 */
package com.live.darling.login

internal object ClearCachedReferenceAction : Function0<Unit> {
   override fun invoke() {
      MainLoginScreen.viewRef?.clear()
   }
}
