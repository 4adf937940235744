/*
 * Lazily starts a single background HandlerThread and builds a Handler on its looper. Because the
 * handler supplier reads defaultThread, the first use of defaultHandler also starts the thread.
 */
package app.upload

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import java.util.HashSet

internal object GartatiaThreads {

    val defaultThread = lazy(ThreadSupplier)
    val defaultHandler = lazy(HandlerSupplier)

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    internal val threads = HashSet<HandlerThread>()

    object ThreadSupplier : Function0<HandlerThread> {
        override fun invoke(): HandlerThread {
            // start() must run before looper is read on the next line, since a HandlerThread that
            // has not started has no looper.
            val h = HandlerThread("default_gartatia_thread").apply { start() }
            h.looper.setMessageLogging(null)
            Log.w("GE#HandlerThread", "create default handler thread, we should use these thread normal, isDebug:false")
            return h
        }
    }

    object HandlerSupplier : Function0<Handler> {
        override fun invoke(): Handler {
            return Handler(defaultThread.value.looper)
        }
    }
}
