package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The room's music panel (the seat bar's music button, GiftMusicClickListener 1): the current
 * room's playlist (its PlayerDataProvider) with the playing track marked; a tap plays a track (the
 * provider plays only for a seated owner or admin). The panel's fuller pieces in this package
 * (the track rows, the volume slider) wait for their composables.
 */
class LiveRoomMusicDialog : BaseDialogFragment() {
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(requireContext()).apply { setContent { Playlist() } }

    @Composable
    private fun Playlist() {
        val provider = remember { (RoomManager.instance.currentSession as? ViewModelHost)?.playerDataProvider }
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
                Text(
                    text = audio.name,
                    modifier = Modifier.fillMaxWidth().clickable { provider?.play(audio) }.padding(vertical = 12.dp),
                    color = if (audio == current) Color(0xFF8B5CF6) else Color(0xFF0B0C20),
                    fontSize = 15.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
