/*
 * Client factory for the proxy Api that builds a ProxyClient from the context, looper, settings,
 * options and both listeners.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import callbacks.ConnectionCallbacks;
import callbacks.ConnectionFailedListener;
import common.ClientSettings;
import proxy.ProxyClient;

public final class ProxyClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client a(Context context, Looper looper, ClientSettings settings, Api.c_2 options,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        // Options of any type other than NoOptions make the cast throw ClassCastException; null
        // passes through.
        return new ProxyClient(context, looper, settings, (NoOptions) options, connectionCallbacks, failedListener);
    }
}
