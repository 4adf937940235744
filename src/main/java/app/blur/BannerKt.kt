/*
 * Overrides density for design-width layouts and builds modifiers through composed, so composition
 * locals such as layout direction are read where each modifier is applied.
 */
package app.blur

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.SnapshotStateContent

/** Scales the density so that [designWidthDp] spans the full screen width. */
@Composable
fun Banner(
    designWidthDp: Float = 375f,
    content: @Composable () -> Unit
) {
    val density2 = LocalDensity.current
    val context = LocalContext.current

    val screenWidthPx = context.resources.displayMetrics.widthPixels.toFloat()

    val designWidthPx = with(density2) { designWidthDp.dp.toPx() }

    val k = screenWidthPx / designWidthPx

    // This equals screenWidthPx / designWidthDp. For example, a 1080 px screen at density 2.75
    // gives 1080 / 1031.25 for k and 2.88 for density, so 375 dp spans 1080 px.
    val finalDensity = density2.density * k

    // Font scale is passed through unchanged.
    val fontScale = density2.fontScale

    CompositionLocalProvider(LocalDensity provides Density(finalDensity, fontScale)) {
        content()
    }
}

fun Modifier.withValue(
    key: () -> Any?,
    onReset: () -> Unit
): Modifier = SnapshotStateContent(arrayOf<Any?>(key()), onReset).let { content -> composed { content(this) } }

fun Modifier.mirrorForRtl(): Modifier = composed {
    RtlScaleModifier(
        shouldMirror = false
    ).invoke(this)
}
