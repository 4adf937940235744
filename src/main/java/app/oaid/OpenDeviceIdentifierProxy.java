/*
 * Binder client proxy for a remote service reached through an IBinder. Each query writes the
 * interface descriptor token, sends a transaction with its own code, rethrows any exception the
 * service wrote to the reply, and then reads one result value.
 */
package app.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenDeviceIdentifierProxy implements IInterface {
    public final IBinder remote;

    public OpenDeviceIdentifierProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The parcels are recycled in finally, so they go back to the pool even when transact or
        // readException throws.
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // Flags of 0 make this a two-way call, so the calling thread waits for the reply.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isOaidTrackLimited() throws RemoteException {
        boolean limited = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // Any nonzero int counts as limited: a reply of 1 or 5 gives true, and 0 gives false.
            if (reply.readInt() != 0) {
                limited = true;
            }
            return limited;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
