/*
 * Closes each session id in pendingSessions, then empties that collection.
 */
package app.game.sud

class ClearPendingJob {
    fun run() {
        for (id in GameCodeSessionHolder.pendingSessions) {
            GameCodeSessionHolder.closeSession(id)
        }

        GameCodeSessionHolder.pendingSessions.clear()
    }
}
