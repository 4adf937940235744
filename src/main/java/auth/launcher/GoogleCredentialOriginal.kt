/*
 * Wraps a Google ID token credential as a login holder tagged with the Google channel.
 */
package auth.launcher

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.live.darling.data.model.login.AuthChannel

data class GoogleCredentialOriginal(
    val credential: GoogleIdTokenCredential
) : LoginChannelHolder(AuthChannel.Google)
