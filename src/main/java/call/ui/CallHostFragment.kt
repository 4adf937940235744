/*
 * Hosts a video call screen by reading the call's direction, scene, match type and source from
 * CallDataCenter and placing a waiting, incoming-call or matching page, or a direct video binding,
 * into one child container. setupViews registers the fragment with RtcEventDispatcher and starts
 * coroutines over the call and wallet notification flows, and onDestroy unregisters it. Some RTC
 * callbacks end the call through CallViewModel, choosing the hang-up type and end reason from the
 * call direction. A remote uid match in handleRemoteVideoDecode binds the remote video, swaps in
 * CallFragment and marks the call as calling, while refreshUI turns CallStartedState ids into
 * toasts and end reasons and can open a recharge dialog.
 */
package call.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import app.call.coroutine.BindVideoViewEvent
import app.call.coroutine.CallEndedEvent
import app.call.coroutine.CallStartedState
import app.call.coroutine.CallUiEvent
import app.call.coroutine.CallUiState
import app.call.coroutine.CallVisibilityState
import app.call.coroutine.ChargeGuideState
import app.call.coroutine.ClearVideoViewEvent
import app.call.coroutine.RefreshRecommendAction
import app.call.coroutine.ResumeCallEvent
import app.call.coroutine.SetVideoViewEvent
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import com.dalrarel.live.call.model.CallState
import com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel
import com.dalrarel.live.call.viewmodel.CallViewModel
import com.dalrarel.live.call.viewmodel.FakeCallPlayerViewModel
import com.dalrarel.live.call.viewmodel.FakeVideoCallViewModel
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.dalrarel.live.wallet.ui.RechargeDialogFactory
import com.live.darling.R
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.libs.event.model.call.VideoCallType
import com.live.darling.libs.rtc.audio.core.model.VideoSourceType
import databinding.CallHostFragmentBinding
import app.rtc.events.RtcEventDispatcher
import app.pagecache.NotifyFlows
import kotlinx.coroutines.launch
import app.text.ControlActionListener
import app.logging.AppLogger
import app.rtc2.RtcEventHandler
import app.call.CallDataCenter
import app.call.CallLifeController
import app.call.dialog.VideoCallStatistics
import media.stats.RtcStats
import app.storage.AppUtils
import app.storage.DeviceEasterEggStore
import views.setGone
import androidx.viewbinding.ViewBindings
import app.player.PlayerHolder

/**
 * Implements RtcEventHandler so RtcEventDispatcher can deliver RTC callbacks here between
 * setupViews and onDestroy.
 */
class CallHostFragment : CallOverlayFragment<CallHostFragmentBinding>(), RtcEventHandler {
    
    companion object {
        const val UNUSED_INDEX = 0
    }

    /**
     * Set by FragmentResumeListener each time a child fragment resumes, so it holds the most
     * recently resumed one, nested children included.
     */
    var currentFragment: Fragment? = null

    /**
     * Each of these lazies is read from CallDataCenter.instance on first access, without locking,
     * and the result is cached even when it is null, so a later change of instance is not seen
     * here.
     */
    val callInfo by lazy(LazyThreadSafetyMode.NONE) { CallDataCenter.instance?.callInfo }
    val callSession by lazy(LazyThreadSafetyMode.NONE) { CallDataCenter.instance?.callRoom }
    val callRecord by lazy(LazyThreadSafetyMode.NONE) { CallDataCenter.instance?.callStats }
    /**
     * handleRemoteVideoDecode compares incoming uids against this cached user, while other code
     * reads peerUser freshly from the cached callInfo.
     */
    val remoteUser by lazy(LazyThreadSafetyMode.NONE) { CallDataCenter.instance?.callInfo?.peerUser }

    /**
     * Passed to CallingInFragment under "key_coin" at the moment showCoinCallFragment runs; it
     * stays 0 unless something assigns it first.
     */
    var coinBalance = 0L
    val chargeGuideViewModel by viewModels<CallShowChargeGuideViewModel>()
    val callViewModel by viewModels<CallViewModel>()
    
    val fakeVideoCallViewModel by viewModels<FakeVideoCallViewModel>()
    val fakeCallPlayerViewModel by viewModels<FakeCallPlayerViewModel>()
    /**
     * Set to true when refreshUI handles a recharge-related state.
     */
    var rechargeShown = false
    /**
     * Chooses the reason onCallAnswered reports for an incoming call: "payment_success" when true,
     * "call_in_progress" otherwise.
     */
    var paymentSuccess = false
    var lastEventTime = 0L
    /**
     * Starts at construction and is reset at the end of setupViews. Reports use (now -
     * callStartTime) / 1000 as whole seconds, so 12 750 ms elapsed reports 12.
     */
    var callStartTime = SystemClock.elapsedRealtime()
    override fun onRtcStats(rtcStats: RtcStats?) {

    }

