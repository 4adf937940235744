package app.ui

import androidx.compose.ui.layout.j0_2
import com.live.darling.login.LoginActivity
import app.logging.AppLogger

/**
 * Logs first, then dispatches WelcomeFragment (the agreement toggle), and calls onAgree last,
 * after the view model has received the event.
 */
class TermsPopupAgreeAction(private val activity: LoginActivity, private val onAgree: () -> Unit) : () -> Unit {
    override fun invoke() {
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:login_terms_popup_agree_click",
            "login_terms_popup_agree_click",
        )
        event.priority = 0
        event.send()
        activity.viewModel.dispatchEvent(WelcomeFragment.instance)
        onAgree()
    }
}
