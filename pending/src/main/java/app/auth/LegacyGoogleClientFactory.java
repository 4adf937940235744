/*
 * Client factory that turns a context, looper, settings, options and both listeners into a
 * LegacyGoogleClient, with the options cast to GoogleOptions.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ClientSettings;
import legacyclient.LegacyGoogleClient;

public final class LegacyGoogleClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings settings, Api.c_2 options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        // Options of any other type make the cast throw ClassCastException; null passes through.
        return new LegacyGoogleClient(context, looper, settings, (GoogleOptions) options, connectionCallbacks, failedListener);
    }
}
