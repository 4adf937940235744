/*
 * When invoked, passes "exist" to reportRegisterExitPopup, then logs out with the
 * RegisterUserLogout key and false.
 */
package app.onboarding

import androidx.compose.material3.o0_2
import app.di.ServiceLocator

class LogoutOnDismiss : Function0<Unit> {
  val logoutKey = "RegisterUserLogout"

  override fun invoke() {
    o0_2.reportRegisterExitPopup("exist")
    ServiceLocator.preferredConfig.logout(logoutKey, false)
  }
}
