/*
 * A Runnable that picks its action by mode and casts the three Any fields to the types that action
 * needs, so wrong types throw ClassCastException in run. Mode 0 sends a MOBILE_APP_INSTALL event
 * once per app id. Mode 1 hands a command, wrapped with a scheduled future, to an executor. Any
 * other mode forwards all three values to NavigationClient.b.
 */
package app.events3

import android.content.Context
import app.concurrent.WrappedTask
import app.crash.CrashShield
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.firebase.concurrent.g_2
import com.google.firebase.concurrent.h_2
import io.rong.imlib.navigation.NavigationClient

class MultiTask(
    val mode: Int,
    val first: Any,
    val second: Any,
    val third: Any
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val context = first as Context
                val prefsName = second as String
                val appId = third as String
                if (CrashShield.isReported(OnDeviceProcessingGate::class.java)) return
                try {
                    val prefs = context.getSharedPreferences(prefsName, 0)
                    val key = "pingForOnDevice" + appId
                    // A stored time of 0, or no entry at all, means this app id has not been
                    // pinged yet.
                    if (prefs.getLong(key, 0L) == 0L) {
                        if (!CrashShield.isReported(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.a.b(RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL, appId, emptyList())
                            } catch (th: Throwable) {
                                CrashShield.reportCrash(RemoteServiceWrapper::class.java, th)
                            }
                        }
                        // The time is stored even when the send threw, because the inner catch
                        // swallows that throwable. Later runs for the same app id then skip the
                        // send.
                        prefs.edit().putLong(key, System.currentTimeMillis()).apply()
                    }
                } catch (th: Throwable) {
                    CrashShield.reportCrash(OnDeviceProcessingGate::class.java, th)
                }
            }

            1 -> {
                val executor = first as g_2
                val command = second as Runnable
                val scheduledFuture = third as h_2.b_2
                executor.a.execute(WrappedTask(command, scheduledFuture))
            }

            else -> {
                NavigationClient.b(first as NavigationClient, second as String, third as String)
            }
        }
    }
}