    override fun onWarning() {
    }


    override fun onRemoteJoinSuccess(
        channelId: String?,
        remoteUid: Int,
        elapsed: Int
    ) {

    }

    override fun onLocalVideoStats(uid: Int, width: Int, height: Int, bitrate: Int) {
        // Forwards the uid to handleRemoteVideoDecode, which acts only when it equals the remote
        // user's uid.
        handleRemoteVideoDecode(uid)
    }

    override fun onJoinChannelSuccess(channelId: String?, uid: Int, elapsed: Int) {
        lifecycleScope.launch {

        }
    }

    override fun onRejoinChannelSuccess() {

    }

    override fun onUserJoined() {
        // Shows a toast and ends the call. An outgoing call gets VIDEO_CALL_TYPE_CALLED_HANGUP
        // with INCALL_CALLING_RTC_ERR; any other direction, including a null callInfo, gets
        // VIDEO_CALL_TYPE_CALL_HANGUP with INCALL_CALLEE_RTC_ERR.
        lifecycleScope.launch {
            androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.xj))
            callViewModel.dispatchEvent(
                CallEndedEvent(
                    if (callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
                        VideoCallType.VIDEO_CALL_TYPE_CALLED_HANGUP
                    } else {
                        VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP
                    },
                    if (callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
                        CallEndReason.INCALL_CALLING_RTC_ERR
                    } else {
                        CallEndReason.INCALL_CALLEE_RTC_ERR
                    }
                )
            )
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {

    }


    override fun onUserOffline() {

    }

    override fun onFirstFrameRendered() {

    }

    override fun onError(err: Int) {

    }

    override fun onAudioEffectFinished(soundId: Int) {
    }

    override fun onVideoStopped() {
    }


    override fun onRemoteAudioStats(uid: Int, stats: java.util.ArrayList<media.stats.AudioVolumeInfo>) {

    }

    override fun onNetworkQuality(uid: Int, quality: Int) {
    }

    override fun onRemoteVideoStats(uid: Int, width: Int, height: Int) {

    }


    override fun onChannelClosed() {

    }

    override fun onStreamStateChanged() {

    }

    /**
     * Reports leaving the invite page only for a normal-scene incoming call. It sends the elapsed
     * seconds since callStartTime and CallingInFragment's enterReason; in every other case it does
     * nothing.
     */
    fun reportIncomingCallEvent(reason: String) {
        val scene = callInfo?.callScene
        if (scene == VideoCallScene.VIDEO_CALL_SCENE_NORMAL) {
            val direction = callInfo?.callDirection
            if (direction == CallDirection.DIRECTION_IN) {
                VideoCallStatistics.reportInvitePageExit(
                    reason,
                    callInfo,
                    (SystemClock.elapsedRealtime() - callStartTime) / 1000,
                    CallingInFragment.enterReason
                )
            }
        }
    }

    /**
     * Outgoing counterpart of reportIncomingCallEvent, reporting the waiting page exit only for a
     * normal-scene outgoing call. This lets callers fire both reports and have at most one take
     * effect.
     */
    fun reportOutgoingCallEvent(reason: String) {
        if (callInfo?.callScene == VideoCallScene.VIDEO_CALL_SCENE_NORMAL) {
            val direction = callInfo?.callDirection
            if (direction == CallDirection.DIRECTION_OUT) {
                VideoCallStatistics.reportWaitingPageExit(
                    reason,
                    callInfo,
                    (SystemClock.elapsedRealtime() - callStartTime) / 1000
                )
            }
        }
    }

