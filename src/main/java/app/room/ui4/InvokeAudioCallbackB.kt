/*
 * Passes the stored AudioInfo to onSelect, and skips the call when callbacks or onSelect is null.
 */
package app.room.ui4

import com.live.darling.data.file.data.AudioInfo

class InvokeAudioCallbackB(
    private val callbacks: LiveRoomMusicDialog.Callbacks?,
    private val info: AudioInfo
) : () -> Unit {
    override fun invoke() {
        callbacks?.onSelect?.invoke(info)
    }
}
