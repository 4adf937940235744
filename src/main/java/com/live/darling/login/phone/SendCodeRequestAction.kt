/*
 * Forwards an entered verification code to the verify-code view model as a check event.
 */
package com.live.darling.login.phone

import app.ui4.CheckVerifyCodeAction

class SendCodeRequestAction(private val activity: PhoneLoginActivity) : (String) -> Unit {

    override fun invoke(code: String) {
        activity.verifyCodeViewModel.dispatchEvent(CheckVerifyCodeAction(code))
    }
}
