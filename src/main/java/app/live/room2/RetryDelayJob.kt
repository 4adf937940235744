/*
 * Waits three seconds, then calls observeRoomState again with retry lowered by one. Each pass
 * through here uses up one retry.
 */
package app.live.room2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import app.rtm.AgoraRtmClient as LocalKeyStore

internal suspend fun retryDelayJob(
    inviteToken: ChatLifeListenerImpl,
    decoratedRefreshTime: Lifecycle,
    netid: Long,
    it: LocalKeyStore,
    retry: Int
) {
    delay(3000L)
    inviteToken.observeRoomState(decoratedRefreshTime, netid, it, retry - 1)
}
