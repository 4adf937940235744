/*
 * Turns an entered password into a password-reset event on the login view model, using the stored
 * verification request.
 */
package com.live.darling.login.phone

import app.ui4.PasswordResetAction

class CheckCodeAction(private val activity: PhoneLoginActivity) : (String) -> Unit {

    override fun invoke(password: String) {
        val verify = activity.verifyCodeViewModel.verifyInfo ?: return
        (activity.loginViewModel.value as PhoneLoginViewModel).dispatchEvent(PasswordResetAction(verify, password))
    }
}
