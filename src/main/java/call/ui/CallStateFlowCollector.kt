/*
 * Turns each VideoCallInfo from the call event flow into a call ending for the CallHostFragment.
 * An event is dropped when its user differs from the fragment's peer outside a match scene, when
 * its type is NONE or CALL_START, or while the current child fragment is a MatchingFragment or
 * MatchFragment. Otherwise the PlayerHolder player is released and an end reason is chosen from
 * CallLifeController.callState and the event type, with some reasons also showing a toast. The
 * reason goes to CallLifeController.onCallEnded, and the host activity is finished unless
 * CallActivity is the tracked top activity.
 */
package call.ui

import app.event.VideoCallInfo
import app.call.CallLifeController
import app.player.PlayerHolder
import com.dalrarel.live.call.model.CallState
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.R
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.libs.event.model.call.VideoCallType
import app.lifecycle.ActivityTracker

class CallStateFlowCollector(private val activity: CallHostFragment) : kotlinx.coroutines.flow.FlowCollector<VideoCallInfo> {
    override suspend fun emit(value: VideoCallInfo) {
        val event = value
        val eventUser = event.user
        val fragment = activity
        // An event with no user skips the peer check and goes straight to the type checks.
        if (eventUser != null) {
            val eventUid = eventUser.uid
            val callInfo = fragment.callInfo
            val peer = callInfo?.peerUser
            val peerUid = peer?.uid
            // Events about another user only count in match calls
            if (eventUid != peerUid) {
                val scene = event.scene
                val expected = VideoCallScene.VIDEO_CALL_SCENE_MATCH
                if (scene != expected) {
                    return
                }
            }
        }
        val noneType = VideoCallType.VIDEO_CALL_TYPE_NONE
        val callType = event.type
        if (callType != noneType) {
            val startType = VideoCallType.VIDEO_CALL_TYPE_CALL_START
            if (callType != startType) {
                val currentFragment = fragment.currentFragment
                // While one of the matching screens is current, the event is ignored, so there is
                // no player release, end reason or finish.
                if (currentFragment !is MatchingFragment && currentFragment !is MatchFragment) {
                    val session = PlayerHolder.getInstance()
                    // The fake-video player is released before endCall runs.
                    session?.release()
                    val state = CallLifeController.callState
                    val callingState = CallState.STATE_CALLING
                    // In the CALLING state, hang-ups on either side show string sv, while coin
                    // shortages and net errors end silently. For example, CALLED_NET_ERR gives
                    // INCALL_CALLEE_RTC_ERR with no toast, and any other type gives NONE.
                    val reason = if (state == callingState) {
                        val callHangup = VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP
                        if (callType == callHangup) {
                            androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.sv))
                            CallEndReason.INCALL_CALLING_HANG_UP
                        } else {
                            val calledHangup = VideoCallType.VIDEO_CALL_TYPE_CALLED_HANGUP
                            if (callType == calledHangup) {
                                androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.sv))
                                CallEndReason.INCALL_CALLEE_HANG_UP
                            } else {
                                val calledNoCoin = VideoCallType.VIDEO_CALL_TYPE_CALLED_NO_ENOUGH_COIN
                                if (callType == calledNoCoin) {
                                    CallEndReason.INCALL_CALLEE_NOT_COIN
                                } else {
                                    val callNoCoin = VideoCallType.VIDEO_CALL_TYPE_CALL_NO_ENOUGH_COIN
                                    if (callType == callNoCoin) {
                                        CallEndReason.INCALL_CALLING_NOT_COIN
                                    } else {
                                        val callNetErr = VideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERR
                                        if (callType == callNetErr) {
                                            CallEndReason.INCALL_CALLING_RTC_ERR
                                        } else {
                                            val calledNetErr = VideoCallType.VIDEO_CALL_TYPE_CALLED_NET_ERR
                                            if (callType == calledNetErr) {
                                                CallEndReason.INCALL_CALLEE_RTC_ERR
                                            } else {
                                                CallEndReason.NONE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // In the WAITING state, CALLED_REJECT shows vh, CALLED_TIMEOUT shows f_
                        // and CALL_CANCEL shows sv; any other type, and any other state, gives
                        // NONE.
                        val waitingState = CallState.STATE_WAITING
                        if (state == waitingState) {
                            val calledReject = VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT
                            if (callType == calledReject) {
                                androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.vh))
                                CallEndReason.PRECALL_CALLEE_HANG_UP
                            } else {
                                val calledTimeout = VideoCallType.VIDEO_CALL_TYPE_CALLED_TIMEOUT
                                if (callType == calledTimeout) {
                                    androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.f_))
                                    CallEndReason.PRECALL_CALLEE_WAIT_TIMEOUT
                                } else {
                                    val callCancel = VideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL
                                    if (callType == callCancel) {
                                        androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.sv))
                                        CallEndReason.PRECALL_CALLING_HANG_UP
                                    } else {
                                        CallEndReason.NONE
                                    }
                                }
                            }
                        } else {
                            CallEndReason.NONE
                        }
                    }
                    // onCallEnded runs for every event that gets this far, including those whose
                    // reason is NONE.
                    CallLifeController.onCallEnded(reason)
                    val topActivity = ActivityTracker.currentActivity
                    // If CallActivity is on top it is left open; otherwise the fragment's host
                    // activity, if there is one, is finished.
                    if (topActivity !is CallActivity) {
                        fragment.getActivity()?.finish()
                    }
                }
            }
        }
    }
}
