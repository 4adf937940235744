/*
 * Drives the start and end of video calls around one shared callState. enterCall opens the call
 * screen and moves normal-scene calls to waiting. onCallEnded and endFakeCall close the call
 * screen, report the end to the server in MainScope coroutines, and tear down CallDataCenter.
 * onCallEnded saves the prior state before setting STATE_END and hands it to finishCall, which
 * uses it to pick the end request. Both end paths send the exit-call app-state event through
 * notifyExitCall and make the video card visible again.
 */
package app.call

import android.os.Bundle
import app.rtc.RtcEngineHolder
import androidx.compose.material3.o0_2
import app.call.dialog.VideoCallStatistics
import app.call2.CallComponent
import app.proto.FakeCallEndResp
import app.locator.Services
import app.logging.AppLogger
import app.storage.AppUtils
import app.di.ServiceLocator
import call.control.MatchManager
import call.ui.CallEndDialog
import com.dalrarel.live.call.model.CallState
import com.dalrarel.live.call.ui.CallActivity
import com.dalrarel.live.call.viewmodel.FakeCallEndReason
import com.live.darling.R
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.AppStateEvent
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.CallCloseResp
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.data.model.user.UserIdentity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.room.RoomManager
import app.lifecycle.ActivityTracker
import app.lifecycle.AppActivityStack
import app.di.AppComponents

object CallLifeController {

    /**
     * Resolved from AppComponents on the first read of value, then reused for every later report.
     */
    private val serviceLazy = lazy {
        AppComponents.get().reportRepository()
    }

    /**
     * Goes to STATE_WAITING in enterCall for normal scenes, to STATE_END at the start of
     * onCallEnded, and back to STATE_NONE only after end cleanup finishes.
     */
    var callState: CallState = CallState.STATE_NONE

    fun enterCall(callInfo: EnterCallInfo) {

        // Both values are captured before the new screen is requested, so the finish check below
        // sees the screen and state from before this call.
        val currentActivity = ActivityTracker.currentActivity
        val oldCallState = callState

        // When no activity is tracked, the request is built from o0_2.i instead.
        Services.getBinding().activityRequest(ActivityTracker.currentActivity ?: o0_2.i, "call")
            .putParcelable(callInfo, "enter_call_info")
            .start()

        // Only normal-scene calls change callState here; other scenes leave it unchanged.
        if (callInfo.scene == VideoCallScene.VIDEO_CALL_SCENE_NORMAL) {

            MatchManager.endMatch()
            callState = CallState.STATE_WAITING

            // Each call creates a new MainScope that nothing cancels, so the report is not tied to
            // any screen.
            kotlinx.coroutines.MainScope().launch {
                serviceLazy.value.reportAppState(AppStateEvent.EVENT_SHOW_CALL_POPUP)
            }
        }

        // Finish the previous call screen depending on the earlier call state
        if (oldCallState != CallState.STATE_WAITING && oldCallState != CallState.STATE_CALLING && currentActivity is CallActivity) {
            // Example: if the old state was NONE or END and a CallActivity is still on top, that
            // stale screen is finished; with WAITING or CALLING it is kept.
            currentActivity.finish()
        }
    }

    fun endFakeCall(reason: FakeCallEndReason) {

        // Looked up by class simple name; an empty name is passed if simpleName is null.
        val currentActivity = AppActivityStack.findActivity(
            CallActivity::class.simpleName ?: ""
        )

        // For COIN_NOT_ENOUGH the call screen stays open, and CallDataCenter is not destroyed
        // below.
        if (reason != FakeCallEndReason.COIN_NOT_ENOUGH) {
            currentActivity?.finish()
        }

        kotlinx.coroutines.MainScope().launch {

            // If call data, stats or info are missing, the coroutine returns before notifyExitCall
            // and destroy, so neither runs.
            val callStats = CallDataCenter.instance?.callStats ?: return@launch

            val callInfo = CallDataCenter.instance?.callInfo ?: return@launch

            AppLogger.instance.info(TAG, "fakeVideoEnd $reason sid ${callInfo.sid}")

            val result = dagger.hilt.android.EntryPointAccessors.fromApplication(o0_2.i, CallComponent::class.java)
                .fakeCallApi
                .submitFakeCallResult(
                    callInfo.sid, callStats.videoId, AppUtils.getServiceVersion() / 1000
                )

            // An error result skips the toast and the page-exit stats, but the exit event and
            // cleanup still run.
            if (result is SuccessResponseResult<FakeCallEndResp>) {
                if (reason == FakeCallEndReason.VIDEO_END) {
                    o0_2.showToast(
                        o0_2.i.getString(
                            if (result.value.isEnoughBalance) {
                                R.string.sv
                            } else {
                                R.string.ep
                            }
                        )
                    )
                }
                // Only USER_HANG_UP is reported as caller_end; every other reason maps to
                // fake_video_call_end.
                val endReason = when (reason) {
                    FakeCallEndReason.USER_HANG_UP -> "caller_end"
                    else -> "fake_video_call_end"
                }
                VideoCallStatistics.reportCallPageExit(endReason, callInfo, result.value.playDuration, result.value.costCoin)
            }

            notifyExitCall()

            if (reason != FakeCallEndReason.COIN_NOT_ENOUGH) {
                CallDataCenter.destroy()
            }
        }

        if (reason == FakeCallEndReason.VIDEO_END) {
            // Runs in its own coroutine, so the recommendation fetch does not wait for the result
            // submission above.
            kotlinx.coroutines.MainScope().launch {
                showRecommend()
            }
        }

        // Set synchronously, before either coroutine has finished.
        ServiceLocator.getRemoteSource()
            .setVideoCardVisible(true)
    }

