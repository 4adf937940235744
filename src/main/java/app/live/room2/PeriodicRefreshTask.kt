/*
 * Waits one poll interval and then launches a new JoinRoomTask on the owner's lifecycle scope.
 */
package app.live.room2

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeriodicRefreshTask(private val owner: LivePagedLoader) {
    suspend fun run() {
        val interval = owner.pollIntervalSeconds * 1000L
        // The wait has a floor of 1000 ms, so an interval of 0 seconds still waits one second.
        delay(if (interval < 1000L) 1000L else interval)
        owner.lifecycle.coroutineScope.launch {
            JoinRoomTask(owner).run()
        }
    }
}
