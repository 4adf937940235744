package auth.launcher

import auth.google.GoogleLoginCredential
import com.live.darling.data.model.login.AuthChannel

/**
 * Channel is fixed to Google; equality compares only the credential.
 */
data class GoogleCredentialOriginal(
    val credential: GoogleLoginCredential
) : LoginChannelHolder(AuthChannel.Google)
