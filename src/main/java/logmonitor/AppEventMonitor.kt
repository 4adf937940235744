package logmonitor

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.compose.material3.o0_2

/**
 * The log uploader's watcher of app and network events (LogUploadInitializer registers it on the
 * app context once per flag). No upload queue stands in the tree for it to wake, so the events
 * are received and dropped.
 */
class AppEventMonitor : ComponentCallbacks, Application.ActivityLifecycleCallbacks {
    val context: Context = o0_2.i
    var callbacksRegistered = false
    var networkCallbackRegistered = false
    val networkCallback = object : ConnectivityManager.NetworkCallback() {}

    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
