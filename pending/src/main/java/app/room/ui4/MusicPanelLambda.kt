/*
 * Captures all arguments of a RenderMusicItem call: the screen, one audio item, the current-audio
 * and player-status states, the play and stop callbacks, and the caller's changed flags. Invoking
 * it ignores its own changed argument. Instead it passes the stored flags, with bit 1 set, through
 * updateChangedFlags.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus
import com.live.darling.data.file.data.AudioInfo

class MusicPanelLambda(
    private val screen: PlayerViewModel,
    private val audioInfo: AudioInfo,
    private val currentAudio: State<AudioInfo>,
    private val playerStatus: State<MusicPlayerStatus>,
    private val onPlay: () -> Unit,
    private val onStop: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Re-runs the item with the flags captured by the enclosing call
        RenderMusicItem(
            screen,
            audioInfo,
            currentAudio,
            playerStatus,
            onPlay,
            onStop,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
