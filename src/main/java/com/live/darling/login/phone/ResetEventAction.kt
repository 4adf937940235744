/*
 * Sends the shared close event to the phone-info view model when invoked.
 */
package com.live.darling.login.phone

import app.ui4.CloseEvent

class ResetEventAction(private val activity: PhoneLoginActivity) : () -> Unit {

    override fun invoke() {
        activity.phoneInfoViewModel.dispatchEvent(CloseEvent.instance)
    }
}
