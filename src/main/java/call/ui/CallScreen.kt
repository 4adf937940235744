/*
 * Shows a bottom sheet in Compose, inside a ComposeView, that offers up to four recommended users
 * to call. Data enters through busyRecommendList, which onViewCreated passes to the view model as
 * a RecommendLoaded event. The composables then read the view model's states (recommendListState,
 * countdownSecondsState, refreshCountState, busyStatusState) through collectAsState and recompose
 * when those change. Tapping an enabled call button starts an outgoing call through
 * CallLifeController and closes the sheet. onDestroyView sends RecommendIdle each time the view is
 * torn down.
 */
package call.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrarel.live.call.viewmodel.RecommendEvent
import com.dalrarel.live.call.viewmodel.RecommendViewModel
import com.live.darling.R
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.data.model.recommend.BusyRecommendListResp
import com.live.darling.data.model.recommend.RecommendUser
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.design.compose.DisableMode
import com.live.darling.design.dialog.LoadingDialogManager
import kotlin.LazyThreadSafetyMode
import app.call.CallLifeController
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.ui.components.LabelComposables

class RecommendBusyFragment : BaseBottomSheetFragment() {

    /**
     * Must be assigned before the view is created, because onViewCreated reads it only then and a
     * later assignment never reaches the view model. When it is null nothing is dispatched, and
     * the grid shows whatever recommendListState already holds.
     */
    var busyRecommendList: BusyRecommendListResp? = null
    override val heightRatio: Float
        get() = 0.9f
    override val isDraggable: Boolean
        get() = false

    /**
     * The activity is supplied through the lambda. Every renderer in this sheet reads this same
     * property, so they all see one view model.
     */
    val viewModel: RecommendViewModel by viewModels { requireActivity() }

