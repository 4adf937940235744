/*
 * Reads the advertising ID by binding to a Google Play services component and issuing raw Binder
 * transactions. fetchInfo checks that it is off the main thread and that the com.android.vending
 * package exists, then binds with a BinderQueueConnection. It waits on that connection's one-slot
 * queue for the IBinder that the bind callback delivers, queries it through AdvertisingIdService,
 * and unbinds in finally.
 */
package app.advertising

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

object AdvertisingIdFetcher {
    @JvmStatic
    @Throws(Exception::class)
    fun fetchInfo(context: Context): AdvertisingIdInfo {
        // takeBinder blocks until the bind callback runs, and that callback is delivered on the
        // main thread, so waiting here on the main thread would never end.
        check(Looper.myLooper() != Looper.getMainLooper()) {
            "Cannot be called from the main thread"
        }
        try {
            // Will throw a PackageManager.NameNotFoundException if no Google Play Store installed.
            context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: Exception) {
            throw e
        }

        val binderQueueConnection = BinderQueueConnection()
        val serviceIntent = Intent("com.google.android.gms.ads.identifier.service.START")
        serviceIntent.setPackage("com.google.android.gms")
        // A false return means the bind never started, so nothing is unbound here; once it returns
        // true, the finally block below must unbind even when a step fails.
        if (!context.bindService(serviceIntent, binderQueueConnection, Context.BIND_AUTO_CREATE)) {
            throw IOException("Google Play connection failed")
        }
        try {
            // Blocks with no timeout until onServiceConnected puts the binder into the queue.
            val binder = binderQueueConnection.takeBinder()
            val advertisingIdService = AdvertisingIdService(binder)
            val advertisingId = advertisingIdService.getAdvertisingId()
            val adTrackingLimited = advertisingIdService.isAdTrackingLimited()
            return AdvertisingIdInfo(advertisingId)
        } catch (e: Exception) {
            throw e
        } finally {
            context.unbindService(binderQueueConnection)
        }
    }

    class BinderQueueConnection : ServiceConnection {
        private var connected = false
        private val binderQueue = LinkedBlockingQueue<IBinder>(1)
        private var bound = false

        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            // Only one take is allowed per connection; a second call fails this check instead of
            // blocking forever on the queue, which is now empty.
            check(!bound) { "Check failed." }
            bound = true
            return binderQueue.take()
        }

        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            // Repeated connect callbacks are dropped, so the queue of capacity one receives at
            // most one binder and put never blocks.
            if (connected) {
                return
            }
            try {
                binderQueue.put(iBinder)
                connected = true
            } catch (e: InterruptedException) {
                // Ignore
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Ignore
        }
    }

    class AdvertisingIdService(private val binder: IBinder) : IInterface {
        override fun asBinder(): IBinder = binder

        @Throws(RemoteException::class)
        fun getAdvertisingId(): String? {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                binder.transact(1, data, reply, 0)
                // Rethrows any exception the remote side wrote into the reply, before the result
                // is read.
                reply.readException()
                return reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

        @Throws(RemoteException::class)
        fun isAdTrackingLimited(): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                data.writeInt(1)
                binder.transact(2, data, reply, 0)
                reply.readException()
                val result = reply.readInt()
                // Any nonzero int in the reply counts as limited; for example, 0 gives false and 1
                // gives true.
                return result != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }

    class AdvertisingIdInfo(val id: String?)
}
