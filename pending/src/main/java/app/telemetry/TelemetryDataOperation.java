/*
 * Sends one TelemetryData to the telemetry service as a one-way binder call. execute takes the
 * connected client's proxy, writes the interface token and the data into a Parcel, then transacts.
 * It then completes the ResultSource with null. TelemetryApi.sendTelemetryData creates one per
 * send.
 */
package app.telemetry;

import android.os.Parcel;
import android.os.RemoteException;

import app.apiclient.ApiCall;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.TelemetryData;

import tasks.ResultSource;

public final class TelemetryDataOperation implements ApiCall {
    public final TelemetryData telemetryData;
    public TelemetryDataOperation(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void execute(a_2.e_2 client, Object source) throws RemoteException {
        TelemetryClient telemetryClient = (TelemetryClient) client;
        ResultSource resultSource = (ResultSource) source;
        a_2 api = TelemetryApi.API;
        // The interface is the proxy built by TelemetryClient.createServiceInterface; its
        // descriptor is written first as the interface token.
        TelemetryServiceProxy telemetryServiceProxy = (TelemetryServiceProxy) telemetryClient.getServiceInterface();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(telemetryServiceProxy.descriptor);
        TelemetryData telemetryData = this.telemetryData;
        // Parcelable written with a presence flag
        if (telemetryData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            telemetryData.writeToParcel(parcel, 0);
        }
        try {
            // Uses transaction code 1, flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so
            // nothing is read back. The finally recycles the parcel even if transact throws.
            telemetryServiceProxy.remote.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
        // Reached only when transact returns; a RemoteException propagates and leaves the result
        // unset.
        resultSource.setResult(null);
    }
}