    /**
     * Both dialogs are built without locking on first use, which happens during composition.
     * requireActivity() throws there if the fragment is not attached.
     */
    private val normalDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialogManager(requireActivity()) }
    private val alternateDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialogManager(requireActivity()).apply {
            // context is nullable here, so a detached fragment leaves contentText null.
            this.contentText = this@RecommendBusyFragment.context?.getString(R.string.hrr)
        }
    }

    override fun onStateChanged(state: BaseViewState) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The Compose tree is the whole view, and it recomposes as the collected states change.
        return ComposeView(requireContext()).apply {
            setContent {
                this@RecommendBusyFragment.renderContent()
            }
        }
    }

    @Composable
    fun renderContent() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(40.dp))
            renderCloseButton(Modifier.align(Alignment.End).padding(horizontal = 20.dp))
            Spacer(Modifier.height(17.dp))
            renderTitle()
            Spacer(Modifier.height(7.dp))
            renderHint()
            Spacer(Modifier.height(7.dp))
            renderCountdown(Modifier.align(Alignment.End).padding(horizontal = 28.dp))
            Spacer(Modifier.height(22.dp))
            renderUserGrid()
        }
        // The loading dialog follows the view model's state on every composition
        val loadingState by viewModel.busyStatusState.collectAsState()
        // audioEnabled picks which dialog, and videoEnabled picks show or dismiss, on every
        // composition. For example, if normalDialog was shown and the state becomes audioEnabled
        // true with videoEnabled false, only alternateDialog is dismissed and normalDialog stays
        // as it was.
        val dialog = if (loadingState.audioEnabled) alternateDialog else normalDialog
        if (loadingState.videoEnabled) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }

    @Composable
    fun renderUserItem(user: RecommendUser) {
        renderUserCard(user) {
            RecommendUserInfo(user)
        }
    }

    /**
     * For a card with no user, isOnline is false, so its button is always disabled.
     */
    @Composable
    fun renderEmptyState() {
        renderUserCard {
            RecommendUserPlaceholder()
        }
    }

    /**
     * Stacks content above a 40dp by 130dp call button at the bottom of a 220dp box. The button's
     * enabled state, icon and text come from the user's online status combined with
     * countdownSeconds.
     */
    @Composable
    fun renderUserCard(
        user: RecommendUser? = null,
        content: @Composable () -> Unit
    ) {
        Box(
            modifier = Modifier.height(220.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column {
                content()
                Spacer(Modifier.height(20.dp))
            }
            val countdown = countdownSeconds.value
            // A null countdown counts as not finished, so the button stays disabled until the view
            // model emits a number. A value of 0 or any negative value counts as finished.
            val isCountdownFinished = countdown?.let {
                if (it <= 0) true else false
            } ?: false
            val isOnline = user?.onlineStatus == OnlineStatus.ONLINE_STATUS_ONLINE
            val isEnabled = isOnline && !isCountdownFinished
            // With a null user or null userInfo, a click only dismisses the sheet. Otherwise an
            // outgoing normal-scene call is entered first and then the sheet closes.
            LabelComposables.LargeLabel(
                onClick = {
                    user?.userInfo?.let { userInfo ->
                        CallLifeController.enterCall(
                            EnterCallInfo(
                                callDirection = CallDirection.DIRECTION_OUT,
                                user = userInfo,
                                scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL,
                                videoCallSource = VideoCallSource.CALL_FROM_HOME,
                            )
                        )
                    }
                    dismiss()
                },
                enabled = isEnabled,
                disableMode = DisableMode.Grey,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                height = 40.dp,
                width = 130.dp,
            ) {
                // This condition is the negation of isEnabled, so the icon shows in every disabled
                // state and disappears only when the button can be tapped.
                if (!isOnline || !isCountdownFinished) {
                    Icon(
                        painter = painterResource(2131231265),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (!isOnline) colorResource(R.color.sw) else LocalContentColor.current
                    )
                    Spacer(Modifier.width(2.dp))
                }
                // For example, online with countdown 0 gives R.string.ti and no icon. Online with
                // countdown 5 gives R.string.i2 followed by "(5s)", disabled. Offline gives
                // R.string.i2 with no suffix and an icon tinted R.color.sw. Online with a null
                // countdown appends the empty suffix.
                val text = if (isOnline && isCountdownFinished) {
                    stringResource(R.string.ti)
                } else if (!isOnline) {
                    stringResource(R.string.i2)
                } else {
                    val countdownText = countdown?.let { "(${it}s)" } ?: ""
                    stringResource(R.string.i2) + countdownText
                }
                // The text colour follows isEnabled, while the icon tint above depends only on
                // isOnline.
                val textColor = if (isEnabled) R.color.qx else R.color.sw
                Text(
                    text = text,
                    color = colorResource(textColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 17.sp
                )
            }
        }
    }

    @Composable
    fun renderUserGrid() {
        // Two fixed columns with four items make two rows. User scrolling is off.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(horizontal = 28.dp),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            userScrollEnabled = false
        ) {
            // Each slot collects the list on its own and picks its index, so a list of three users
            // gives one placeholder card. Users after the fourth are never shown.
            items(4) { index ->
                val users by viewModel.recommendListState.collectAsState()
                val user = users.getOrNull(index)
                if (user != null) {
                    renderUserItem(user)
                } else {
                    renderEmptyState()
                }
            }
        }
    }

    @Composable
    fun renderHint() {
        Text(
            text = stringResource(R.string.oii),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.py),
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 17.sp
            )
        )
    }

    @Composable
    fun renderTitle(){
        Text(
            text = stringResource(R.string.chh),
            textAlign = TextAlign.Center,
            style = TextStyle(
                brush = Brush.horizontalGradient(
                    listOf(colorResource(R.color.tx), colorResource(R.color.mw))
                ),
                fontSize = 18.sp,
                fontWeight = FontWeight.W900,
                lineHeight = 22.sp
            )
        )
    }

    @Composable
    fun renderCloseButton(
        modifier: Modifier
    ) {
        val icon = painterResource(R.drawable.x23)
        Image(
            painter = icon,
            contentDescription = null,
            modifier = modifier
                .width(32.dp)
                .clickable { dismiss() }
        )
    }

    @Composable
    fun renderCountdown(modifier: Modifier) {
        // A refreshCountState above 0 makes the chip tappable at full icon opacity with colour
        // R.color.xrr. At 0 or below the icon is dimmed to 0.3 alpha, the text uses R.color.m2,
        // and clicks are ignored.
        val countdown = viewModel.refreshCountState.collectAsState().value
        val alphaValue = if (countdown > 0) 1.0f else 0.3f
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(15.dp))
                .background(colorResource(R.color.s_))
                .padding(vertical = 6.dp)
                .clickable(enabled = countdown > 0) {
                    // The chip's only action is to send RecommendFailed to the view model.
                    viewModel.dispatchEvent(RecommendEvent.RecommendFailed.INSTANCE)
                }
        ) {
            Spacer(Modifier.width(5.dp))
            Image(
                painter = painterResource(R.drawable.ms),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .alpha(alphaValue)
            )
            Spacer(Modifier.width(2.dp))
            Text(
                text = stringResource(R.string.r3),
                color = colorResource(if (countdown > 0) R.color.xrr else R.color.m2),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 17.sp
            )
            Spacer(Modifier.width(5.dp))
        }
    }

    private val countdownSeconds: State<Int?>
        @Composable get() = viewModel.countdownSecondsState.collectAsState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, so a recreated view dispatches the same response again.
        busyRecommendList?.let {
            viewModel.dispatchEvent(RecommendEvent.RecommendLoaded(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sent after super on every view teardown, even when the fragment instance itself stays
        // alive.
        viewModel.dispatchEvent(RecommendEvent.RecommendIdle.INSTANCE)
    }
}

/** The busy-recommendation sheet under the name its content pieces use. */
typealias CallScreen = RecommendBusyFragment
