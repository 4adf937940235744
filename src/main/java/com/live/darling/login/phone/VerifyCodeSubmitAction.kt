/*
 * Submits a password login with the current phone info, and skips silently when that info cannot
 * be built.
 */
package com.live.darling.login.phone

import app.ui4.PasswordLoginAction

class VerifyCodeSubmitAction(private val activity: PhoneLoginActivity) : (String) -> Unit {

    override fun invoke(password: String) {
        val info = activity.phoneInfoViewModel.buildPhoneInfo() ?: return
        (activity.loginViewModel.value as PhoneLoginViewModel).dispatchEvent(PasswordLoginAction(info, password))
    }
}
