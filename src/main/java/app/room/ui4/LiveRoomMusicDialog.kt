/*
 * Runs the music panel as a bottom dialog whose Compose content reads the current room's
 * PlayerDataProvider. The provider comes once, lazily, from RoomManager's session when that
 * session is a ViewModelHost. Without one, the list uses empty flows and the player row is left
 * out. Playlist, current track, status, mode and volume come from the provider's flows, and the
 * position comes from playPosition. Taps go either straight to the provider or to handler objects
 * built with this dialog.
 */
package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.room.RoomManager
import com.live.darling.R
import app.viewmodel.ViewModelHost
import com.live.darling.data.file.data.AudioInfo
import gift.BaseDialogFragment
import android.os.Bundle
import app.base2.ViewModelUtils.viewModels
import app.live.room.SelectAudioEvent
import app.permission2.Permissions
import app.permission2.PermissionsKt.requestFragmentPermissionsWithCallback
import app.room3.PlayerDataProvider
import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus
import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The room's music panel (the seat bar's music button, GiftMusicClickListener 1; the more sheet's
 * music): the current room's playlist (its PlayerDataProvider, the saved local songs) with the
 * playing track marked; a tap plays a track (MusicPlayClickHandler: a seated owner or admin), its ✕
 * removes it from the saved songs (MusicUploadHandler). Under the list the player: the position
 * (a seek), previous, play / pause, next, the play mode, and the volume (MusicSeekLambda).
 */
class LiveRoomMusicDialog : BaseDialogFragment() {
    /**
     * The factory override reaches the activity through requireActivity, so the view model must
     * not be read before the fragment is attached.
     */
    val viewModel by viewModels<LiveRoomMusicViewModel>()

    // The view model's repository comes from the app's components: the room activity's (Hilt) factory.
    override val defaultViewModelProviderFactory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Evaluated once: a session entered after the first read is not picked up. The as? cast gives
     * null when no session exists or it is not a ViewModelHost.
     */
    val roomInfoLazy = lazy { (RoomManager.instance.currentSession as? ViewModelHost)?.playerDataProvider }

    /** The playing track's position, copied from the player by PlayerStateCollector. */
    val playPosition = mutableStateOf(0L)

    /** A row's tap and its ✕. */
    class Callbacks(val onSelect: ((AudioInfo) -> Unit)?, val onRemove: ((AudioInfo) -> Unit)?)

    /**
     * This one Callbacks instance serves every row; each row pairs it with its own AudioInfo.
     */
    private val callbacks = Callbacks(onSelect = AudioInfoConsumer(this), onRemove = MusicUploadHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved songs become the playlist.
        viewModel.dispatchEvent(SelectAudioEvent.ClearAudioEvent.INSTANCE)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * WRAP_CONTENT lets the sheet take the list's height, which the LazyColumn caps at 420dp.
     */
    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(requireContext()).apply { setContent { Playlist() } }

    @Composable
    private fun Playlist() {
        val provider = remember { roomInfoLazy.value }
        // The empty fallback flows let collectAsState run with no provider, giving an empty list
        // and no current track.
        val playlistFlow = remember { provider?.playlistView ?: MutableStateFlow(emptyList<AudioInfo>()) }
        val currentFlow = remember { provider?.currentAudioView ?: MutableStateFlow<AudioInfo?>(null) }
        val playlist by playlistFlow.collectAsState()
        val current by currentFlow.collectAsState()
        LazyColumn(
            Modifier.fillMaxWidth().heightIn(max = 420.dp)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The picker of the device's music (MusicSourceFragment), once the audio files may be read.
            item {
                Text(
                    text = stringResource(R.string.uhj),
                    modifier = Modifier.fillMaxWidth().clickable(onClick = RoomInitLambda(this@LiveRoomMusicDialog)).padding(vertical = 12.dp),
                    color = Color(0xFF8B5CF6),
                    fontSize = 15.sp,
                )
            }
            items(playlist.size) { index ->
                val audio = playlist[index]
                RenderMusicItem(audio, current, InvokeAudioCallbackB(callbacks, audio), InvokeAudioCallbackC(callbacks, audio))
            }
            // Only added when a provider exists; without one the panel shows the picker row and an
            // empty list.
            item { if (provider != null) Player(provider, current) }
        }
    }

    /**
     * A saved song (pending MusicListContent / AudioItemComposable / MusicPanelLambda): marked while
     * current; a tap plays it, its ✕ removes it.
     */
    @Composable
    private fun RenderMusicItem(audio: AudioInfo, current: AudioInfo?, onPlay: () -> Unit, onStop: () -> Unit) {
        // The mark compares with AudioInfo's equals; while current is null, no row is marked.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = audio.name,
                modifier = Modifier.weight(1f).clickable(onClick = onPlay).padding(vertical = 12.dp),
                color = if (audio == current) Color(0xFF8B5CF6) else Color(0xFF0B0C20),
                fontSize = 15.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text("✕", Modifier.clickable(onClick = onStop).padding(12.dp), color = Color(0xFF0B0C20), fontSize = 15.sp)
        }
    }

