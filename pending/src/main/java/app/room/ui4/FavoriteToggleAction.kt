/*
 * Toggles one audio item in the fragment's selected songs on each call, then writes the
 * collection's resulting size into a Compose int state.
 */
package app.room.ui4

import androidx.compose.runtime.MutableIntState
import com.live.darling.data.file.data.AudioInfo

class FavoriteToggleAction(
    private val viewModel: MusicSourceFragment,
    private val audioInfo: AudioInfo,
    private val countSink: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        val set = viewModel.selectedSongs
        val contains = set.contains(audioInfo)
        val set1 = viewModel.selectedSongs
        if (contains) {
            set1.remove(audioInfo)
        } else {
            set1.add(audioInfo)
        }
        // Size is read after the change, so with 3 selected, adding a new item stores 4.
        val size = set1.size
        countSink.intValue = size
    }
}
