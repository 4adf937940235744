/*
 * Makes a node clickable with no press feedback drawn.
 */
package app.blur

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click with no ripple (no indication).
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed with remember keeps one interaction source per node across recompositions.
    clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
