/*
 * Requests a verification code for the given business purpose using the current phone info, and
 * sends nothing if that info cannot be built.
 */
package com.live.darling.login.phone

import app.ui4.SendVerifyCodeAction
import com.live.darling.data.model.login.PhoneVerifyBusiness

class VerifyBusinessAction(private val activity: PhoneLoginActivity) : (PhoneVerifyBusiness) -> Unit {

    override fun invoke(business: PhoneVerifyBusiness) {
        val info = activity.phoneInfoViewModel.buildPhoneInfo() ?: return
        activity.verifyCodeViewModel.dispatchEvent(SendVerifyCodeAction(info, business))
    }
}
