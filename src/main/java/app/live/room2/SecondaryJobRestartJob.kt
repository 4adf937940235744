/*
 * On each emitted value, cancels the job stored in tokenJob. It then launches an RtcRejoinJob for
 * netid in the lifecycle's coroutine scope and stores it as the new tokenJob.
 */
package app.live.room2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal suspend fun secondaryJobRestart(
    checkSafeMode: Flow<Boolean>,
    inviteToken: ChatLifeListenerImpl,
    current2Previous: Lifecycle,
    netid: Long
) {
    checkSafeMode.collect {
        inviteToken.tokenJob?.cancel()
        // The emitted Boolean is never read; only the emission triggers the restart.
        inviteToken.tokenJob = current2Previous.coroutineScope.launch(
            block = RtcRejoinJob(netid, inviteToken, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
