/*
 * Runs the waiting screen of an outgoing video call and ends the call if it is not answered in
 * time. Setup calls RoomManager exitRoom and fills the caption with the peer's nickname. It then
 * either loops the peer's intro video over a first-frame image or shows a still image. It also
 * starts a timeout coroutine, collects call notifications through CallDurationReporter and sends
 * an exposure event. Hang-up and timeout each report the exit with elapsed seconds and dispatch a
 * CallEndedEvent to the parent's CallViewModel.
 */
package call.ui

import android.net.Uri
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.call.CallDataCenter
import app.call.coroutine.CallEndedEvent
import app.call.dialog.VideoCallStatistics
import app.config.call.CallTimeoutConfig
import app.di.ServiceLocator
import app.pagecache.NotifyFlows
import app.room.ui4.GiftMusicClickListener
import app.ui.binding.CallContainerBinding
import androidx.viewbinding.ViewBinding
import com.dalrarel.basic.ui.image.NImageView
import com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel
import com.dalrarel.live.call.viewmodel.CallViewModel
import com.live.darling.R
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.VideoCallSourceKt.toStatics
import com.live.darling.data.model.localmodel.live.RoomLevelType
import com.live.darling.data.model.user.UserIdentity
import com.live.darling.libs.event.model.call.VideoCallType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.room.RoomManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBindings

class VideoCallWaitingFragment : CallLiveFragment<ViewBinding>() {

    /**
     * Scoped to the parent fragment, so the end events dispatched here go to the view model the
     * parent holds.
     */
    private val viewModel: CallViewModel by viewModels({ requireParentFragment() })

    /**
     * Read once when the fragment is constructed, in seconds; 30 becomes a 30000 ms delay in the
     * timeout coroutine.
     */
    private val callTimeout = CallTimeoutConfig.callerTimeoutInSec

    private val chargeGuideViewModel: CallShowChargeGuideViewModel by viewModels()

    val callConfig = CallDataCenter.instance?.callInfo

    /**
     * Taken at construction rather than at view setup, so reported durations include that gap;
     * integer division makes 2999 ms report as 2.
     */
    val callStartTime = SystemClock.elapsedRealtime()

    /**
     * Reads the same callInfo as callConfig, but only on first access; it is not synchronized, so
     * it relies on main-thread use.
     */
    private val userInfo by lazy(LazyThreadSafetyMode.NONE) { CallDataCenter.instance?.callInfo?.peerUser }

    override fun refreshUI(viewState: BaseViewState) {
    }

