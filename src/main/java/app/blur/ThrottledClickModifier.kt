/*
 * Returns a composed-modifier factory that produces a clickable with the default indication. Its
 * clicks pass through DebouncedAction, so those arriving within intervalMillis of the last
 * accepted click are ignored.
 */
package app.blur

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

fun ThrottledClickModifier(intervalMillis: Int, isEnabled: Boolean, onClick: () -> Unit): @Composable Modifier.() -> Modifier = {
    val lastClickTime = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    val debouncedOnClick = remember(lastClickTime, intervalMillis, onClick) {
        // lastClickTime survives recomposition, so only this wrapper is rebuilt when the interval
        // or onClick changes.
        DebouncedAction(
            item = lastClickTime,
            id = intervalMillis,
            value = onClick,
        )
    }

    clickable(
        enabled = isEnabled,
        onClick = debouncedOnClick,
    )
}
