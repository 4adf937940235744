/*
 * Drives the random-match card of a video call. setupViews starts the match scene and wallet
 * loading, launches two lifecycle-scoped collectors and loads the user's avatar, while
 * createBinding inflates the card and fails fast when a required child view is missing. States
 * pushed from the view models reach refreshUI, which plays the matching animation and reports the
 * match start, forwards recommend refreshes, shows the charge guide, or on an idle call status
 * either exits the room or rejoins the normal match scene. stopMatching ends the call and reports
 * how long the page stayed open, measured from startTime.
 */
package call.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.material3.o0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.ViewModelUtils.observeToastState as bindLifecycle
import app.base2.ViewModelUtils.viewModels
import app.call.CallRoom
import app.call.CallDataCenter
import app.call.CallLifeController
import app.call.VideoCallViewModel
import app.call.coroutine.CallStartTimeState
import app.call.coroutine.CallStatus
import app.call.coroutine.ChargeGuideState
import app.call.coroutine.CloseMatchAction
import app.call.coroutine.DismissGiftPanelAction
import app.call.coroutine.MatchResourceState
import app.call.coroutine.MatchSceneAction
import app.call.coroutine.RefreshRecommendAction
import app.call.dialog.buildAvatars
import views.getStatusBarHeight
import app.call.dialog.VideoCallStatistics
import app.di.ServiceLocator
import app.ext.parentDialog
import app.imageloader.option.ImageOptions
import app.live.gift.RoomClickListener
import app.logging.AppLogger
import app.room.RoomManager
import app.lifecycle.ActivityTracker
import app.ui.binding.AnimCardBinding
import androidx.viewbinding.ViewBindings
import app.wallet.WalletRepository
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.dalrarel.basic.ui.image.NImageView
import com.dalrarel.live.call.viewmodel.CallEvent
import com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel
import com.dalrarel.live.call.viewmodel.CallStrategyViewModel
import com.dalrarel.live.call.viewmodel.FakeCallPlayerViewModel
import com.dalrarel.live.call.viewmodel.MatchViewModel
import com.dalrarel.live.wallet.viewmodel.WalletEvent
import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.live.darling.R
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.MatchScene
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.GetCallStrategyRespKt.isFakeVideo
import com.live.darling.data.model.call.VideoCallSourceKt.toStatics
import com.live.darling.data.model.localmodel.live.RoomLevelType
import kotlinx.coroutines.launch

