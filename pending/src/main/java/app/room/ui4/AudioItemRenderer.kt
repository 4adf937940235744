/*
 * Renders one lazy-list row by passing the AudioInfo at index and a matching AudioItemAction to
 * the host's song renderer.
 */
package app.room.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.live.darling.data.file.data.AudioInfo

class AudioItemRenderer(
    private val audioList: List<AudioInfo>,
    private val host: MusicSourceFragmentHost,
    private val itemState: Any
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexing is unchecked, so index must be within audioList.
        val audioInfo = audioList[index]
        Column(modifier = Modifier.fillMaxWidth()) {
            host.renderSongItem(audioInfo, AudioItemAction(host, audioInfo, itemState))
        }
    }
}
