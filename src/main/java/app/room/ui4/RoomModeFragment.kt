/*
 * Shows a bottom panel where the user picks a room mode from tabbed categories and confirms it.
 * Once the view exists, onViewCreated sends IdleState to the fragment-scoped RoomModeViewModel,
 * and that model's modeState then drives the panel's list, loading and error overlays. Taps are
 * kept in local Compose state, and only the confirm button passes them on, writing configState and
 * then dispatching ConnectedState. When refreshUI later receives a ModeInfoState, the result is
 * forwarded to the activity-scoped RoomSettingsViewModel and the panel closes.
 */
package app.room.ui4

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import app.helpers.CommonHelper
import app.live.room.ClosedState
import app.live.room.IdleState
import app.live.room.ModeChangedState
import app.live.room.ModeInfoState
import app.live.room.ModeListState
import app.live.room.ModeState
import app.room.ui.CategoryPager
import app.room.ui.CategoryTabRow
import app.ui.state.errorState
import app.ui.state.loadingAnimation
import app.live.room.ConnectedState
import app.ui.components.LoadingButton
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import com.dalrarel.feature.live.chat.viewmodel.RoomModeViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.R
import com.live.darling.data.model.room.RoomModeConfig

class RoomModeFragment : BaseInjectFragment1() {

    /**
     * Scoped to this fragment. Its modeState feeds the UI and its configState receives the
     * confirmed choice.
     */
    val roomModeViewModel by viewModels<RoomModeViewModel>()

    /**
     * The owner is the activity, so other fragments of the same activity that ask with that owner
     * get this same instance. That is how the chosen mode leaves this panel.
     */
    private val roomSettingsViewModel: RoomSettingsViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Anchors the panel to the bottom edge, which fits the rounded top corners drawn in
     * RoomModeContent.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getContentWidth(): Int = WRAP_CONTENT

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Reading through the state delegate makes setContent recompose whenever the view
                // model replaces modeState.
                val modeState by roomModeViewModel.modeState
                // remember keeps the tab across recompositions, but not across recreation of the
                // view. 0 selects the first category.
                val selectedCategoryIndex = remember { mutableIntStateOf(0) }
                // Stays null until a mode is tapped. With null, onConfirm below does nothing.
                var selectedModeConfig by remember { mutableStateOf<RoomModeConfig?>(null) }
                // onConfirm sets configState before dispatching ConnectedState, so the view model
                // already holds the chosen config when the event is handled.
                RoomModeContent(
                    modeState = modeState,
                    selectedModeConfig = selectedModeConfig,
                    selectedCategoryIndex = selectedCategoryIndex,
                    onModeSelect = { selectedModeConfig = it },
                    onConfirm = { selectedModeConfig?.let { roomModeViewModel.configState.value = it; roomModeViewModel.dispatchEvent(ConnectedState.INSTANCE) } }
                )
            }
        }
    }

    // 房间模式选择面板
    @Composable
    fun RoomModeContent(
        modeState: ModeState,
        selectedModeConfig: RoomModeConfig?,
        selectedCategoryIndex: MutableIntState,
        onModeSelect: (RoomModeConfig) -> Unit,
        onConfirm: ()->Unit
    ) {
        val panelModifier = Modifier.fillMaxWidth()
        // Clipping comes before background, so the panel colour is cut to the 16dp top corners.
        Column(
            modifier = panelModifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colorResource(R.color.tg))
        ) {
            // 24dp strip that centres the small grab bar drawn by the Spacer.
            Box(
                modifier = Modifier.height(24.dp).fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The Int passed to RoundedCornerShape is a percentage of the bar's size, not dp.
                Spacer(
                    Modifier
                        .padding(vertical = 10.dp)
                        .width(39.dp)
                        .height(4.dp)
                        .background(colorResource(R.color.ls), RoundedCornerShape(2))
                )
            }
            Box(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // Close icon. Tapping it dismisses the panel without touching the selection or the
                // view models.
                Image(
                    painter = painterResource(R.drawable.md),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .clickable { dismissWithAnimation() }
                )
                // Title centred in the 44dp header, independent of the icon on the left.
                Text(
                    text = stringResource(R.string.ns),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.zy),
                    fontSize = CommonHelper.dpToPxComposable(18),
                    fontWeight = FontWeight.Bold
                )
            }
            heightSpacer(16f)
            Text(
                text = stringResource(R.string.dn),
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(R.color.zy),
                fontSize = CommonHelper.dpToPxComposable(14),
                fontWeight = FontWeight.Bold
            )
            heightSpacer(11f)
            // Any state other than ModeListState gives an empty list, so the tabs and pager render
            // empty beneath the overlay.
            val modeConfigs =
                if(modeState is ModeListState) modeState.modeConfigs else emptyList()
            Box {
                Column {
                    // mapNotNull drops configs whose roomModeCategory is null from the tab labels.
                    CategoryTabRow(
                        modifier = Modifier.padding(horizontal = 11.dp),
                        categories = modeConfigs.mapNotNull { it.roomModeCategory },
                        selectedIndex = selectedCategoryIndex.value,
                        onTabSelected = { selectedCategoryIndex.value = it }
                    )
                    // The pager and tab row write the same selectedCategoryIndex. Swiping a page
                    // moves the tab, and tapping a tab moves the page.
                    CategoryPager(
                        modifier = Modifier.fillMaxWidth().height(216.dp),
                        categoryConfigs = modeConfigs,
                        selectedTabIndex = selectedCategoryIndex.value,
                        selectedMode = selectedModeConfig,
                        onModeSelected = { onModeSelect(it) },
                        onTabSelected = { selectedCategoryIndex.value = it }
                    )
                }
                // 非列表状态时在中间显示加载或错误
                if (modeState !is ModeListState) {
                    // Aligned inside the outer Box, so the overlay sits over the 216dp pager area
                    // rather than pushing it down.
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        // ClosedState shows a 58-size loading animation, and every other non-list
                        // state shows errorState.
                        if (modeState is ClosedState) {
                            loadingAnimation(
                                size = 58
                            )
                        } else {
                            errorState()
                        }
                    }
                }
            }
            Spacer(Modifier.height(5.dp))
            Row(
                modifier = Modifier.padding(horizontal = 26.dp)
            ) {
                // Enabled only once the list is loaded. It can still be tapped with no mode
                // selected, and then onConfirm does nothing.
                LoadingButton(
                    onClick = { onConfirm() },
                    enabled = modeState is ModeListState
                ) {
                    // Uses the platform's built-in OK string, not an app resource.
                    Text(text = stringResource(android.R.string.ok))
                }
            }

            Spacer(Modifier.height(10.dp))
        }
    }


    /**
     * The view must exist before IdleState is sent. A recreated view sends it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomModeViewModel.dispatchEvent(
            IdleState.INSTANCE
        )
    }

    /**
     * Only ModeInfoState is handled, and other events pass through with no effect. The modeInfo is
     * handed on before dismissWithAnimation, so the settings view model receives it even though
     * this panel closes.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is ModeInfoState -> {
                roomSettingsViewModel.dispatchEvent(
                    ModeChangedState(
                        event.modeInfo
                    )
                )
                dismissWithAnimation()
            }
        }
    }

}
