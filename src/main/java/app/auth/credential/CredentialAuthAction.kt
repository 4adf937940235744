/*
 * Requests a Google ID credential from the credential manager for the caller's activity and passes
 * the result to GoogleCredentialAuth.handleCredential. The request holds the client id, the
 * activity, the lazily read manager client, the channel and the callbacks. Every failure from the
 * request or from the handler is turned into a callback: a user cancel becomes callbacks.cancel,
 * and any other error becomes callbacks.error with an AuthError whose code depends on the
 * exception type.
 */
package app.auth.credential

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.dalrarel.live.auth.AuthError
import com.dalrarel.live.auth.AuthException
import com.google.android.gms.common.api.ApiException
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlin.coroutines.cancellation.CancellationException

class CredentialAuthAction(val request: GoogleCredentialAuth) {
    suspend operator fun invoke() {
        // runCatching wraps both getCredential and handleCredential, so an exception thrown while
        // handling a returned credential takes the same error mapping as a failed request.
        runCatching {
            // Credential request with a single option built from the client id
            val param = GetGoogleIdOption.Builder().setServerClientId(request.clientId).build()
            val option: GetCredentialRequest = GetCredentialRequest(
                listOf(
                    param,
                ),
            )

            val credentialManager = request.lazyClient.value
            val result = credentialManager.getCredential(
                request.activity,
                option,
            )

            GoogleCredentialAuth.handleCredential(request, result)
        }.onFailure { err ->
            if (err is CancellationException) throw err
            // GetCredentialCancellationException is a subclass of GetCredentialException, so its
            // branch must come first or a user dismissal would be reported as an error.
            when (err) {
                is GetCredentialCancellationException -> {
                    request.callbacks.cancel(request.channel)
                }

                is GetCredentialException -> {
                    // The credential exception's type string becomes the error code; a null
                    // message gives an empty string in one field and the fallback text in the
                    // other.
                    request.callbacks.error(
                        AuthError(
                            request.channel,
                            AuthError.CatchOn.ThirdSdkApiCall,
                            AuthException(
                                err.type,
                                err.message ?: "",
                                err.message ?: "Failed due to GetCredentialException",
                                err,
                            ),
                        ),
                    )
                }

                is ApiException -> {
                    // The numeric status code becomes the string code, for example status 7 gives
                    // code "7".
                    request.callbacks.error(
                        AuthError(
                            request.channel,
                            AuthError.CatchOn.ThirdSdkApiCall,
                            AuthException(
                                err.statusCode.toString(),
                                err.message ?: "",
                                err.message ?: "Failed due to ApiException(${err.statusCode})",
                                err,
                            ),
                        ),
                    )
                }

                else -> {
                    // Any other throwable gets the fixed code "GP_ERR" and a message built from
                    // its class simple name.
                    request.callbacks.error(
                        AuthError(
                            request.channel,
                            AuthError.CatchOn.ThirdSdkApiCall,
                            AuthException(
                                "GP_ERR",
                                err.message ?: "",
                                err.message ?: "Failed due to ${err::class.simpleName})",
                                err,
                            ),
                        ),
                    )
                }
            }
        }
    }
}
