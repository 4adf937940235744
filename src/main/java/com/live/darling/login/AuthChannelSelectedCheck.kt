/*
 * Reports whether this channel was the last login used: true only when the view model's restored
 * login type is Auth and its restored channel equals this one.
 */
package com.live.darling.login

import com.live.darling.data.model.login.AuthChannel
import com.live.darling.data.model.login.PrimaryLoginType

class AuthChannelSelectedCheck(private val activity: LoginActivity, private val channel: AuthChannel):
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return activity.viewModel.lastLoginType.value == PrimaryLoginType.Auth &&
            activity.viewModel.lastChannel.value == channel
    }
}
