/*
 * Waits one second, then polls once a second until the tracked current activity is a
 * FragmentActivity, and hands it to the callback exactly once.
 */
package app.live.room2

import kotlinx.coroutines.delay
import androidx.fragment.app.FragmentActivity as FragmentHost
import app.lifecycle.ActivityTracker

internal suspend fun waitForFragmentActivity(
    callback: (activity: FragmentHost) -> Unit
) {
    delay(1000)
    while (true) {
        val currentActivity = ActivityTracker.currentActivity
        if (currentActivity is FragmentHost) {
            callback.invoke(currentActivity)
            break
        }

        delay(1000)
    }
}
