/*
 * Fills a lazy list with one composable row per audio entry. Each row is built by
 * AudioItemComposable, which gets the shared dialog, the current-audio and player-status states, a
 * position and the callbacks. Content types come from ListIndexRenderer over the same list. An
 * empty list emits no rows.
 */
package app.room.ui4

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus
import com.live.darling.data.file.data.AudioInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

class MusicListContent(
    private val audioList: List<AudioInfo>,
    private val viewModel: LiveRoomMusicDialog,
    private val currentAudio: State<AudioInfo>,
    private val playerStatus: State<MusicPlayerStatus>,
    private val position: Int,
    private val callbacks: LiveRoomMusicDialog.Callbacks
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope): Unit {
        // Because the key is null, the list identifies rows by index, so reordering audioList
        // moves row state with positions rather than with tracks.
        lazyListScope.items(
            count = audioList.size,
            key = null,
            contentType = ListIndexRenderer(audioList, AudioItemContentType),
            itemContent = composableLambdaInstance(
                -632812321, true,
                AudioItemComposable(
                    viewModel = viewModel,
                    currentAudio = currentAudio,
                    playerStatus = playerStatus,
                    position = position,
                    callbacks = callbacks,
                    audioList = audioList
                )
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
