/*
 * Shows a confirmation dialog for deleting the account, whose confirm button runs
 * DeleteAccountClickAction with the same activity. It then logs a settings_delete_account_click
 * statistic event.
 */
package com.dalrarel.live.app.ui.me

import app.logging.AppLogger
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.text.buildAnnotatedString
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog
import app.avatar.DeleteAccountClickAction

class DeleteAccountAction(private val activity: SettingsActivity) : () -> Unit {

    override fun invoke() {
        val host = activity
        ComposeAlertDialog().apply {
            subtitle = buildAnnotatedString { append(host.getString(R.string.r55)) }
            title = buildAnnotatedString { append(host.getString(R.string.gvv)) }
            content = buildAnnotatedString { append(host.getString(R.string.oj)) }
            confirmText = host.getString(R.string.eq)
            onConfirm = DeleteAccountClickAction(host)
        }.show(host.supportFragmentManager, "logout_confirm_dialog")

        // The event is sent as soon as show() returns, so it records the row click whether or not
        // the user later confirms.
        val event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:settings_delete_account_click",
            "settings_delete_account_click")
        event.priority = 0
        event.send()
    }
}
