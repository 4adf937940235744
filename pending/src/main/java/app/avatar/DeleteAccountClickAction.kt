package app.avatar

import com.dalrarel.live.app.ui.me.SettingsActivity

internal class DeleteAccountClickAction(
    private val activity: SettingsActivity
) : Function0<Unit> {
    /**
     * Sends the refresh action to the view model first, then logs the popup click event.
     */
    override fun invoke() {
        activity.settingsViewModel.send(SettingsAction.RefreshAction)
        EventTracker.create(
            appLogger = AppLogger.instance,
            tag = "StatisticUtil",
            logName = "action:settings_delete_account_popup_delete_click",
            convention = "settings_delete_account_popup_delete_click"
        )
            .apply { type = 0 }
            .send()
    }
}
