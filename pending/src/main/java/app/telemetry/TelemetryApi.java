/*
 * Exposes the ClientTelemetry API. The static block builds the shared API object from its name, a
 * TelemetryClientBuilder and a new client key. Each instance is tied to that one object and to
 * TelemetryOptions.DEFAULT. sendTelemetryData wraps a TelemetryDataOperation in an ApiCallRequest
 * and submits it, returning an AsyncResult.
 */
package app.telemetry;

import android.content.Context;

import app.apiclient.ApiCallRequest;

import client.TelemetryOptions;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import ipc.ServiceFeatures;

import tasks.AsyncResult;

public final class TelemetryApi extends com.google.android.gms.common.api.b_2 {

    public static final com.google.android.gms.common.api.a_2 API;

    static {
        com.google.android.gms.common.api.a_2.f_2 clientKey = new com.google.android.gms.common.api.a_2.f_2();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        com.google.android.gms.common.api.a_2 api = new com.google.android.gms.common.api.a_2("ClientTelemetry.API", telemetryClientBuilder, clientKey);
        API = api;
    }

    public TelemetryApi(Context context) {
        super(context, API, TelemetryOptions.DEFAULT, com.google.android.gms.common.api.b_2.a_2.c);
    }

    /**
     * The request requires ServiceFeatures.CALL_FEATURE and turns off auto-resolution. The
     * operation carries the data unchanged, null included, and the built request is passed to b
     * with 2.
     */
    public final AsyncResult sendTelemetryData(TelemetryData telemetryData) {
        ApiCallRequest.Builder builder = new ApiCallRequest.Builder();
        builder.features = new Feature[]{ServiceFeatures.CALL_FEATURE};
        builder.autoResolve = false;
        builder.operation = new TelemetryDataOperation(telemetryData);
        return b(2, builder.build());
    }
}
