/*
 * Reports how the waiting page was left whenever the call-info flow emits a matching type. Ordinal
 * 5 reports "opponent_hangup" and ordinal 7 reports "timeout", each with the fragment's call
 * config and the whole seconds since its callStartTime. Other ordinals report nothing.
 */
package call.ui

import android.os.SystemClock
import app.event.VideoCallInfo
import app.call.dialog.VideoCallStatistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallDurationReporter(
    private val flow: Flow<VideoCallInfo>,
    private val callInfo: VideoCallWaitingFragment
) {
    suspend fun collect() {
        flow.collect(HangupReporter(callInfo))
    }

    class HangupReporter(
        private val waitingFragment: VideoCallWaitingFragment
    ) : FlowCollector<VideoCallInfo> {
        override suspend fun emit(value: VideoCallInfo) {
            // Matched by the ordinal of the VideoCallType constant
            when (value.type.ordinal) {
                // Because matching is by ordinal, reordering the VideoCallType constants changes
                // which types reach these branches. callStartTime must be an elapsedRealtime
                // reading, and integer division truncates, so 4500 ms reports 4.
                5 ->
                    VideoCallStatistics.reportWaitingPageExit("opponent_hangup",
                        waitingFragment.callConfig, ((SystemClock.elapsedRealtime() - waitingFragment.callStartTime) / 1_000))
                7 ->
                    VideoCallStatistics.reportWaitingPageExit("timeout",
                        waitingFragment.callConfig, ((SystemClock.elapsedRealtime() - waitingFragment.callStartTime) / 1_000))
            }
        }
    }
}
