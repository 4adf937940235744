/*
 * A stateless action that only passes "cancel" to reportRegisterExitPopup.
 */
package app.onboarding

import androidx.compose.material3.o0_2

object CancelAction : Function0<Unit> {
  override fun invoke() {
    o0_2.reportRegisterExitPopup("cancel")
  }
}
