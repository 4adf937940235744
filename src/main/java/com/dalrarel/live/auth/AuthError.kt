/*
 * Describes an authentication failure: the login channel, the stage that caught it, and the
 * wrapped exception.
 */
package com.dalrarel.live.auth

import com.live.darling.data.model.login.AuthChannel

data class AuthError(
    val channel: AuthChannel,
    val catchOn: CatchOn,
    val exception: AuthException
) {
    enum class CatchOn {
        BusinessSdk,
        ThirdSdkApiCall,
        ThirdSdkCallback,
    }
}