    fun onCallEnded(
        reason: CallEndReason,
    ) {

        val oldCallState = callState

        callState = CallState.STATE_END

        // Example: ending from CALLING as an audience user finishes the screen now; for other
        // users, or with no user info, the screen stays so finishCall can show the revenue dialog
        // or finish it. From any other state the screen is finished here.
        val needFinishActivity = if (oldCallState == CallState.STATE_CALLING) {
            val addInfo =
                ServiceLocator.networkConfig
                    .userInfoState.value

            addInfo != null && addInfo.isAudience
        } else true

        val activity = AppActivityStack.findActivity(
            CallActivity::class.simpleName ?: ""
        )

        if (needFinishActivity && activity != null) {
            activity.finish()
        }

        kotlinx.coroutines.MainScope().launch {

            // withContext suspends until finishCall returns, so the cleanup below runs only after
            // the end request completes.
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                finishCall(oldCallState, reason)
            }

            // Destroyed after finishCall, because finishCall reads the call info from
            // CallDataCenter.
            CallDataCenter.destroy()
            RtcEngineHolder.manager?.engine?.stopPreview()
            // Leaving the channel is skipped while RoomManager reports being in a room.
            if (!RoomManager.instance.isInRoom) {
                RtcEngineHolder.manager?.leaveChannel()
            }
            // Until here callState stays STATE_END, so an enterCall during cleanup sees END as its
            // old state.
            callState = CallState.STATE_NONE
            if (reason == CallEndReason.PRECALL_CALLEE_BUSY) {
                kotlinx.coroutines.MainScope().launch {
                    showRecommend()
                }
            }
        }

        ServiceLocator.getRemoteSource()
            .setVideoCardVisible(true)
    }

    /**
     * Sends the end request that matches the state the call was in, then acts on the server
     * response; the state passed in is the one saved before onCallEnded set STATE_END.
     */
    private suspend fun finishCall(
        oldCallState: CallState,
        reason: CallEndReason,
    ) {

        // Any missing call data skips the server report, but the exit event is still sent
        run {
            val callData =
                CallDataCenter.instance ?: return@run

            val callInfo = callData.callInfo ?: return@run

            AppLogger.instance.log(
                TAG,
                "sendEndToServer ${reason.name} " +
                    "serverId ${callInfo.sid} callScene ${callInfo.callScene.name}"
            )

            val callApi =
                dagger.hilt.android.EntryPointAccessors.fromApplication(o0_2.i, CallComponent::class.java).callApi

            // WAITING sends a plain end with the peer uid, CALLING sends an end with the start
            // time and handles the close response, and any other old state sends nothing.
            when (oldCallState) {

                CallState.STATE_WAITING -> {
                    // A missing peer user leaves the run block before the request is sent.
                    callApi.endCall(
                        callInfo.sid,
                        callInfo.callScene,
                        callInfo.peerUser?.uid ?: return@run, reason
                    )
                }

                CallState.STATE_CALLING -> {
                    val info =
                        callInfo.peerUser?.core ?: return@run

                    val result =
                        callApi.endCallWithIds(
                            callInfo.sid,
                            callInfo.callScene,
                            info.uid,
                            callInfo.callstartTime,
                            AppUtils.getServiceVersion() / 1000,
                            reason
                        )
                    if (result is SuccessResponseResult<CallCloseResp>) {
                        val resp = result.value
                        // Any reason not listed is reported with an empty end reason.
                        VideoCallStatistics.reportCallPageExit(
                            when (reason) {
                                CallEndReason.INCALL_CALLEE_RTC_ERR,
                                CallEndReason.INCALL_CALLING_RTC_ERR -> "network_issue"

                                CallEndReason.INCALL_CALLING_HANG_UP -> "caller_end"
                                CallEndReason.INCALL_CALLEE_HANG_UP -> "callee_end"
                                CallEndReason.INCALL_CALLING_NOT_COIN -> "caller_no_money"
                                CallEndReason.INCALL_CALLEE_NOT_COIN -> "callee_no_money"
                                else -> ""
                            },
                            callInfo, resp.duration, resp.costCoin
                        )
                        // When the server asks for the income window, the screen is left open for
                        // the dialog; otherwise it is finished.
                        if (resp.showIncomeWindow) {
                            val activity = ActivityTracker.currentActivity as? CallActivity
                            if (activity != null) {
                                // Only anchors get the revenue summary
                                if (ServiceLocator.networkConfig.userInfoState.value?.identity == UserIdentity.UTYPE_ANCHOR) {
                                    CallEndDialog().apply {
                                        arguments = Bundle().apply {
                                            // The whole close response is passed to CallEndDialog
                                            // through its arguments.
                                            putParcelable("call_close_resp", resp)
                                        }
                                    }.show(
                                        activity.supportFragmentManager,
                                        "revenue_dialog"
                                    )
                                }
                            }
                        } else {
                            (ActivityTracker.currentActivity as? CallActivity)?.finish()
                        }
                    }

                    if (result is ErrorResponseResult<*>) {
                        // A cancelled request leaves the screen open, while any other error
                        // finishes it.
                        if (result.exception !is CancellationException) {
                            val activity =
                                (ActivityTracker.currentActivity as? CallActivity)

                            activity?.finish()
                        }
                    }
                }

                else -> {
                }
            }
        }

        // Runs even when the run block returned early, because return@run only leaves that block.
        notifyExitCall()
    }

    fun notifyExitCall() {
        // Returns at once; the report finishes later in a new MainScope.
        kotlinx.coroutines.MainScope().launch {
            serviceLazy.value.reportAppState(AppStateEvent.EVENT_EXIT_CALL)
        }
    }

    private const val TAG = "CallLifeController"
}
