/*
 * Writes the given position into the controller's volume value and passes it to the player
 * resource when one exists.
 */
package app.room3

class SeekCoroutine(
    private val controller: PlayerDataProvider,
    private val position: Int
) {

    fun execute() {
        controller.volume.value = position
        controller.player?.resource?.setLogLevel(position)
        controller.player?.resource?.setRemoteVideoStreamType(position)
    }
}
