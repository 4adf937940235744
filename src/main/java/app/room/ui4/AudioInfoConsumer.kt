/*
 * Asks the music dialog for read-storage permission when an audio item is chosen, passing a
 * play-click handler built from the dialog and that audio.
 */
package app.room.ui4

import app.permission2.Permissions
import app.permission2.PermissionsKt.requestFragmentPermissionsWithCallback
import com.live.darling.data.file.data.AudioInfo

class AudioInfoConsumer(private val viewModel: LiveRoomMusicDialog) : (AudioInfo) -> Unit {
    override fun invoke(audio: AudioInfo) {
        val vm = viewModel
        requestFragmentPermissionsWithCallback(vm, arrayOf(Permissions.readStorage), MusicPlayClickHandler(vm, audio))
    }
}
