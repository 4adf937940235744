/*
 * Runs value only if at least id milliseconds have passed since the last accepted run, whose time
 * is stored in item.
 */
package app.blur

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState

class DebouncedAction(
    private val item: MutableLongState,
    private val id: Int,
    private val value: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        val now = SystemClock.elapsedRealtime()
        // With id 200 and the last run at 1000, a call at 1150 is dropped and a call at 1200 runs.
        if (now - item.longValue >= id) {
            item.longValue = now
            value()
        }
    }
}
