/*
 * Composable content lambda for the login activity. Unless Compose can skip, it renders
 * MainLoginScreen.Content with the activity's two login buttons, its agreement checker and state,
 * and an EasterEggVisibilityHandler bound to the activity.
 */
package com.live.darling.login

import androidx.compose.runtime.Composer
import app.ui.EasterEggVisibilityHandler

internal class LoginContentLambda(private val activity: LoginActivity) : Function2 <@ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
   override fun invoke(composer: Composer, changed: Int) {
      // Inputs unchanged and composer skipping: nothing to recompose
      if ((changed and 0xb) == 2 && composer.skipping) {
         composer.skipToGroupEnd()
      } else {
         // The buttons list keeps the primary button before the secondary one.
         MainLoginScreen.Content(
            listOf(activity.primaryLoginButton, activity.secondaryLoginButton),
            listOf(activity.userAgreeChecker),
            activity.agreementState,
            EasterEggVisibilityHandler(activity),
            composer,
            32840
         )
      }
   }
}
