/*
 * Exposes the elapsed-realtime timestamp of the last code send, or zero.
 */
package com.live.darling.login.phone

class StateProvider(private val activity: PhoneLoginActivity) : () -> Long {

    override fun invoke(): Long = activity.verifyCodeViewModel.lastSendTime
}