    /** The volume (pending SheetContentLambda / PlayingIndicatorLambda): MusicSeekLambda sets it. */
    @Composable
    private fun RenderVolumeSlider(volume: State<Int>) {
        // The 0..100 float goes to MusicSeekLambda twice, as the float and as its truncated Long,
        // so 42.7 gives (42.7, 42). The thumb follows volumeView, so it moves only when the
        // provider's volume changes.
        Slider(value = volume.value.toFloat(), onValueChange = { MusicSeekLambda(this@LiveRoomMusicDialog)(it, it.toLong()) }, valueRange = 0f..100f)
    }

    @Composable
    private fun Player(provider: PlayerDataProvider, current: AudioInfo?) {
        val status by provider.playerStatusView.collectAsState()
        val mode by provider.playModeView.collectAsState()
        // Keyed on the provider, the collector starts once and is cancelled when Player leaves the
        // composition.
        LaunchedEffect(provider) { PlayerStateCollector(this@LiveRoomMusicDialog).collect() }
        val progress by playPosition
        val volume = provider.volumeView.collectAsState()
        // Holds the thumb while dragging, so position updates do not pull it back. On release, the
        // value goes once to seekTo as a Long and is cleared, and progress shows again.
        var seeking by remember { mutableStateOf<Float?>(null) }
        Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // The upper bound is at least 1, so the range is never empty: with no track it is 0..1
            // and the slider is disabled.
            Slider(
                value = seeking ?: progress.toFloat(),
                onValueChange = { seeking = it },
                onValueChangeFinished = { seeking?.let { provider.seekTo(it.toLong()) }; seeking = null },
                valueRange = 0f..(current?.duration ?: 0L).coerceAtLeast(1L).toFloat(),
                enabled = current != null,
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                val control = Modifier.padding(12.dp)
                // MODES is indexed by the mode's ordinal, so it needs one entry for each play mode
                // value, in declaration order.
                Text(MODES[mode.ordinal], control.clickable(onClick = ChangePlayModeAction(this@LiveRoomMusicDialog)), fontSize = 20.sp)
                // Previous first asks for the read-storage permission and runs PlayPreviousAction
                // through its callback, while next calls playNext directly.
                Text("⏮", control.clickable { requestFragmentPermissionsWithCallback(this@LiveRoomMusicDialog, arrayOf(Permissions.readStorage), PlayPreviousAction(this@LiveRoomMusicDialog)) }, fontSize = 20.sp)
                Text(if (status == MusicPlayerStatus.PLAYING) "⏸" else "▶", control.clickable {
                    // PLAYING pauses and PAUSE resumes. Any other status plays the playlist's
                    // first track, read at tap time; with an empty playlist the tap does nothing.
                    when {
                        status == MusicPlayerStatus.PLAYING -> provider.pause()
                        status == MusicPlayerStatus.PAUSE -> provider.resume()
                        else -> provider.playlistView.value.firstOrNull()?.let { AudioInfoConsumer(this@LiveRoomMusicDialog)(it) }
                    }
                }, fontSize = 20.sp)
                Text("⏭", control.clickable { provider.playNext() }, fontSize = 20.sp)
            }
            RenderVolumeSlider(volume)
        }
    }

    private companion object {
        // The play modes in MusicPlayMode's order: all, random, single.
        val MODES = arrayOf("🔁", "🔀", "🔂")
    }
}
