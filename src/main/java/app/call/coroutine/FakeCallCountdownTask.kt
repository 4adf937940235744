/*
 * Counts a shared remaining-seconds reference down once per second, then cancels fake call
 * polling, ends the fake call and emits the recharge flag.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.FakeCallEndReason
import com.dalrarel.live.call.viewmodel.FakeVideoCallViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.call.CallLifeController

/**
 * 倒计时任务
 */
class FakeCallCountdownTask(
    private val remainingSeconds: Ref.LongRef,
    private val viewModel: FakeVideoCallViewModel,
    private val showRecharge: Boolean
) {
    suspend fun run() {
        // A start value of zero or less ends the call at once without waiting.
        while (remainingSeconds.element > 0) {
            delay(1000)
            remainingSeconds.element -= 1
        }
        viewModel.fakeCallJob?.cancel()
        val end = if (showRecharge) FakeCallEndReason.COIN_NOT_ENOUGH else FakeCallEndReason.VIDEO_END
        CallLifeController.endFakeCall(end)
        viewModel.emitState(CallVisibilityState.CallFlagChanged(showRecharge))
    }
}
