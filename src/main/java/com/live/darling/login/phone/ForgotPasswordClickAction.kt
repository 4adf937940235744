/*
 * Handles the forgot-password tap by sending a statistics event, then pushing the password-forget
 * page onto the activity's page stack.
 */
package com.live.darling.login.phone

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger

class ForgotPasswordClickAction(private val activity: PhoneLoginActivity) : () -> Unit {

    override fun invoke() {
        val statEvent = j0_2.g(AppLogger.instance, "StatisticUtil", "action:password_forgot_click", "password_forgot_click")
        statEvent.priority = 0
        statEvent.send()
        val stack = activity.pageStack
        val type = NextPageType.PasswordForget
        val pages = stack.nextPageFlow
        // Open the page only if it is not already on the stack
        if (!pages.contains(type)) {
            pages.add(type)
            // The navigation callback receives the stack itself together with the page type just
            // added.
            stack.navigateCallback.invoke(stack, type)
        }
    }
}
