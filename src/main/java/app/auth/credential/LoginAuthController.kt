/*
 * Turns a map of channel factories into ready CredentialAuth instances, all sharing one
 * AuthCallbacks set that forwards to the config callbacks. A success starts accountAuth in the
 * service scope, and channel is cleared only when that call runs its finish lambda. An error or a
 * cancel clears channel at once. A success that arrives while no channel is active is reported as
 * a cancel of that result's channel.
 */
package app.auth.credential

import auth.launcher.AuthCallbacks
import auth.launcher.accountAuth
import auth.launcher.CombineAuthServiceLauncher
import com.live.darling.data.model.login.AuthChannel
import com.live.darling.login.LoginActivity
import androidx.activity.ComponentActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginAuthController(
    config: AuthConfig,
    providers: LinkedHashMap<AuthChannel, (AuthCallbacks) -> CredentialAuth>,
) {
    private val callbacks: AuthCallbacks = AuthCallbacks(
        success = { result ->
            if (channel == null) {
                config.callbacks.cancel(result.original.channel)
            } else {
                config.callbacks.success(result)
                val finish = { channel = null }
                val service = config.service
                job = service.scope.launch {
                    accountAuth(service, result, finish)
                }
            }
        },
        error = { e ->
            config.callbacks.error(e)
            channel = null
        },
        cancel = { ch ->
            config.callbacks.cancel(ch)
            channel = null
        },
    )

    /**
     * This must stay below callbacks, because the factories receive callbacks during construction
     * and would otherwise get an uninitialised value.
     */
    val providers: LinkedHashMap<AuthChannel, CredentialAuth> =
        LinkedHashMap<AuthChannel, CredentialAuth>(providers.size).apply {
            // The LinkedHashMap keeps the input's iteration order, and a factory is called exactly
            // once per channel.
            for ((channel, factory) in providers) {
                put(channel, factory(callbacks))
            }
        }

    private var job: Job? = null
    var channel: AuthChannel? = null

    data class AuthConfig(
        val callbacks: AuthCallbacks,
        val service: CombineAuthServiceLauncher,
    ) {
        /**
         * The custom toString replaces the generated one with the same two fields under the name
         * Config.
         */
        override fun toString(): String = "Config(callbacks=$callbacks, service=$service)"
    }

    class ActivityScope(activity: LoginActivity) {
        val activity: ComponentActivity = activity
        val cache = LinkedHashMap<AuthChannel, (AuthCallbacks) -> CredentialAuth>()
    }
}
