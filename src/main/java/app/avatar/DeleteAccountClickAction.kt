/*
 * When invoked, dispatches RefreshAction.INSTANCE to the settings view model first, then passes
 * the delete-click event names to j0_2.g and sends the result with priority 0.
 */
package app.avatar

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import com.dalrarel.live.app.ui.me.SettingsActivity

internal class DeleteAccountClickAction(
    private val activity: SettingsActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.settingsViewModel.dispatchEvent(app.user.RefreshAction.INSTANCE)
        j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:settings_delete_account_popup_delete_click",
            "settings_delete_account_popup_delete_click"
        )
            .apply { priority = 0 }
            .send()
    }
}
