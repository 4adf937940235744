package app.startup

import app.core.AppComponents
import app.session.UserSession
import app.store.PreferenceStore
import kotlinx.coroutines.CoroutineScope

object FcmTokenCoroutine {
    val run: suspend CoroutineScope.() -> Unit = {
        UserSession.preferredConfig.fetchUserInfo(null, true) {
            // Throws IllegalStateException when tokenStore is null, before the stored token is
            // removed.
            checkNotNull(AppComponents.get().tokenStore)
            val preferences = PreferenceStore.instance
            preferences.remove("fcm_token")
        }
    }
}
