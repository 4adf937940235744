/*
 * Applies a horizontal scale of 1 or -1, read from the current layout direction during
 * composition.
 */
package app.blur

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

class RtlScaleModifier(
    private val shouldMirror: Boolean
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val layoutDirection = LocalLayoutDirection.current
        val isRtl = layoutDirection == LayoutDirection.Rtl
        // The two signs multiply: mirroring alone or RTL alone gives -1, and both together cancel
        // back to 1.
        val scaleX = (if (shouldMirror) -1f else 1f) * (if (isRtl) -1f else 1f)
        return modifier.scale(scaleX, 1f)
    }
}
