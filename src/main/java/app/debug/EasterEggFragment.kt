/*
 * Builds a Compose debug page inside a fragment. createContentView wraps createPage in a
 * ComposeView, and createPage lays out a scrolling list where each section goes through
 * addContentItems, so every section gets its own list item. Most switches read their first value
 * from DeviceEasterEggStore through remember. On change they write the local state, the store
 * field and the shared editor under a matching key. The init block registers picture and video
 * pick launchers while the fragment is being constructed, and the view model comes from the host
 * activity's store.
 */
package app.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.v1_2
import androidx.compose.material3.Card
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.ui.components.LoadingButton
import com.live.darling.design.dialog.GradientAlertButton
import app.blur.heightSpacer as VerticalSpacer
import app.config.call.CallTimeoutConfig
import app.lifecycle.ActivityTracker
import app.result.LauncherLifecycleObserver
import androidx.activity.result.ActivityResultCallback as ResultCallbackAdapter
import app.image.blur.BlurConfig
import app.locator.Services
import app.storage.DeviceEasterEggStore
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.design.dialog.NoOpAction
import com.live.darling.design.dialog.PictureChosenOrElseHandler
import com.live.darling.design.dialog.UnitCallbackIdle
import com.live.darling.design.dialog.VideoPickCallback
import com.live.darling.design.viewmodel.EasterEggViewModel
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.data.VideoInfo

/**
 * Every view is Compose, and onUiEvent ignores every BaseViewState, so the page reacts only to its
 * own remembered state and the view model.
 */
