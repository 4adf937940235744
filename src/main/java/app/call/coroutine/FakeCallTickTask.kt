/*
 * Every ten seconds, if fake call state exists, it requests a tick for the current fake video. It
 * then restarts the countdown from the returned remaining time and emits the adjusted end time
 * unless a recharge prompt is shown. Each run relaunches itself into fakeCallJob, and the
 * countdown cancels that job when it reaches zero.
 */
package app.call.coroutine

import android.os.SystemClock
import com.dalrarel.live.call.viewmodel.FakeVideoCallViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.FakeCallTickResp
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 刷新Fake通话状态任务
 */
class FakeCallTickTask(
    private val viewModel: FakeVideoCallViewModel
) {

    suspend fun run() {
        val currentCallInfo = viewModel.fakeState

        if (currentCallInfo != null) {
            // This is a millisecond timestamp taken before the request, so the round trip can be
            // subtracted from server values. For example, a 2300 ms wait gives coolSecond 2, so a
            // remaining time of 30 becomes 28.
            val currentSystemSeconds = SystemClock.elapsedRealtime()
            val sid = viewModel.engineState?.sid ?: ""
            val result = viewModel.config.requestFakeCallTick(
                sid, currentCallInfo.start_time, currentCallInfo.videoId
            )
            if (result is SuccessResponseResult<FakeCallTickResp>) {
                val fakeResp = result.value
                val coolSecond = (SystemClock.elapsedRealtime() - currentSystemSeconds) / 1000
                val remainSecond = fakeResp.videoRemainTime - coolSecond
                val showRecharge = fakeResp.isShowRecharge
                // Cancels the previous countdown, so only one countdown decrements at a time.
                viewModel.timerJob?.cancel()
                val remainingSeconds = Ref.LongRef()
                remainingSeconds.element = remainSecond
                viewModel.timerJob = viewModel.launchWithContext(EmptyCoroutineContext) {
                    FakeCallCountdownTask(remainingSeconds, viewModel, showRecharge).run()
                }
                if (!fakeResp.isShowRecharge) {
                    viewModel.emitState(
                        CallVisibilityState.CallIdChanged(
                            fakeResp.videoEndTime - coolSecond
                        )
                    )
                }
            }
        }
        delay(1000 * 10)
        viewModel.fakeCallJob = viewModel.launchWithContext(EmptyCoroutineContext) {
            run()
        }
    }
}
