/*
 * Renders one row of an audio list inside a lazy list, following the Compose changed-flag
 * protocol. It records whether the item and position changed, skips the row when neither did, and
 * otherwise draws it through PlayerViewModel.renderMusicItem. The row gets select and remove
 * lambdas that forward the audio to the listener.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.live.darling.data.file.data.AudioInfo

internal class AudioItemComposable(
    private val audioList: List<AudioInfo>,
    private val dialog: PlayerViewModel,
    private val playingState: State<*>,
    private val progressState: State<*>,
    private val flags: Int,
    private val listener: PlayerViewModel.Callbacks
) : (Any, Any, Any, Any) -> Unit {
    override fun invoke(lazyItem: Any, index: Any, composer: Any, changed: Any) {
        composer as Composer
        val position = (index as Number).toInt()
        var f = (changed as Number).toInt()
        if ((f and 6) == 0) {
            f = f or if (composer.changed(lazyItem)) 4 else 2
        }
        if ((f and 0x30) == 0) {
            f = f or if (composer.changed(position)) 32 else 16
        }
        // 146 needs the unchanged markers 2 and 16 set above, so the row is skipped only when both
        // arguments are unchanged and the composer allows skipping.
        if ((f and 0x93) != 146 || !composer.skipping) {
            val audio = audioList[position]
            val select = { listener.onSelect(audio) }
            val remove = { listener.onRemove(audio) }
            PlayerViewModel.renderMusicItem(
                dialog, audio, playingState, progressState,
                select, remove, composer,
                (flags and 0x70) or 0x40008 or (flags and 0x380)
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