class EasterEggFragment : HiltFragmentBase() {
    // Shared with the host activity: store, factory and extras all come from it
    internal val viewModel: EasterEggViewModel by ViewModelLazy(
        { this },
        EasterEggViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Runs in the constructor, so both registerForActivityResult calls happen before the fragment
     * is created, as the Activity Result API requires; registering later throws
     * IllegalStateException.
     */
    init {
        // A picked picture is opened on the image preview page
        val pictureLauncher =
            registerForActivityResult(
                AlbumCompatActivity.ImagePickContract(),
                ResultCallbackAdapter(
                    PictureChosenOrElseHandler(UnitCallbackIdle) { pictureInfo: PictureInfo ->
                        val uri = pictureInfo.uri.toString()
                        // The request is built against the tracked current activity, falling back
                        // to o0_2.i when none is tracked.
                        val request = Services.getBinding().activityRequest(
                            ActivityTracker.currentActivity ?: o0_2.i,
                            "page_image_preview"
                        )
                        // A null request skips navigation, so the picked picture is dropped
                        // without any error.
                        if (request != null) {
                            // The extra is put before start so the preview page receives the uri
                            // string under the key uri.
                            request.putString("uri", uri)
                            request.start()
                        }
                    }
                )
            )
        // Each launcher gets its own LauncherLifecycleObserver on this fragment's lifecycle, added
        // once here.
        lifecycle.addObserver(LauncherLifecycleObserver(pictureLauncher))

        // A picked video's uri string is handed to playVideos as a one-element list.
        val videoLauncher =
            registerForActivityResult(
                AlbumCompatActivity.VideoPickContract(), ResultCallbackAdapter(
                    VideoPickCallback(NoOpAction) { videoInfo: VideoInfo ->
                        v1_2.playVideos(listOf(videoInfo.uri.toString()))
                    })
            )
        lifecycle.addObserver(LauncherLifecycleObserver(videoLauncher))

    }

    override fun onUiEvent(state: BaseViewState) {
    }

    /**
     * The view uses the inflater's context and never touches container, so attaching it is left to
     * the caller.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(inflater.context).apply {
            setContent {
                createPage()
            }
        }
    }

    @Composable
    private fun createPage() {
        // LazyColumn composes only items near the viewport. Remembered state in a section scrolled
        // far away can be dropped and read again from DeviceEasterEggStore when it returns.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(Color.DarkGray),
            contentPadding = PaddingValues(10.dp)
        ) {
            // Each call adds two items, so these twelve sections yield twenty-four list items, the
            // last being a gap.
            addContentItems(this) { createTitle() }
            addContentItems(this) { DismissButton() }
            addContentItems(this) { DebugSwitches() }
            addContentItems(this) { CallConfigList() }
            addContentItems(this) { UploadLogButton() }
            addContentItems(this) { DebugSettingsPanel() }
            addContentItems(this) { SearchField() }
            addContentItems(this) { SliderCard() }
            addContentItems(this) { ToolbarSection() }
            addContentItems(this) { ReportSection() }
            addContentItems(this) { ChargeCardSection() }
            addContentItems(this) { PlaceholderScaffold() }
        }
    }

    @Composable
    private fun SliderCard() {
        // The slider values start at 0f and the BlurConfig at null; they live here so
        // BlurTestContent gets mutable holders, and they reset when this item leaves composition.
        val first = remember { mutableFloatStateOf(0f) }
        val second = remember { mutableFloatStateOf(0f) }
        val point = remember { mutableStateOf<BlurConfig?>(null) }
        Card {
            BlurTestContent(first, second, point)
        }
    }

    @Composable
    fun ToolbarSection() {
        // A 44-high LoadingButton whose click handler and content are both empty lambdas.
        LoadingButton(onClick = { }, height = 44f) { }
    }

    @Composable
    fun ReportSection() {
        // Same empty LoadingButton as ToolbarSection.
        LoadingButton(onClick = { }, height = 44f) { }
    }

    @Composable
    fun DebugSettingsPanel() {
        // A null stored country or channel shows as an empty string; both states and the fragment
        // go to NetworkConfigSection.
        val firstValue = remember { mutableStateOf(DeviceEasterEggStore.customNetworkCountry ?: "") }
        val secondValue = remember { mutableStateOf(DeviceEasterEggStore.customNetworkChannel ?: "") }
        Card {
            NetworkConfigSection(firstValue, this@EasterEggFragment, secondValue)
        }
    }

    @Composable
    private fun DebugSwitches() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            Text(text = "Debug Switcher")
            VerticalSpacer(10.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Enable debug level log\n(always in debug if easter egg opened)")
                // Checked is the constant true and the handler ignores the new value, so tapping
                // never moves this switch.
                Switch(checked = true, onCheckedChange = { })
            }
            VerticalSpacer(10.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The switches from here on share one pattern. Local state is seeded from the
                // store, then each change updates local state for recomposition, the store field
                // and the shared editor. No apply or commit is called in these handlers.
                val roomPreviewEnabled =
                    remember { mutableStateOf(DeviceEasterEggStore.roomFeatureEnabled) }
                Text(text = "Enable Room Preview Feature\n(only debug/snapshot can open)")
                Switch(
                    checked = roomPreviewEnabled.value,
                    onCheckedChange = { checked: Boolean ->
                        roomPreviewEnabled.value = checked
                        DeviceEasterEggStore.roomFeatureEnabled = checked
                        DeviceEasterEggStore.sharedEditor.putBoolean(DeviceEasterEggStore.Keys.ENABLE_ROOM_FEATURE, checked)
                    }
                )
            }
            VerticalSpacer(10.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val webDebugEnabled =
                    remember { mutableStateOf(DeviceEasterEggStore.webDebugEnabled) }
                Text(text = "Enable Web Debug")
                Switch(
                    checked = webDebugEnabled.value,
                    onCheckedChange = { checked: Boolean ->
                        webDebugEnabled.value = checked
                        DeviceEasterEggStore.webDebugEnabled = checked
                        DeviceEasterEggStore.sharedEditor.putBoolean(DeviceEasterEggStore.Keys.ENABLE_WEB_DEBUG, checked)
                    }
                )
            }
            VerticalSpacer(10.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val allVideoCallEnabled =
                    remember { mutableStateOf(DeviceEasterEggStore.allUserVideoCallEnabled) }
                Text(text = "Enable All Video Call")
                Switch(
                    checked = allVideoCallEnabled.value,
                    onCheckedChange = { checked: Boolean ->
                        allVideoCallEnabled.value = checked
                        DeviceEasterEggStore.allUserVideoCallEnabled = checked
                        DeviceEasterEggStore.sharedEditor.putBoolean(DeviceEasterEggStore.Keys.ENABLE_ALL_USER_VIDEO_CALL, checked)
                    }
                )
            }
            VerticalSpacer(10.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val swipeCardDebugEnabled =
                    remember { mutableStateOf(DeviceEasterEggStore.swipeCardDebugEnabled) }
                Text(text = "Enable Swipe Card Debug")
                Switch(
                    checked = swipeCardDebugEnabled.value,
                    onCheckedChange = { checked: Boolean ->
                        swipeCardDebugEnabled.value = checked
                        DeviceEasterEggStore.swipeCardDebugEnabled = checked
                        DeviceEasterEggStore.sharedEditor.putBoolean(DeviceEasterEggStore.Keys.ENABLE_SWIPE_CARD_DEBUG, checked)
                    }
                )
            }
            VerticalSpacer(10.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val chatUserNotInit =
                    remember { mutableStateOf(DeviceEasterEggStore.chatUserDoNotInit) }
                Text(text = "Chat user not init")
                Switch(
                    checked = chatUserNotInit.value,
                    onCheckedChange = { checked: Boolean ->
                        chatUserNotInit.value = checked
                        DeviceEasterEggStore.chatUserDoNotInit = checked
                        DeviceEasterEggStore.sharedEditor.putBoolean(DeviceEasterEggStore.Keys.CHAT_USER_DO_NOT_INIT, checked)
                    }
                )
            }
        }
    }

    @Composable
    private fun SearchField() {
        // Text lives only in this state; BasicTextField shows just the value it is given, so
        // without the assignment in onValueChange the field would stay blank.
        val text = remember { mutableStateOf("") }
        Card {
            BasicTextField(value = text.value, onValueChange = { text.value = it })
        }
    }

    @Composable
    private fun DismissButton() {
        // The click action receives the fragment itself.
        GradientAlertButton(text = "Dismiss", onClick = EasterEggClickAction(this))
    }

    @Composable
    private fun createTitle() {
        // Previews show a fixed title instead of the view model's labels
        val labels = if (LocalInspectionMode.current) {
            // LocalInspectionMode is true only in tooling previews, where no host activity exists,
            // so viewModel and its requireActivity calls are not reached there.
            listOf("Easter", "Egg")
        } else {
            viewModel.eggState.value
        }
        Card {
            // One copyable line each ("title: value"), then Copy All.
            AppInfoListContent(labels, this@EasterEggFragment)
        }
    }

    @Composable
    fun ChargeCardSection() {
        LoadingButton(onClick = { }, height = 44f) { }
    }

    @Composable
    private fun CallConfigList() {
        // Values are read from CallTimeoutConfig on each recomposition, not remembered. Each line
        // is key, space, value; a callerTimeoutInSec of 30 gives caller_timeout 30.
        val configLines = listOf(
            "caller_timeout " + CallTimeoutConfig.callerTimeoutInSec,
            "callee_timeout " + CallTimeoutConfig.calleeTimeoutInSec,
            "new_user_show_charge_time " + CallTimeoutConfig.newUserShowChargeDelayTimeInSec,
            "recommend_anchor_refresh_times " + CallTimeoutConfig.recommendRefreshTimes
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            Text(text = "CallConfig")
            // One centered, full-width Text per line, in list order.
            for (str in configLines) {
                Text(
                    text = str,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    private fun UploadLogButton() {
        // -1 marks no tap yet, so the label reads Easter: -1 until the first tap, then the epoch
        // milliseconds of the latest tap; it returns to -1 if the item is composed afresh.
        val easterTime = remember { mutableLongStateOf(-1L) }
        GradientAlertButton(
            text = "Upload App Log To APM\nEaster: " + easterTime.longValue,
            onClick = { easterTime.longValue = System.currentTimeMillis() }
        )
    }

    @Composable
    private fun PlaceholderScaffold() {
        // An empty Card still takes a list slot and its trailing gap.
        Card { }
    }

    // Adds the given content as one list item, followed by a spacing item
    private fun addContentItems(scope: LazyListScope, content: @Composable LazyItemScope.() -> Unit) {
        // item gets no key, so the list identifies items by position; reordering the calls in
        // createPage changes which slot holds which section's remembered state.
        scope.item(content = content)
        // The spacer is a separate item rather than part of content, so every section, the last
        // included, gets a 10dp gap below it.
        scope.item { VerticalSpacer(10.dp) }
    }
}
