/*
 * Shows a centered dialog built with Compose that plays a muted, looping video from videoCardInfo
 * and counts down its stayDuration in seconds. onCreate creates countdownState, starts a coroutine
 * that lowers it once per second, and logs an expose event. drawCountdownTip reads that state and
 * recomposes on each tick. When the count reaches zero, or when the pill is tapped,
 * reportMatchCallClick runs, which starts a match for MatchCall cards and dismisses on success. On
 * dismiss, the hosting parent fragment or activity, if it is a CacheProvider, has completeCurrent
 * called on its cache.
 */
package call.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.unit.nonScaledSp
import com.live.darling.R
import com.live.darling.data.model.call.MatchScene
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.wallet.VideoCardGetInfo
import com.live.darling.data.model.wallet.VideoCardType
import io.sanghun.compose.video.RepeatMode
import io.sanghun.compose.video.VideoPlayer
import io.sanghun.compose.video.controller.VideoPlayerControllerConfig
import io.sanghun.compose.video.uri.VideoPlayerMediaItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.blur.noRippleClickable
import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import app.image.blur.GlideResourceImage
import gift.BaseDialogFragment
import app.base2.BaseViewState
import app.pagecache.CacheProvider

/**
 * 概述：随机匹配弹窗
 */
class RandomMatchCardDialog : BaseDialogFragment() {

