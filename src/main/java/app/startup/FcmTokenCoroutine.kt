/*
 * Holds a suspend block that, when run in a coroutine scope, registers a user-info callback. Each
 * callback requires a token repository from AppComponents, throwing IllegalStateException if there
 * is none, and then removes the stored fcm_token preference.
 */
package app.startup

import app.di.AppComponents
import app.di.ServiceLocator
import storage.AppPreferences
import kotlinx.coroutines.CoroutineScope

object FcmTokenCoroutine {
    val run: suspend CoroutineScope.() -> Unit = {
        ServiceLocator.preferredConfig.fetchUserInfo(null, true) {
            checkNotNull(AppComponents.get().tokenRepository())
            AppPreferences.tokenEditor().remove("fcm_token")
        }
    }
}
