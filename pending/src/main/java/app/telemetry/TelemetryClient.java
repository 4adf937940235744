/*
 * Binds to the client telemetry service. The constructor passes 270 and the connection callbacks
 * to ServiceClient. The overrides supply the start action, the interface descriptor, the required
 * features and extra request arguments. createServiceInterface turns the bound IBinder into a
 * TelemetryServiceProxy, which TelemetryDataOperation later fetches through getServiceInterface to
 * send data.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.apiclient.ConnectionFailedListener;

import client.ClientConfig;
import client.ServiceClient;
import client.TelemetryOptions;

import com.google.android.gms.common.Feature;

import ipc.ServiceFeatures;

public final class TelemetryClient extends ServiceClient {
    /**
     * Kept from construction so that getGetServiceRequestExtraArgs can read its apiName.
     */
    public final TelemetryOptions clientOptions;
    public TelemetryClient(Context context, Looper looper, ClientConfig clientConfig, TelemetryOptions telemetryOptions, bk.c_2 connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientConfig, connectionCallbacks, connectionFailedListener);
        this.clientOptions = telemetryOptions;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy telemetryServiceProxy;
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            telemetryServiceProxy = null;
        } else {
            // Asks the binder for a same-process object under the service descriptor. That object
            // is reused only when it is already a TelemetryServiceProxy; otherwise the remote
            // binder is wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                telemetryServiceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                telemetryServiceProxy = new TelemetryServiceProxy(iBinder);
            }
        }
        return telemetryServiceProxy;
    }

    @Override
    public final Feature[] getFeatures() {
        return ServiceFeatures.ALL_FEATURES;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions telemetryOptions = this.clientOptions;
        Bundle bundle = new Bundle();
        String str = telemetryOptions.apiName;
        // The "api" entry is added only when apiName is set, so a null apiName sends an empty
        // Bundle.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // Same string that createServiceInterface queries and that TelemetryServiceProxy is built
        // with.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
