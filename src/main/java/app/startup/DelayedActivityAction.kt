/*
 * Waits one second, then checks the tracked current activity once per second until it is a
 * BaseActivity, calls the callback once with it and returns. It keeps polling until the coroutine
 * is cancelled.
 */
package app.startup

import android.app.Activity
import app.base2.BaseActivity
import app.lifecycle.ActivityTracker
import kotlinx.coroutines.delay

suspend fun DelayedActivityAction(callback: (BaseActivity) -> Unit) {
    delay(1000)
    var activity: Activity?
    do {
        activity = ActivityTracker.currentActivity
        val lifecycleListener = activity as? BaseActivity
        if (lifecycleListener != null) {
            callback(lifecycleListener)
            break
        }
        delay(1000)
    } while (true)
}
