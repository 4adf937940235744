/*
 * Composes AgreementSection for the given UserAgreeChecker. Its flags come from the captured value
 * with bit 1 set, not from the caller's changed argument.
 */
package com.live.darling.login

import androidx.compose.runtime.Composer
import app.cache.AppConfig

internal class LoginStateContent(
   private val handlers: MainLoginScreen.UserAgreeChecker,
   private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
   override fun invoke(composer: Composer, changed: Int) {
      val updatedChangedFlags = AppConfig.updateChangedFlags(changedFlags or 1)

      AgreementSection(handlers, composer, updatedChangedFlags)
   }
}
