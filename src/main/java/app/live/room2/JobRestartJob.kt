/*
 * Restarts the token refresher on each value the flow emits. The value itself is not read. The job
 * stored in channelJob is cancelled, and a new RtcTokenRefresher for netid is launched in the
 * lifecycle's coroutine scope.
 */
package app.live.room2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal suspend fun jobRestart(
    checkSafeMode: Flow<Boolean>,
    inviteToken: ChatLifeListenerImpl,
    current2Previous: Lifecycle,
    netid: Long
) {
    checkSafeMode.collect {
        inviteToken.channelJob?.cancel()
        inviteToken.channelJob = current2Previous.coroutineScope.launch(
            block = {
                RtcTokenRefresher(netid, inviteToken).refresh(this)
            }
        )
    }
}
