/*
 * Shows a bottom dialog, 559 dp tall, where the user picks songs from the list in
 * MusicSourceViewModel and sends them to LiveRoomMusicViewModel for upload. After the view is
 * created, a ResetEvent goes to the source view model. The body shows a spinning placeholder while
 * isLoading is true, and only a CancelEvent turns that off; after that it shows either an empty
 * notice or the song list. Taps add or remove entries in selectedSet, and each row's check icon
 * follows that set. The upload button sends the set and opens a loading dialog, which onUiEvent
 * closes on PlayEvent or PauseEvent.
 */
package app.room.ui4

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels as stateViewModels
import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import com.dalrarel.feature.live.chat.viewmodel.MusicSourceViewModel
import com.live.darling.R
import com.live.darling.data.file.data.AudioInfo
import com.live.darling.design.dialog.LoadingDialogManager
import app.ui.components.LoadingButton
import app.helpers.CommonHelper
import androidx.compose.material3.o0_2
import app.live.room.CancelEvent
import app.live.room.SelectAudioEvent.AudioSelected as PrepareUploadAudioEvent
import app.live.room.PlaybackEvent.PauseEvent
import app.live.room.PlaybackEvent.PlayEvent
import app.live.room.ResetEvent
import app.blur.fixedSpacer as HorizontalSpacer
import app.blur.heightSpacer
import app.blur.noRippleClickable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MusicSourceFragment : HiltDialogBase() {

    private val musicSourceViewModel by stateViewModels<MusicSourceViewModel>()

    private val liveRoomMusicViewModel by stateViewModels<LiveRoomMusicViewModel>()

    /**
     * Starts true, so the spinner shows from the first frame, and only a CancelEvent in onUiEvent
     * sets it false. Because it is Compose state, that change recomposes RenderContent.
     */
    private val isLoading = mutableStateOf(true)

    /**
     * Holds the picked songs in the order they were tapped. It is a plain Kotlin set, not Compose
     * state, so changing it redraws nothing by itself; selectedCount and each row's isSelected
     * carry the visible effect. Membership uses AudioInfo equality and hashCode, so equal entries
     * count once.
     */
    private val selectedSet = linkedSetOf<AudioInfo>()

    /**
     * Built on first use from requireActivity, so its first use must come while the fragment is
     * attached to an activity.
     */
    private val uploadDialog by lazy {
        LoadingDialogManager(requireActivity())
    }

    /**
     * Width wraps the content, and getGravity pins the dialog to the bottom edge.
     */
    override fun getContentWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * The qualified receiver makes setContent call this fragment's own Content, which holds the
     * whole UI.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            setContent { this@MusicSourceFragment.Content() }
        }
    }

    /**
     * Events other than these three are ignored. PlayEvent closes the loading dialog and then this
     * dialog. PauseEvent closes only the loading dialog and leaves this one open with a toast.
     */
    override fun onUiEvent(event: BaseViewState) {
        when (event) {
            is CancelEvent -> {
                isLoading.value = false
            }
            is PlayEvent -> {
                uploadDialog.dismiss()
                dismiss()
            }
            is PauseEvent -> {
                uploadDialog.dismiss()
                o0_2.showToast(getString(R.string.jb))
            }
        }
    }

    @Composable
    fun RenderLoading() {
        val infiniteTransition = rememberInfiniteTransition(label = "infiniteTransition")
        // Rotation runs from 0 to 360 over 3000 ms and then restarts, so the image turns once
        // every 3 s. The default easing of tween makes each turn speed up and then slow down.
        val rotation = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(3000)),
            label = "rotation"
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.lf3), contentDescription = null,
                modifier = Modifier
                    .size(172.dp)
                    .graphicsLayer { rotationZ = rotation.value }
            )
            heightSpacer(29.dp)
            Text(
                stringResource(R.string.vhh),
                color = colorResource(R.color.zy).copy(alpha = 0.4f),
                fontSize = CommonHelper.dpToPxComposable(16),
                modifier = Modifier
                    .padding(horizontal = 70.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun RenderEmpty() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.lf2), contentDescription = null,
                modifier = Modifier.size(172.dp)
            )
            heightSpacer(29.dp)
            Text(
                stringResource(R.string.z44),
                color = colorResource(R.color.zy).copy(alpha = 0.4f),
                fontSize = CommonHelper.dpToPxComposable(16),
                modifier = Modifier
                    .padding(horizontal = 70.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun ColumnScope.RenderContent(selectedCount: MutableIntState) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The branches are checked in order, so loading wins even when audio already holds
            // songs, and the empty view shows only once loading has ended.
            if (isLoading.value) {
                RenderLoading()
            } else if (musicSourceViewModel.audio.isEmpty()) {
                RenderEmpty()
            } else {
                LazyColumn(modifier = Modifier.align(Alignment.TopCenter)) {
                    // Keys come from hashCode, and Compose needs lazy keys to be unique, so
                    // entries in audio must have distinct hash codes. The key also ties each row's
                    // remembered state to its song when the list changes.
                    items(musicSourceViewModel.audio, key = { it.hashCode() }) { item ->
                        RenderSongItem(item) {
                            // Toggles the item in the selection and reports whether it is now selected
                            val selected = !selectedSet.contains(item)
                            // Example: tapping a song not in the set adds it and returns true,
                            // with selectedCount going to 1; tapping it again removes it, returns
                            // false and brings the count back to 0.
                            if (selected) {
                                selectedSet.add(item)
                            } else {
                                selectedSet.remove(item)
                            }
                            // Copying the size into Compose state is what signals the change,
                            // since selectedSet itself is not observed.
                            selectedCount.intValue = selectedSet.size
                            selected
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun RenderUploadButton() {
        Box(Modifier.padding(horizontal = 26.dp)) {
            // LoadingButton calls startUpload on every click.
            LoadingButton(onClick = ::startUpload) { Text(stringResource(R.string.nww)) }
        }
    }

    /**
     * With nothing picked, only a toast appears. Otherwise the loading dialog opens before the
     * event is dispatched and stays up until onUiEvent receives PlayEvent or PauseEvent. The songs
     * are handed over in the order they were tapped.
     */
    private fun startUpload() {
        if (selectedSet.isEmpty()) {
            o0_2.showToast(getString(R.string.pz))
        } else {
            uploadDialog.show()
            liveRoomMusicViewModel.dispatchEvent(PrepareUploadAudioEvent(selectedSet))
        }
    }

    @Composable
    private fun RenderSongItem(item: AudioInfo, onClick: () -> Boolean) {
        // Seeded from selectedSet each time the row enters composition, so a row scrolled away and
        // back shows the right icon even though its earlier state was dropped.
        var isSelected = remember {
            mutableStateOf(selectedSet.contains(item))
        }
        var title = remember {
            mutableStateOf("")
        }
        var cover = remember {
            mutableStateOf<Bitmap?>(null)
        }
        // Starts each time the row enters composition and hands the title and cover states to
        // AudioMetadataLoader. Until those states change, the subtitle is empty and a plain color
        // block stands in for the cover.
        LaunchedEffect(Unit) {
            AudioMetadataLoader(item, title, cover, null).invoke(this, null)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .noRippleClickable {
                    // onClick updates selectedSet and returns the new membership, which keeps this
                    // row's icon and the set in step.
                    isSelected.value = onClick()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no bitmap yet, the elvis branch draws a square of the same padding and size in
            // a flat color, so the row layout does not shift when the cover arrives.
            cover.value?.let {
                Image(
                    painter = BitmapPainter(it.asImageBitmap()),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .size(44.dp)
                )
            } ?: Image(
                painter = ColorPainter(colorResource(R.color.y3)),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .size(44.dp)
            )
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, end = 20.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight with fill = false lets a long name take only the room left beside the
                    // duration and then ellipsize, so the duration stays on the row.
                    Text(
                        item.name,
                        modifier = Modifier.weight(1f, fill = false),
                        color = colorResource(R.color.zy),
                        fontSize = CommonHelper.dpToPxComposable(16),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    HorizontalSpacer(8)
                    // Formatting a Number treats it as milliseconds since the epoch, and with UTC
                    // the result reads as elapsed minutes and seconds: 185000 ms gives 03:05.
                    Text(
                        SimpleDateFormat(
                            "mm:ss", Locale.ENGLISH
                        ).apply {
                            // The value is a duration, not a point in time
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(item.duration),
                        color = colorResource(R.color.zy),
                        fontSize = CommonHelper.dpToPxComposable(16),
                        fontWeight = FontWeight.Medium
                    )
                }
                heightSpacer(4.dp)
                Text(
                    title.value,
                    modifier = Modifier,
                    color = colorResource(R.color.l7),
                    fontSize = CommonHelper.dpToPxComposable(13),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The check icon follows this row's isSelected state, which the click handler sets
            // from onClick.
            Image(
                painter = painterResource(
                    id = if (isSelected.value) R.drawable.ub else R.drawable.cd,
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 14.dp)
                    .size(20.dp)
            )
        }
    }

    @Composable
    private fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(559.dp)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.Black)
        ) {
            // Remembered in Content, so it survives RenderContent switching between the loading,
            // empty and list views.
            val selectedCount = remember { mutableIntStateOf(0) }
            Text(
                stringResource(R.string.uhj),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 13.dp)
                    .noRippleClickable {
                        // Tapping the title copies the set's current size into selectedCount
                        // again.
                        selectedCount.intValue = selectedSet.size
                    },
                color = colorResource(R.color.zy),
                fontSize = CommonHelper.dpToPxComposable(16),
                fontWeight = FontWeight.Bold
            )
            HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.w_))
            RenderContent(selectedCount)
            RenderUploadButton()
            heightSpacer(20.dp)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dispatched every time the view is created, after the base class has finished its own
        // setup.
        musicSourceViewModel.dispatchEvent(ResetEvent.INSTANCE)
    }
}