    /**
     * Must be assigned before onCreate, because stayDuration is read there only once.
     * getVideoCardInfo and reportMatchCallClick use !!, so a null value throws a
     * NullPointerException when they run.
     */
    var videoCardInfo: VideoCardGetInfo? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var countdownState: MutableIntState

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Together with isCancelable = false, neither outside taps nor back close the dialog. In this
     * class it is dismissed from the close image or after a successful match.
     */
    override fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun createContentView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        // The whole UI lives in one ComposeView rooted at drawIllustration.
        return ComposeView(inflater.context).apply {
            setContent {
                drawIllustration()
            }
        }
    }

    override fun onUiEvent(state: BaseViewState) {

    }

    /**
     * Wrap content lets the window take the size of the 320dp composable.
     */
    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT


    @Composable
    private fun getVideoCardInfo(): VideoCardGetInfo {
        // In preview there is no real card, so a fixed Common sample lets the layout render. At
        // runtime the !! applies to videoCardInfo.
        return if (LocalInspectionMode.current) {
            VideoCardGetInfo(VideoCardType.Common, "", 1, System.currentTimeMillis() / 1000, "", 5)
        } else {
            videoCardInfo
        }!!
    }

    /**
     * Logs the click, then branches on the card type, and only MatchCall has an action. It can run
     * both from a tap and from the zero-countdown effect, so it may be called more than once.
     */
    fun reportMatchCallClick() {
        j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:random_match_card_popup_button_click",
            "random_match_card_popup_button_click"
        ).apply { priority = 0 }.send()
        when (videoCardInfo!!.type) {
            VideoCardType.MatchCall -> {
                // The dialog stays open if isSuccess is false.
                matchOrderViaApiWithRegisterGuard(
                    VideoCallScene.VIDEO_CALL_SCENE_MATCH,
                    MatchScene.JOIN_MATCH_REGISTER_GUIDE,
                    "random_match_card_popup"
                ) { isSuccess ->
                    if (isSuccess) {
                        dismissWithAnimation()
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        // A null card gives 0, so the loop below never runs. The pill then shows its zero-state
        // text at once and triggers reportMatchCallClick.
        countdownState =
            mutableIntStateOf(videoCardInfo?.stayDuration ?: 0)
        // 每秒递减倒计时，直到归零
        lifecycleScope.launch {
            // Example: stayDuration 3 goes 3, 2, 1, 0 over about three seconds, and the loop stops
            // at 0. A negative value skips the loop, just as 0 does. The coroutine belongs to
            // lifecycleScope, so it is cancelled when the fragment is destroyed.
            while (countdownState.value > 0) {
                delay(1000L)
                countdownState.value = countdownState.value - 1
            }
        }
        // The expose event is sent once per onCreate.
        j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:random_match_card_popup_expose",
            "random_match_card_popup_expose"
        ).apply { priority = 0 }.send()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The parent fragment is tried before the activity. If neither implements CacheProvider,
        // nothing is completed.
        val owner = (parentFragment as? CacheProvider<*>) ?: activity as? CacheProvider<*>
        owner?.let {
            it.cache.completeCurrent()
        }
    }

    @Composable
    fun drawContent() {
        Column {
            Spacer(Modifier.height(48.dp))

            // Remembered so the brush is not rebuilt on each recomposition. It fades from a pale
            // tint at the top to white at the halfway point.
            val background = remember {
                Brush.verticalGradient(
                    0f to Color(0xFFFFEFC3),
                    0.5f to Color.White,
                    1f to Color.White
                )
            }

            // The 295dp card sits inside the 320dp box. The 48dp spacer above leaves room for the
            // image that drawIllustration lays over the top.
            ConstraintLayout(
                modifier = Modifier
                    .width(295.dp)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(18.dp))
                    .background(background)
                    .padding(bottom = 20.dp)
            ) {
                // The refs are chained top to bottom as video, closeTip, countdown, then title,
                // while close is pinned to the card's top-end corner.
                val (video, closeTip, title, countdown, close) = createRefs()

                val videoUrl = getVideoCardInfo().videoUrl
                // Keyed on the URL so the player gets the same list across recompositions and a
                // new one only when the URL changes.
                val mediaItems = remember(videoUrl) {
                    listOf(VideoPlayerMediaItem.NetworkMediaItem(videoUrl))
                }
                // The video is muted, repeats forever, shows no controller, and leaves audio focus
                // and picture-in-picture alone. handleLifecycle lets the player follow the host
                // lifecycle.
                VideoPlayer(
                    modifier = Modifier
                        .constrainAs(video) {
                            top.linkTo(parent.top, margin = 26.dp)
                            centerHorizontallyTo(parent)
                        }
                        .height(150.dp)
                        .width(250.dp)
                        .clip(RoundedCornerShape(18.dp)),
                    mediaItems = mediaItems,
                    handleLifecycle = true,
                    autoPlay = true,
                    usePlayerController = false,
                    controllerConfig = VideoPlayerControllerConfig(
                        false, false, false, false, false, false, false, false, false, false, 5000, false
                    ),
                    repeatMode = RepeatMode.ALL,
                    volume = 0f,
                    enablePip = false,
                    enablePipWhenBackPressed = false,
                    handleAudioFocus = false
                )

                drawCloseTip(
                    modifier = Modifier
                        .constrainAs(closeTip) {
                            top.linkTo(video.bottom, margin = 16.dp)
                            centerHorizontallyTo(parent)
                        }
                        .padding(horizontal = 22.dp)
                )

                drawCountdownTip(
                    modifier = Modifier.constrainAs(countdown) {
                        top.linkTo(closeTip.bottom, margin = 21.dp)
                        centerHorizontallyTo(parent)
                    }
                )

                drawTitle(
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(countdown.bottom, margin = 8.dp)
                        centerHorizontallyTo(parent)
                    }
                )

                // 关闭按钮
                GlideResourceImage(
                    2131231359,
                    Modifier
                        .size(26.dp)
                        .constrainAs(close) {
                            // The 2dp margins keep the 26dp icon just inside the rounded corner.
                            top.linkTo(parent.top, margin = 2.dp)
                            end.linkTo(parent.end, margin = 2.dp)
                        }
                        .noRippleClickable {
                            // Dismisses first and then logs the close event.
                            dismissWithAnimation()
                            j0_2.g(
            AppLogger.instance,
                                "StatisticUtil",
                                "action:random_match_card_popup_close",
                                "random_match_card_popup_close"
                            ).apply { priority = 0 }.send()
                        }
                )
            }
        }
    }

    @Composable
    fun drawTitle(modifier: Modifier) {
        // The when is exhaustive over Common and MatchCall, so each type maps to its own string.
        Text(
            text = stringResource(
                when (getVideoCardInfo().type) {
                    VideoCardType.Common -> R.string.ghn
                    VideoCardType.MatchCall -> R.string.zx
                }
            ),
            modifier = modifier,
            color = Color(0xFF9F9A99),
            fontSize = 12.nonScaledSp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun drawCountdownTip(modifier: Modifier) {
        // fillMaxWidth with 22dp horizontal padding leaves the pill 251dp wide inside the 295dp
        // card. Tapping it calls reportMatchCallClick at any count.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 22.dp)
                .clip(RoundedCornerShape(25.dp))
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFF9431C), Color(0xFFFF992D)))
                )
                .noRippleClickable { reportMatchCallClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (countdownState.value > 0) {
                    stringResource(
                        R.string.al,
                        countdownState.value
                    )
                } else {
                    // LaunchedEffect(Unit) starts when this branch enters composition. Since the
                    // count never rises again, the branch is not left and re-entered, so this
                    // auto-trigger fires once.
                    LaunchedEffect(Unit) {
                        reportMatchCallClick()
                    }
                    stringResource(R.string.v5)
                },
                color = Color.White,
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun drawCloseTip(modifier: Modifier) {
        Text(
            text = stringResource(R.string.oh),
            modifier = modifier,
            color = Color(0xFFCD4822),
            fontSize = 16.nonScaledSp,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun drawIllustration() {
        // The image is declared after drawContent, so it is drawn on top, centered at the top over
        // the spacer area.
        Box(
            modifier = Modifier
                .width(320.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            drawContent()

            GlideResourceImage(
                2131231387,
                Modifier.size(320.dp, 120.dp)
            )
        }
    }
}
