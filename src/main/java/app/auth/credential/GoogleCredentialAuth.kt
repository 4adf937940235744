/*
 * Runs Google sign-in through Credential Manager, but only after Google Play services pass an
 * availability check. startGoogleSignIn either starts the login coroutine straight away, or stores
 * it in pendingAction and shows the Play services error dialog. When that dialog finishes,
 * onActivityResult either resumes the stored login or reports a cancel. If the dialog is
 * cancelled, its listener reports a cancel or an error. handleCredential turns a returned Google
 * ID token credential into an AuthResult for callbacks.success. The onStart, onStop and onDestroy
 * hooks do nothing.
 */
package app.auth.credential

import android.app.Activity
import android.content.DialogInterface
import com.dalrarel.live.auth.AuthError
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.lifecycleScope
import auth.launcher.AuthCallbacks
import auth.launcher.AuthResult
import auth.launcher.GoogleCredentialOriginal
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.dalrarel.live.auth.AuthException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.live.darling.data.model.login.AuthChannel
import androidx.activity.ComponentActivity
import kotlinx.coroutines.launch

class GoogleCredentialAuth(
    internal val activity: ComponentActivity,
    val callbacks: AuthCallbacks,
    val clientId: String,
) : CredentialAuth {
    /**
     * The lazy wrapper means the CredentialManager is created only on the first read of its value.
     */
    val lazyClient = lazy { CredentialManager.create(activity) }
    val channel: AuthChannel = AuthChannel.Google

    private val googleApi: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    /**
     * This starts as a no-op, so a RESULT_OK that comes without an earlier failed check runs
     * nothing.
     */
    private var pendingAction = {}

    override fun onStart() {

    }

    // When Play services need fixing first, the login resumes from onActivityResult.
    override fun startGoogleSignIn() {
        val login = ::googleSignLogin
        val code = googleApi.isGooglePlayServicesAvailable(activity, 230815045)
        if (!ConnectionResult(code).isSuccess) {
            // Only these four codes count as resolvable, and the flag only decides whether
            // cancelling the dialog is reported as a cancel or as an error.
            val resolvable = code == ConnectionResult.SERVICE_INVALID || code == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || code == ConnectionResult.SERVICE_DISABLED || code == ConnectionResult.SERVICE_MISSING
            val s = "($code)${googleApi.getErrorString(code)}, resolvable:$resolvable"
            val e = AuthException(code.toString(), googleApi.getErrorString(code), s, IllegalStateException(s))
            Log.e("CredentialGoogleAuth", s)
            // This is stored before the dialog is shown so that a successful repair can resume the
            // login from onActivityResult.
            pendingAction = login
            val dialog = googleApi.getErrorDialog(activity, code, 20240711, DialogResultListener(resolvable,
                this, e))
            // getErrorDialog can return null when it has no dialog for the code, so the failure is
            // reported at once as an SDK call error.
            if (dialog != null) {
                dialog.show()
            } else {
                callbacks.error(AuthError(channel, AuthError.CatchOn.ThirdSdkApiCall, e))
            }
        } else {
            login()
        }
    }

    private fun googleSignLogin() {
        // The work runs in the activity's lifecycleScope, so the coroutine is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            CredentialAuthAction(this@GoogleCredentialAuth)()
        }
    }

    override fun onStop() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            // This matches the request code passed to getErrorDialog, and any other request code
            // is ignored.
            20240711 -> {
                if (resultCode == Activity.RESULT_OK) {
                    pendingAction()
                } else {
                    callbacks.cancel(channel)
                }
            }
        }
    }

    override fun onDestroy() {

    }

    companion object {
        internal fun handleCredential(auth: GoogleCredentialAuth, response: GetCredentialResponse) {
            // Handle the successfully returned credential.
            val credential = response.credential as CustomCredential
            // Any other custom type falls through to error(), which throws IllegalStateException
            // to the caller instead of calling callbacks.error.
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                // Use googleIdTokenCredential and extract the ID to validate and
                // authenticate on based on your server.
                val bundle = credential.data
                // A parse failure is rethrown as GoogleIdTokenParsingException and is not reported
                // through the callbacks.
                val googleIdTokenCredential: GoogleIdTokenCredential = try {
                    GoogleIdTokenCredential.createFrom(bundle)
                } catch (e: Exception) {
                    throw GoogleIdTokenParsingException(e)
                }

                auth.callbacks.success(
                    AuthResult(
                        token = googleIdTokenCredential.idToken,
                        account = googleIdTokenCredential.id,
                        original = GoogleCredentialOriginal(
                            credential = googleIdTokenCredential,
                        ),
                    )
                )
            } else {
                // Catch any unrecognized custom credential type here.
                error("Unexpected type of credential: ${credential.type}")
            }
        }
    }

    /**
     * Cancel of the Play services error dialog: a resolvable problem the user declined to repair
     * is a cancel, any other one an error of the Google SDK call.
     */
    private class DialogResultListener(
        private val resolvable: Boolean,
        private val auth: GoogleCredentialAuth,
        private val exception: AuthException
    ) : DialogInterface.OnCancelListener {
        /**
         * A null dialog argument is fine here, because only the stored flag and exception are
         * used.
         */
        override fun onCancel(dialog: DialogInterface?) {
            if (resolvable) {
                auth.callbacks.cancel(auth.channel)
            } else {
                auth.callbacks.error(AuthError(auth.channel, AuthError.CatchOn.ThirdSdkApiCall, exception))
            }
        }
    }
}
