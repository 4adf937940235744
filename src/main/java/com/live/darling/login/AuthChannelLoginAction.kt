/*
 * Click action for one third-party login button: passes the activity, the channel's statistics key
 * and a StartAuthAction for that channel to LoginActivity.handleLoginClick.
 */
package com.live.darling.login

import com.live.darling.data.model.login.AuthChannel
import app.ui.LoginStatisticsTracker
import app.ui.StartAuthAction

class AuthChannelLoginAction(private val activity: LoginActivity, private val channel: AuthChannel): Function0<Unit> {
    override fun invoke() {
        LoginActivity.handleLoginClick(activity, LoginStatisticsTracker.channelKey(channel), StartAuthAction(activity, channel))
    }
}