class MatchFragment : CallSceneFragment<AnimCardBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val matchViewModel: MatchViewModel by viewModels()
    private val callStrategyViewModel: CallStrategyViewModel by viewModels()
    private val walletViewModel: WalletViewModel by viewModels()
    val chargeGuideViewModel: CallShowChargeGuideViewModel by viewModels()

    /**
     * Built on first access, so parentDialog(this) is resolved then rather than at construction;
     * the model is scoped to this fragment's store but handed to observeToastState (imported as
     * bindLifecycle) together with the parent dialog.
     */
    private val anchorModel: FakeCallPlayerViewModel by lazy {
        val lifecycleOwner = parentDialog(this)
        val model = ViewModelProvider(this)[FakeCallPlayerViewModel::class]
        bindLifecycle(model, lifecycleOwner)
        model
    }
    /**
     * These three read CallDataCenter.instance once, when the fragment is constructed; if it is
     * null they stay null for the fragment's life, and refreshUI reports empty strings for the
     * missing source and session id.
     */
    val callConfig: VideoCallViewModel? = CallDataCenter.instance?.callInfo
    private val matchConfig: CallRoom? = CallDataCenter.instance?.callRoom
    private val callStats = CallDataCenter.instance?.callStats


    /**
     * elapsedRealtime is monotonic, so the duration computed in stopMatching is unaffected by
     * wall-clock changes.
     */
    val startTime: Long = SystemClock.elapsedRealtime()
    var isRunning: Boolean = false

    override fun setupViews() {
        AppLogger.instance.log("MatchFrag", "setupData")
        // The scene is set on the strategy model first, then the match model is sent
        // CloseMatchAction and the wallet starts loading.
        callStrategyViewModel.dispatchEvent(CallEvent.SceneEvent(VideoCallScene.VIDEO_CALL_SCENE_MATCH))
        matchViewModel.dispatchEvent(CloseMatchAction.INSTANCE)
        walletViewModel.dispatchEvent(WalletEvent.LoadingEvent.INSTANCE)
        binding.badge.setOnClickListener(RoomClickListener(this, 1))
        val balanceFlow = WalletRepository.balanceState
        // Each balance emission re-dispatches the loading event so the wallet state follows the
        // repository; the job is cancelled with the lifecycle.
        lifecycle.coroutineScope.launch {
            balanceFlow.collect {
                walletViewModel.dispatchEvent(WalletEvent.LoadingEvent.INSTANCE)
            }
        }
        val foregroundFlow = ActivityTracker.foregroundFlow
        lifecycle.coroutineScope.launch {
            foregroundFlow.collect { foreground ->
                if (!foreground) {
                    isRunning = false
                }
            }
        }
        // The avatar is loaded only when user info, avatar and url are all non-null; otherwise the
        // view keeps whatever the layout gave it.
        ServiceLocator.networkConfig.userInfoState.value?.avatar?.url?.let { url ->
            val avatarView = binding.avatar
            val options = ImageOptions()
            val loader = avatarView.imageLoader
            loader.transformation = options
            loader.setUrl(url)
            loader.load()
        }
    }

    override fun createBinding(container: ViewGroup): AnimCardBinding {
        val view = layoutInflater.inflate(R.layout.l3, container, false)
        // The id of the first required child that is missing ends up in the error below.
        var missingId = R.id.xf
        val avatar = ViewBindings.findChildViewById<NImageView>(view, R.id.xf)
        if (avatar != null) {
            missingId = R.id.vh
            val badge = ViewBindings.findChildViewById<ImageView>(view, R.id.vh)
            if (badge != null) {
                missingId = R.id.j9
                val topSpace: View? = ViewBindings.findChildViewById(view, R.id.j9)
                if (topSpace != null) {
                    missingId = R.id.ay
                    val svgaView = ViewBindings.findChildViewById<CustomSvgaView>(view, R.id.ay)
                    if (svgaView != null) {
                        missingId = R.id.x88
                        // These two text views are only checked for presence and are not passed
                        // into AnimCardBinding.
                        if ((ViewBindings.findChildViewById<TextView>(view, R.id.x88)) != null) {
                            missingId = R.id.k66
                            if ((ViewBindings.findChildViewById<TextView>(view, R.id.k66)) != null) {
                                val cardBinding = AnimCardBinding(
                                    view as ConstraintLayout,
                                    avatar,
                                    badge,
                                    topSpace,
                                    svgaView
                                )
                                // The spacer takes the status bar height so the card's content
                                // starts below the status bar.
                                topSpace.updateLayoutParams<ViewGroup.LayoutParams> {
                                    height = getStatusBarHeight()
                                }
                                return cardBinding
                            }
                        }
                    }
                }
            }
        }
        // For example, if the badge is absent missingId is still R.id.vh, so the message names
        // that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun stopMatching() {
        matchViewModel.dispatchEvent(DismissGiftPanelAction.INSTANCE)
        // The gift panel is dismissed before the call is ended with CallEndReason.NONE, and the
        // exit is reported as manual afterwards.
        CallLifeController.onCallEnded(CallEndReason.NONE)
        // Integer division truncates to whole seconds: 4,999 ms elapsed reports 4.
        val duration = (SystemClock.elapsedRealtime() - startTime) / 1000
        VideoCallStatistics.reportRandomMatchPageExit("manual", callConfig, duration)

    }

    override fun refreshUI(event: BaseViewState) {
        AppLogger.instance.log("MatchFrag", "refreshUI " + event)
        // Each recognised state is handled by a safe cast and returns at once; any other state
        // falls through every branch and is ignored.
        val resource = event as? MatchResourceState
        if (resource != null) {
            resource.resource.run {
                // The animation's avatar slots are filled from randomAvatarUrls of the received
                // resource.
                binding.svgaView.decodeFromAssets(
                    "matching.svga",
                    assets = buildAvatars(randomAvatarUrls)
                )
                // A missing call source or session id is reported as an empty string, not skipped.
                o0_2.reportVideoMatchStart(
                    callConfig?.callSource?.let { toStatics(it) } ?: "",
                    anchorVideoUrl,
                    "user",
                    callConfig?.sessionId ?: ""
                )

            }
            return
        }
        val cont = event as? CallStartTimeState
        if (cont != null) {
            // Only these two exact start times trigger a recommend refresh; every other value
            // returns without action.
            if (cont.startTime == 25400L) {
                chargeGuideViewModel.dispatchEvent(RefreshRecommendAction.INSTANCE)
                return
            } else if (cont.startTime == 24417L) {
                chargeGuideViewModel.dispatchEvent(RefreshRecommendAction.INSTANCE)
                return
            } else {
                return
            }
        }
        val ch = event as? ChargeGuideState
        if (ch != null) {
            val guide = ch.guide
            // showChargeGuide runs in a coroutine so refreshUI returns immediately; it is
            // cancelled if the lifecycle is destroyed first.
            lifecycle.coroutineScope.launch {
                showChargeGuide(guide)
            }
            return
        } else {
            val callStatus = event as? CallStatus.CallStatusIdle
            if (callStatus != null) {
                // With a fake-video strategy the room is exited with VIDEO_CALL_MATCH_SUC;
                // otherwise the match model is sent back to the normal join-match scene.
                if (isFakeVideo(matchConfig?.callStrategy)) {
                    RoomManager.instance.exitRoom(
                        true,
                        RoomLevelType.VIDEO_CALL_MATCH_SUC
                    )
                } else {
                    matchViewModel.dispatchEvent(MatchSceneAction(MatchScene.JOIN_MATCH_SCENE_NORMAL))
                }
                return
            } else {
                return
            }
        }
    }

    /**
     * Only delegates; the collectors from setupViews live in lifecycle.coroutineScope and end with
     * the lifecycle, not through any step here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
