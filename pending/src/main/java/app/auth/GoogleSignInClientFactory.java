/*
 * Client factory for the sign-in Api that takes a context, looper, settings, options and both
 * connection listeners and passes them on to a new GoogleSignInClient.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ClientSettings;
import signin.GoogleSignInClient;

public final class GoogleSignInClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings settings, Api.c_2 options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        // Options must be GoogleSignInOptions or the cast throws ClassCastException; null passes
        // through.
        return new GoogleSignInClient(context, looper, settings, (GoogleSignInOptions) options, connectionCallbacks, failedListener);
    }
}
