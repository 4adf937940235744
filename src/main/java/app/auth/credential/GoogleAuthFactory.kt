/*
 * Builds a GoogleCredentialAuth for the callbacks it is given, using the held scope's activity and
 * a fixed client id string.
 */
package app.auth.credential

import auth.launcher.AuthCallbacks

class GoogleAuthFactory(
    private val holder: LoginAuthController.ActivityScope,
) : (AuthCallbacks) -> CredentialAuth {
    private val clientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    override fun invoke(callbacks: AuthCallbacks): CredentialAuth {
        return GoogleCredentialAuth(holder.activity, callbacks, clientId)
    }
}
