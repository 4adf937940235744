/*
 * Bundles success, error and cancel callbacks; cancel receives only the AuthChannel.
 */
package auth.launcher

import com.dalrarel.live.auth.AuthError
import com.live.darling.data.model.login.AuthChannel

data class AuthCallbacks(
    val success: (AuthResult) -> Unit,
    val error: (AuthError) -> Unit,
    val cancel: (AuthChannel) -> Unit
)
