/*
 * Passes the stored AudioInfo to onRemove, and skips the call when callbacks or onRemove is null.
 */
package app.room.ui4

import com.live.darling.data.file.data.AudioInfo

class InvokeAudioCallbackC(
    private val callbacks: LiveRoomMusicDialog.Callbacks?,
    private val info: AudioInfo
) : () -> Unit {
    override fun invoke() {
        callbacks?.onRemove?.invoke(info)
    }
}
