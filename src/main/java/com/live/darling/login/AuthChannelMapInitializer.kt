/*
 * Registers a Google auth factory in an activity scope's cache under AuthChannel.Google, and adds
 * no other channel.
 */
package com.live.darling.login

import com.live.darling.data.model.login.AuthChannel
import app.auth.credential.GoogleAuthFactory
import app.auth.credential.LoginAuthController

object AuthChannelMapInitializer: Function1<LoginAuthController.ActivityScope, Unit> {
    override fun invoke(scope: LoginAuthController.ActivityScope) {
        scope.cache[AuthChannel.Google] = GoogleAuthFactory(scope)
    }
}
