/*
 * Starts a third-party sign-in for one channel: it always shows the loading dialog first, then,
 * only if no auth flow is active, records the channel on the auth manager and starts its handler.
 */
package app.ui

import com.live.darling.data.model.login.AuthChannel
import com.live.darling.login.LoginActivity

class StartAuthAction(private val activity: LoginActivity, private val channel: AuthChannel) : () -> Unit {
    override fun invoke() {
        activity.loadingDialogManager.show()
        val combineAuth = activity.authManager
        // Only one auth flow may run at a time.
        if (combineAuth.channel == null) {
            // A channel with no registered provider throws IllegalStateException after the loading
            // dialog is already shown.
            val handler = combineAuth.providers[channel]
                ?: throw IllegalStateException(
                    "AuthHandler for $channel channel was not found, need provide params to create AuthHandler when build CombineAuth"
                )
            combineAuth.channel = channel
            handler.startGoogleSignIn()
        }
    }
}
