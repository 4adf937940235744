/*
 * Factory the ClientTelemetry API holds to create its client; its one override hands every
 * argument straight to the TelemetryClient constructor.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.apiclient.ConnectionFailedListener;

import client.ClientConfig;
import client.TelemetryOptions;

public final class TelemetryClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.e_2 a(Context context, Looper looper, ClientConfig clientConfig, com.google.android.gms.common.api.a_2.c_2 apiOptions, bk.c_2 connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // apiOptions must be a TelemetryOptions; any other type fails this cast with
        // ClassCastException.
        return new TelemetryClient(context, looper, clientConfig, (TelemetryOptions) apiOptions, connectionCallbacks, connectionFailedListener);
    }
}
