/*
 * On the logout popup click, dispatches ClearBlockAction.INSTANCE to the settings view model, then
 * sends the settings_log_out_popup_logout_click event with priority 0.
 */
package com.dalrarel.live.app.ui.me

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import app.user.ClearBlockAction

class LogoutAction(
    val activity: SettingsActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.settingsViewModel.dispatchEvent(ClearBlockAction.INSTANCE)

        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:settings_log_out_popup_logout_click",
            "settings_log_out_popup_logout_click"
        )
        event.priority = 0
        event.send()
    }
}
