/*
 * Client side of a Binder interface. Each call obtains request and reply parcels and writes the
 * service's interface token. It then makes a synchronous transact with its own code, 1 to read and
 * 2 to write. readException rethrows any exception the remote side reported, and the finally block
 * recycles both parcels even when the call fails.
 */
package channelinfo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ChannelInfoProxy implements ChannelInfoService {
    public final IBinder remote;

    public ChannelInfoProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String getChannelInfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void putChannelInfo(String srcPkg, String channelInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
            // The field order, two strings and then an int 0, must match the order in which the
            // remote side reads code 2.
            data.writeString(srcPkg);
            data.writeString(channelInfo);
            data.writeInt(0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
