/*
 * Provides click modifiers that drop clicks arriving too soon after the last accepted one.
 * throttledClick has no ripple, and throttledClickable keeps the default indication. Both default
 * to a 200 ms interval.
 */
package app.blur

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.throttledClickDefault(onClick: () -> Unit): Modifier {
    return throttledClick(intervalMillis = 200, action = onClick)
}

fun Modifier.throttledClick(intervalMillis: Int, action: () -> Unit): Modifier {
    return composed {
        // The timestamp starts at first composition, so clicks within the interval right after the
        // element appears are dropped.
        val lastClickTime = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
        val interactionSource = remember { MutableInteractionSource() } // Remember a single source of interactions
        // A new action lambda rebuilds the runner but keeps the remembered timestamp, so
        // throttling carries across recompositions.
        val onClick = remember(lastClickTime, intervalMillis, action) {
            DebouncedActionRunner(lastClickTime, intervalMillis, action)
        }
        clickable(
            interactionSource,
            indication = null, // No visual ripple effect
            onClick = onClick
        )
    }
}

// Throttled click that keeps the default click indication
fun Modifier.throttledClickable(action: () -> Unit): Modifier {
    return composed(factory = ThrottledClickModifier(200, true, action))
}
