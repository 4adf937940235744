/*
 * Marks each session download still in the Empty state as failed with this job's sessionId and
 * zero progress, then clears pendingSessions.
 */
package app.game.sud

import kotlinx.coroutines.flow.MutableStateFlow

class PendingDownloadJob(
    private val sessionId: Int
) {
    fun run() {
        for ((key, value) in GameCodeSessionHolder.sessions) {
            // Every session flow must hold a DownloadInfo, or this cast throws ClassCastException.
            val currentValue = value.value as DownloadInfo
            if (currentValue.state == Outcome.Empty.INSTANCE) {
                GameCodeSessionHolder.updateDownload(
                    value as MutableStateFlow<DownloadInfo>,
                    DownloadInfo(
                        gameId = key,
                        progress = 0L,
                        state = Outcome.Fail(sessionId)
                    )
                )
            }
        }

        GameCodeSessionHolder.pendingSessions.clear()
    }
}
