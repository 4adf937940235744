/*
 * Deferred composable that lays out the stored login buttons with LoginButtonColumn. It sets bit 1
 * on its captured flags and passes them through AppConfig.updateChangedFlags.
 */
package com.live.darling.login

import androidx.compose.runtime.Composer
import app.cache.AppConfig

internal class LoginItemsFirstContent(
   private val changedFlags: Int,
   private val items: MutableList<MainLoginScreen.LoginButton>,
) : Function2<Composer, Int, Unit> {
   override fun invoke(composer: Composer, changed: Int) {
      val updatedChangedFlags = AppConfig.updateChangedFlags(changedFlags or 1)

      LoginButtonColumn(items, composer, updatedChangedFlags)
   }
}
