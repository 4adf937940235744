/*
 * Binder proxy for the client telemetry service, pairing the remote IBinder with its interface
 * descriptor.
 */
package app.telemetry;

import android.os.IBinder;

import ipc.BinderProxyBase;

public final class TelemetryServiceProxy extends BinderProxyBase {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