    override fun setupViews() {
        RoomManager.instance.exitRoom(true, RoomLevelType.VIDEO_CALL_OUT)
        (binding as CallContainerBinding).root.findViewById<TextView>(R.id.qoo)!!.text = getString(R.string.tzz, userInfo?.nickname ?: "")
        val url = userInfo?.introduceVideoUrl
        // The video path needs both a non-empty intro URL and a current user of normal identity;
        // any other case falls to the still image.
        if (!url.isNullOrEmpty() &&
            ServiceLocator.networkConfig.userInfoState.value?.identity == UserIdentity.UTYPE_NORMAL) {
            val url = userInfo!!.introduceVideoUrl
            // The first-frame image goes into the frame first; it and the player view are handed
            // to PlayerReadyListener, which is registered before playback starts.
            val coverImg = NImageView(requireActivity()).apply {
                imageLoader.setUrl(userInfo?.videoFirstFrameUrl)
                imageLoader.load()
            }

            (binding as CallContainerBinding).frame.addView(coverImg, -1, -1)

            val playerView = PlayerView(requireActivity())

            val listener = PlayerReadyListener(coverImg, playerView, this)
            player.addListener(listener)

            playerView.player = player
            playerView.useController = false
            // Set the media item to be played

            val videoItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
            player.apply {
                // Value 2 is the Media3 repeat-all mode, so the intro video loops.
                repeatMode = 2
                setMediaItem(videoItem)
            }
            player.prepare()
            player.play()
        } else {
            val coverImg = NImageView(requireActivity())
            (binding as CallContainerBinding).frame.addView(coverImg, -1, -1)
            coverImg.imageLoader.apply {
                // Uses the avatar URL only when albumFirstImage returns null.
                setUrl(userInfo?.albumFirstImage() ?: userInfo?.avatar?.url)
                load()
            }
        }
        (binding as CallContainerBinding).actionButton.setOnClickListener(GiftMusicClickListener(this,2))
        // Runs in the lifecycle scope, so it is cancelled if the fragment is destroyed before the
        // delay ends. After the delay it dispatches the timeout end, shows a toast and reports
        // "timeout".
        lifecycle.coroutineScope.launch {
            delay(callTimeout * 1000L)
            viewModel.dispatchEvent(
                    CallEndedEvent(
                        VideoCallType.VIDEO_CALL_TYPE_CALL_TIMEOUT,
                        CallEndReason.PRECALL_CALLING_WAIT_TIMEOUT
                    )
                )
            val context = androidx.compose.material3.o0_2.i
            androidx.compose.material3.o0_2.showToast(context.getString(R.string.sv))

            val callDuration = (SystemClock.elapsedRealtime() - callStartTime) / 1000
            VideoCallStatistics.reportWaitingPageExit("timeout",callConfig,callDuration)
        }

        val videoCallFlow = NotifyFlows.VideoCallNotifyFlows.videoCallFlow
        lifecycle.coroutineScope.launch { CallDurationReporter(videoCallFlow, this@VideoCallWaitingFragment).collect() }
        // 上报
        val toUserId_report = callConfig?.peerUser?.uid.toString()
        // Empty when the call has no source.
        val referer_report = callConfig?.callSource?.let { toStatics(it) } ?: ""
        val videoCallId_report = ""
        val sessionId_report = callConfig?.sessionId ?: ""

        // The same four fields are written into the log line and put on the event below.
        val event = androidx.compose.ui.layout.j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:video_call_waiting_page_expose,to_user_id:${toUserId_report},referer:${referer_report},video_call_id:${videoCallId_report},session_id:" +
            sessionId_report,
            "video_call_waiting_page_expose"
        )

        event.put("to_user_id", toUserId_report)
        event.put("referer", referer_report)
        event.put("video_call_id", videoCallId_report)
        event.put("session_id", sessionId_report)

        event.priority = 0
        event.send()
    }

    /**
     * Checks the three required children in layout order. missingId always names the first child
     * that is absent, so the exception message points at it. The qoo text view is checked but not
     * stored, and setupViews looks it up again by id.
     */
    override fun createBinding(container: ViewGroup): ViewBinding {
        val root = layoutInflater.inflate(R.layout.bl, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.y2
        val actionButton = ViewBindings.findChildViewById<ImageView>(root, R.id.y2)
        if (actionButton != null) {
            missingId = R.id.cg
            val frame = ViewBindings.findChildViewById<FrameLayout>(root, R.id.cg)
            if (frame != null) {
                missingId = R.id.qoo
                if (ViewBindings.findChildViewById<TextView>(root, R.id.qoo) != null) {
                    return CallContainerBinding(root as ConstraintLayout, actionButton, frame)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun onBackPressed() {
        hangUp()
    }

    /**
     * Returns true in every case, so back handling depends on onBackPressed, which hangs up.
     */
    fun shouldInterceptBack(): Boolean  = true

    /**
     * Reports the exit before dispatching the cancel event, so the duration is measured before the
     * call ends.
     */
    fun hangUp() {
        val callDuration = (SystemClock.elapsedRealtime() - callStartTime) / 1000
        
        VideoCallStatistics.reportWaitingPageExit(
            "manual_hangup",
            callConfig,
            callDuration
        )
        
        androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.sv))
        viewModel.dispatchEvent(
                CallEndedEvent(
                    VideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL,
                    CallEndReason.PRECALL_CALLING_HANG_UP
                )
            )
    }
    /**
     * Built from requireContext, so first access must happen while the fragment is attached.
     */
    val player: ExoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        ExoPlayer.Builder(requireContext()).build()
    }

    /**
     * On the still-image path the lazy player is first created here, only to be stopped and
     * released.
     */
    override fun onDestroy() {
        player.stop()
        player.release()
        super.onDestroy()
    }
}
