/*
 * Shows the loading dialog, then dispatches SplashFragment.instance to the activity's view model.
 */
package com.live.darling.login

import app.ui.SplashFragment

internal class LoginDismissAction(private val activity: LoginActivity) : Function0<Unit> {
   override fun invoke() {
      activity.loadingDialogManager.show()
      activity.viewModel.dispatchEvent(SplashFragment.instance)
   }
}
