/*
 * Composable wrapper that renders one audio row by handing the stored AudioInfo and click callback
 * to owner.renderSongItem.
 */
package app.room.ui4

import androidx.compose.runtime.Composable
import com.live.darling.data.file.data.AudioInfo

class AudioRowContent(
    private val owner: MusicSourceFragment,
    private val audioInfo: AudioInfo,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        owner.renderSongItem(audioInfo, onClick)
    }
}
