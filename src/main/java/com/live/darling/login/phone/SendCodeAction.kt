/*
 * Turns an entered password into a password-registration event, and does nothing until a
 * verification request has been stored.
 */
package com.live.darling.login.phone

import app.ui4.PasswordRegisterAction

class SendCodeAction(private val activity: PhoneLoginActivity) : (String) -> Unit {

    override fun invoke(password: String) {
        val verify = activity.verifyCodeViewModel.verifyInfo ?: return
        (activity.loginViewModel.value as PhoneLoginViewModel).dispatchEvent(PasswordRegisterAction(verify, password))
    }
}
