/*
 * Click handler for closing the terms popup that only sends a login_terms_popup_close_click
 * statistic event at priority 0.
 */
package app.ui

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger

object TermsPopupCloseTracker : () -> Unit {
    override fun invoke() {
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:login_terms_popup_close_click",
            "login_terms_popup_close_click",
        )
        event.priority = 0
        event.send()
    }
}
