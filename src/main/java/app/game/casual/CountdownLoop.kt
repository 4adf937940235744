/*
 * Ties a per-second countdown to the screen's autoDismissed flag, which both stops the loop and
 * triggers dismissal.
 */
package app.game.casual

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Counts [countdown] down once a second and dismisses [screen] once it reaches zero. */
internal suspend fun CoroutineScope.countdownLoop(
    countdown: MutableIntState,
    screen: SettlementDialogFragment,
) {
    while (isActive && countdown.intValue > 0 && !screen.autoDismissed) {
        delay(1000L)
        val remaining = countdown.intValue - 1
        // The last tick sets the flag instead of writing 0: from 3 the value shows 2, then 1, then
        // the screen dismisses.
        if (remaining == 0) {
            screen.autoDismissed = true
        } else {
            countdown.intValue = remaining
        }
    }
    if (screen.autoDismissed) {
        screen.dismiss()
    }
}