    /**
     * Registers as an RTC listener and as a recursive child-fragment lifecycle observer before any
     * validation, so both stay registered even when the early return below finishes the activity.
     */
    override fun setupViews() {
        RtcEventDispatcher.listeners.add(this@CallHostFragment)
        childFragmentManager.registerFragmentLifecycleCallbacks(FragmentResumeListener(), true)
        val direction = callInfo?.callDirection
        val scene = callInfo?.callScene
        val match = callInfo?.matchType
        val source = callInfo?.callSource
        // Any of the four call attributes being null means the call cannot be routed to a page, so
        // the values are logged and the activity is closed.
        if (direction == null || scene == null || match == null || source == null) {
            AppLogger.instance.info("CallFrag", "direct " + direction + " scene " + scene + " match " + match + " source " + source)
            activity?.finish()
            return
        }
        val viewModel = callViewModel
        if (scene == VideoCallScene.VIDEO_CALL_SCENE_NORMAL) {
            when (direction) {
                // Outgoing normal call: adds the waiting page with an empty bundle. It uses plain
                // commit, which throws if the fragment state has already been saved. It then shows
                // binding.i, makes binding.e non-opaque and dispatches ClearVideoViewEvent for
                // binding.e.
                CallDirection.DIRECTION_OUT -> {
                    val transaction = childFragmentManager.beginTransaction()
                    val bundle = Bundle()
                    val fragment = VideoCallWaitingFragment()
                    fragment.setArguments(bundle)
                    transaction.add(binding.b.id, fragment)
                    transaction.commit()
                    binding.i.setVisibility(View.VISIBLE)
                    binding.e.setOpaque(false)
                    viewModel.dispatchEvent(ClearVideoViewEvent(binding.e))
                }

                CallDirection.DIRECTION_IN -> showCoinCallFragment()

                else -> {

                }
            }
        } else if (scene == VideoCallScene.VIDEO_CALL_SCENE_MATCH) {
            // Global matches reuse the incoming-call page. Other match types branch on the source,
            // and any source not listed falls back to the matching page.
            if (match == VideoMatchType.VIDEO_MATCH_TYPE_GLOBAL) {
                showCoinCallFragment()
            } else {
                when (source) {
                    VideoCallSource.CALL_FROM_MATCHING_FLOAT_WINDOW -> showMatchUI()
                    VideoCallSource.CALL_FROM_MATCH_JOIN_CHANNEL -> {
                        // Converts the peer uid to Int, or 0 without a peer.
                        // handleRemoteVideoDecode applies the same conversion to remoteUser, so
                        // the comparison there is consistent.
                        val uid = callInfo?.peerUser?.let { u -> u.uid.toInt() } ?: 0
                        handleRemoteVideoDecode(uid)
                    }
                    VideoCallSource.CALL_FROM_MATCH_PLAY_VIDEO -> {

                    }

                    else -> showMatchUI()
                }
            }
        } else if (scene == VideoCallScene.VIDEO_CALL_FAKE_MATCH) {
            showCoinCallFragment()
        }
        // Each flow is collected in its own lifecycleScope coroutine and handed this fragment, so
        // all collection stops when the fragment's lifecycle is destroyed.
        val videoCallFlow = NotifyFlows.VideoCallNotifyFlows.videoCallFlow
        lifecycleScope.launch { CallStateObserverCoroutine(videoCallFlow, this@CallHostFragment).run() }

        val callIdFlow = NotifyFlows.VideoCallNotifyFlows.callIdFlow
        lifecycleScope.launch { callIdFlow.matchEventJob(this@CallHostFragment) }

        val durationFlow = NotifyFlows.VideoCallNotifyFlows.durationFlow
        lifecycleScope.launch { durationFlow.fakeVideoJob(this@CallHostFragment) }

        val peerIdFlow = NotifyFlows.VideoCallNotifyFlows.peerIdFlow
        lifecycleScope.launch { peerIdFlow.matchJoinJob(this@CallHostFragment) }

        val rechargeFlow = NotifyFlows.WalletNotifyFlows.rechargeSuccessFlow
        lifecycleScope.launch { rechargeFlow.callStrategyJob(this@CallHostFragment) }
        binding.h.setOnClickListener(ControlActionListener(this, 5))
        // Resetting here makes page durations count from the end of setup rather than from
        // construction.
        callStartTime = SystemClock.elapsedRealtime()
    }


    override fun onAudioMixingFinished() {

    }

    override fun onVideoSourceChanged(
        sourceType: VideoSourceType,
        width: Int,
        height: Int,
        elapsed: Int
    ) {

    }

