/*
 * Holds one game's download progress together with its Outcome state.
 */
package app.game.sud

data class DownloadInfo(
    val gameId: String,
    val progress: Long,
    val state: Outcome
)
