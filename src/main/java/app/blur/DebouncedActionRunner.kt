/*
 * Runs action only when intervalMillis have passed since the last accepted call, sharing that
 * timestamp through lastClickTime.
 */
package app.blur

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState

class DebouncedActionRunner(
    private val lastClickTime: MutableLongState,
    private val intervalMillis: Int,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so changes to the wall clock cannot block clicks or let
        // them through early.
        if (currentTime - lastClickTime.longValue >= intervalMillis) {
            lastClickTime.longValue = currentTime
            action()
        }
    }
}
