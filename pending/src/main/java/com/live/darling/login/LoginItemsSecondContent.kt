/*
 * Row counterpart of the column content: composes LoginButtonRow with the stored buttons, using
 * the captured flags OR 1 instead of the incoming changed value.
 */
package com.live.darling.login

import androidx.compose.runtime.Composer
import app.cache.AppConfig

internal class LoginItemsSecondContent(
   private val changedFlags: Int,
   private val items: MutableList<MainLoginScreen.LoginButton>,
) : Function2<Composer, Int, Unit> {
   override fun invoke(composer: Composer, changed: Int) {
      val updatedFlags = AppConfig.updateChangedFlags(changedFlags or 1)

      LoginButtonRow(items, composer, updatedFlags)
   }
}