    override fun onAudioMixingPositionChanged(position: Long) {

    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {

    }


    override fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    override fun onAudioRouteChanged(
        routing: Int,
        routingType: Int,
        deviceType: Int,
        boolValue: Int
    ) {

    }

    override fun onRecordingStarted() {

    }

    override fun onRecordingStopped() {

    }

    override fun onRequestToken() {

    }

    override fun onTokenPrivilegeWillExpire(token: String?) {

    }

    override fun onLeaveChannel() {

    }

    override fun onNetworkTypeChanged(type: Int, quality: Int) {

        // Ends the call with the same direction-based type and reason mapping as onUserJoined, but
        // only when quality equals 1 and with a different toast.
        lifecycleScope.launch {
            if (quality == 1) {
                androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.r9))
                callViewModel.dispatchEvent(
                    CallEndedEvent(
                        if (callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
                            VideoCallType.VIDEO_CALL_TYPE_CALLED_HANGUP
                        } else {
                            VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP
                        },
                        if (callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
                            CallEndReason.INCALL_CALLING_RTC_ERR
                        } else {
                            CallEndReason.INCALL_CALLEE_RTC_ERR
                        }
                    )
                )
            }

        }
    }



    /**
     * Inflates without attaching to parent and looks up each required child by id in a fixed
     * order. missingId tracks the id being looked up, so the first lookup that returns null leaves
     * its id there for the error message. Example: if na and zf are found but m4 is not, missingId
     * is m4's id. The root must be a ConstraintLayout, or the cast fails.
     */
    override fun createBinding(parent: ViewGroup): CallHostFragmentBinding {
        val inflate = layoutInflater.inflate(R.layout.d1, parent, false)
        val naValue = R.id.na;
        var missingId: Int

        val zfValue = R.id.zf;
        val m4Value = R.id.m4;
        val idValue = R.id.id;
        val kaValue = R.id.ka;
        val ylValue = R.id.yl;
        val a9Value = R.id.a9;
        val s8Value = R.id.s8;
        val nppValue = R.id.npp;
        missingId = naValue;
        val naResultView = ViewBindings.findChildViewById<FragmentContainerView>(inflate, naValue);
        if(naResultView != null) {
            missingId = zfValue;
            val zfResultView = ViewBindings.findChildViewById<PlayerView>(inflate, zfValue);
            if(zfResultView != null) {
                missingId = m4Value;
                val m4ResultView = ViewBindings.findChildViewById<FrameLayout>(inflate, m4Value);
                if(m4ResultView != null) {
                    missingId = idValue;
                    val idResultView = ViewBindings.findChildViewById<TextureView>(inflate, idValue);
                    if(idResultView != null) {
                        missingId = kaValue;
                        val kaResultView = ViewBindings.findChildViewById<FrameLayout>(inflate, kaValue);
                        if(kaResultView != null) {
                            missingId = ylValue;
                            val ylResultView = ViewBindings.findChildViewById<TextureView>(inflate, ylValue);
                            if(ylResultView != null) {
                                missingId = a9Value;
                                val a9ResultView = ViewBindings.findChildViewById<FrameLayout>(inflate, a9Value);
                                if(a9ResultView != null) {
                                    missingId = s8Value;
                                    val s8ResultView = ViewBindings.findChildViewById<CardView>(inflate, s8Value);
                                    if(s8ResultView != null) {
                                        missingId = nppValue;
                                        val nppResultView = ViewBindings.findChildViewById<TextView>(inflate, nppValue);
                                        if(nppResultView != null) {
                                            return CallHostFragmentBinding(inflate as ConstraintLayout, naResultView, zfResultView, m4ResultView, idResultView, kaResultView, ylResultView, a9ResultView, s8ResultView, nppResultView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: \u0001".replace("\u0001", inflate.getResources().getResourceName(missingId)));
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the dispatcher stops calling into a destroyed
        // fragment.
        RtcEventDispatcher.listeners.remove(this@CallHostFragment)
        super.onDestroy()
    }

    /**
     * Logs every uid, but work runs only inside the coroutine, and only when remoteUser exists and
     * its uid as an Int equals the argument. Every call with a matching uid repeats all the steps
     * below, including the fragment swap and the statistics reports.
     */
    fun handleRemoteVideoDecode(uid: Int) {

        AppLogger.instance.info("CallFrag", "handleRemoteVideoDecode " + uid)
        lifecycleScope.launch {
            val peerUser = remoteUser

            if (peerUser != null && uid == peerUser.uid.toInt()) {
                callInfo?.peerUser?.let {
                    callViewModel.dispatchEvent(
                        BindVideoViewEvent(
                            it.uid,
                            binding.g
                        )
                    )
                }
                val direction = callInfo?.callDirection
                val scene = callInfo?.callScene
                // Incoming calls and match-scene calls also make binding.i visible and dispatch
                // SetVideoViewEvent for binding.e, while normal outgoing calls skip this step.
                if (direction == CallDirection.DIRECTION_IN || scene == VideoCallScene.VIDEO_CALL_SCENE_MATCH) {
                    binding.i.setVisibility(View.VISIBLE)
                    binding.e.setOpaque(false)
                    callViewModel.dispatchEvent(SetVideoViewEvent(binding.e))
                }

                with(binding) {
                    d.visibility = View.VISIBLE
                    g.visibility = View.VISIBLE
                    c.setGone()
                    g.isOpaque = true
                    onCallAnswered()
                    // Division binds before assignment: the value from
                    // AppUtils.getServiceVersion() is divided by 1000L and stored as the call
                    // start.
                    callInfo?.let { info ->
                        info.callstartTime = AppUtils.getServiceVersion() / 1000.toLong()
                    }

                    // Sets the global call state to calling before resuming the call through the
                    // view model.
                    CallLifeController.callState = CallState.STATE_CALLING
                    callViewModel.dispatchEvent(ResumeCallEvent.INSTANCE)

                    // The timer updater runs only when DeviceEasterEggStore.easterEggEnabled is
                    // set.
                    if (DeviceEasterEggStore.easterEggEnabled) {
                        lifecycleScope.launch { CallTimerUpdater(this@CallHostFragment).run() }
                    }
                }
            }
        }
    }


    fun onCallAnswered() {
        // The transaction is posted in a coroutine, so the statistics below run first. replace
        // removes whatever page the container holds and shows CallFragment, and
        // commitAllowingStateLoss avoids an exception if state was already saved.
        lifecycleScope.launch { 
            val transaction = childFragmentManager.beginTransaction()
            val callFragment = CallFragment()
            val bundle = Bundle()
            callFragment.setArguments(bundle)
            transaction.replace(binding.b.id, callFragment)
            transaction.commitAllowingStateLoss()
        }
        // In a normal scene, outgoing calls report "opponent_answer". Any other direction goes to
        // reportIncomingCallEvent, which itself reports only for incoming calls. Match scenes
        // report a successful random-match page exit.
        if (callInfo?.callScene == VideoCallScene.VIDEO_CALL_SCENE_NORMAL) {
            if (callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
                reportOutgoingCallEvent("opponent_answer")
            } else {
                reportIncomingCallEvent(if (this@CallHostFragment.paymentSuccess) "payment_success" else "call_in_progress")
            }
        } else if (callInfo?.callScene == VideoCallScene.VIDEO_CALL_SCENE_MATCH) {
            VideoCallStatistics.reportRandomMatchPageExit(
                "success_match",
                callInfo,
                (SystemClock.elapsedRealtime() - callStartTime) / 1000
            )
        }

    }

    /**
     * Uses 0 as the uid when there is no peer. If a recharge dialog is already showing, the
     * request is dropped and this onClose never runs.
     */
    fun showRechargeDialog(scene: RechargeDialog.RechargeScene, onClose: () -> Unit) {
        val fmg = childFragmentManager
        val callerUid = callInfo?.peerUser?.uid ?: 0L

        // Dismissing runs the caller's onClose first, then the waiting-page report, which has
        // effect only for normal-scene outgoing calls.
        var onDismiss: () -> Unit = {
            onClose()
            reportOutgoingCallEvent("close_charge_popup")
        }

        if (!RechargeDialog.isShowing) {
            val showDialog = RechargeDialogFactory.createRechargeDialog(scene, null, null, null, callerUid, null, null, 0)
            showDialog.onDismissCallback = onDismiss
            showDialog.show(fmg, "recharge_dialog")
        }
    }

    /** Ends the waiting page (and its timeout) once the match or the call goes on. */
    fun stopWaiting() {
        // Removes every waiting page found in one transaction and returns early, committing
        // nothing, when there are none.
        val waiting = childFragmentManager.fragments.filterIsInstance<VideoCallWaitingFragment>()
        if (waiting.isEmpty()) return
        val transaction = childFragmentManager.beginTransaction()
        waiting.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
    }

    /** Shows and plays the shared fake-video player (a fake-video call after a recharge). */
    fun startFakeVideo() {
        binding.d.visibility = View.VISIBLE
        binding.c.visibility = View.VISIBLE
        // Attaches the shared player from PlayerHolder; if it has no player, the view gets null
        // and play is skipped by the safe call.
        binding.c.player = PlayerHolder.getInstance().player
        PlayerHolder.getInstance().player?.play()
    }

    /**
     * Uses add rather than replace, so calling this again stacks another CallingInFragment over
     * any page already in the container.
     */
    fun showCoinCallFragment() {
        val transaction = childFragmentManager.beginTransaction()
        val coinBal = coinBalance
        val bundle = Bundle()
        bundle.putLong("key_coin", coinBal)
        val callingInFragment = CallingInFragment()
        callingInFragment.setArguments(bundle)
        transaction.add(binding.b.id, callingInFragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Adds a MatchingFragment with plain commit, which throws if fragment state was already saved.
     */
    fun showMatchUI() {
        AppLogger.instance.log("CallFrag", "showMatchUI")
        val transaction = childFragmentManager.beginTransaction()

        val matchFragment2 = MatchingFragment()
        transaction.add(binding.b.id, matchFragment2)
        transaction.commit()
    }

    override fun refreshUI(baseViewState: BaseViewState) {
        // CallStartedState is routed by its id. 24417 marks rechargeShown and refreshes the charge
        // guide recommendation. 24000, 24430 and 24400 end as callee busy and report
        // "busy_or_offline". 24431 and 24433 end as room limit, 24432 as callee limit and 24434 as
        // caller hang-up.
        if (baseViewState is CallStartedState) {
            val callId = baseViewState.callId
            if (callId == 24417L) {
                rechargeShown = true
                chargeGuideViewModel.dispatchEvent(RefreshRecommendAction.INSTANCE)
            } else if (callId == 24430L || callId == 24000L || callId == 24400L) {
                // Example: 24000 is neither 24430 nor 24400, so it gets the p9 toast, while 24430
                // and 24400 get r9.
                if (callId != 24430L && callId != 24400L) {
                    androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.p9))
                } else {
                    androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.r9))
                }
                CallLifeController.onCallEnded(CallEndReason.PRECALL_CALLEE_BUSY)
                reportOutgoingCallEvent("busy_or_offline")
            } else if (callId == 24431L || callId == 24433L) {
                androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.r9))
                CallLifeController.onCallEnded(CallEndReason.PRECALL_CALLEE_IN_ROOM_LIMIT)
            } else if (callId == 24432L) {
                androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.li))
                CallLifeController.onCallEnded(CallEndReason.PRECALL_CALLEE_LIMIT)
            } else if (callId == 24434L) {
                androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.ps))
                CallLifeController.onCallEnded(CallEndReason.PRECALL_CALLING_HANG_UP)
            } else {
                // Every unlisted id ends the call as a wait timeout, with the network-error type
                // and reason chosen by direction. Both reports are then sent, but each filters on
                // direction, so at most one is recorded.
                if (callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
                    val endReason = CallEndReason.PRECALL_CALLING_WAIT_TIMEOUT
                    callViewModel.dispatchEvent(CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERR, endReason))
                } else {
                    val reason = CallEndReason.PRECALL_CALLEE_WAIT_TIMEOUT
                    callViewModel.dispatchEvent(CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_NET_ERR, reason))
                }
                reportIncomingCallEvent("connection_failed")
                reportOutgoingCallEvent("network_issue")
            }
        } else if (baseViewState is ChargeGuideState) {
            val guide = baseViewState.guide
            // Hands the guide and this fragment to chargeGuideJob in a lifecycle-bound coroutine.
            lifecycleScope.launch { chargeGuideJob(guide, this@CallHostFragment) }
        } else if (baseViewState is CallUiState.CallUiIdle) {
            // Makes sure the player view model is created
            val playerViewModel = fakeCallPlayerViewModel
            AppLogger.instance.log("CallFragment", "playState call " + 0 + " isPlaying " + false)
        } else if (baseViewState is CallVisibilityState.CallFlagChanged) {
            // The player view model gets the event on every flag change. Only a true flag marks
            // rechargeShown and opens the fake-video recharge dialog, and closing that dialog
            // finishes the activity and destroys CallDataCenter.
            fakeCallPlayerViewModel.dispatchEvent(CallUiEvent.CallUiEventInstance.INSTANCE)
            if (baseViewState.flag) {
                rechargeShown = true
                showRechargeDialog(RechargeDialog.RechargeScene.VIDEO_MATCH_FAKE_VIDEO, { activity?.finish()
                    CallDataCenter.destroy()
                })
            }
        }

    }

    /**
     * Registered recursively in setupViews, so resumes of nested child fragments also update
     * currentFragment.
     */
    inner class FragmentResumeListener : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            currentFragment = f
            AppLogger.instance.log("CallFragment", "onFragmentResume manager " + fm + " fragment " + f)
        }
    }
}
