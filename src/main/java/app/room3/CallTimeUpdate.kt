package app.room3

import com.live.darling.data.model.game.GameWaitCountDown
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * CasualGameViewModel's count-down job (restarted on each newer GameWaitCountDown): the seconds
 * left go into countDownTs once a second down to 0, then -1 (no count-down).
 */
class CallTimeUpdate(private val viewModel: CasualGameViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var left = (viewModel.countDownState.value as GameWaitCountDown).countDown
        while (left >= 0) {
            viewModel.countDownTs.value = left
            delay(1000)
            left--
        }
        viewModel.countDownTs.value = -1L
    }
}
