/*
 * Composable helpers that emit an empty Spacer of fixed width or height; the Int and Float
 * overloads read their value as dp and forward to the Dp versions. densitySpacer sizes its height
 * from a pixel value that i4.n returns for the context's resources.
 */
package app.blur

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.i4

@Composable fun fixedSpacer(width: Dp): Unit = Spacer(Modifier.width(width))
@Composable fun fixedSpacer(width: Int): Unit = fixedSpacer(width.dp)

@Composable
fun densitySpacer() {
    val context = LocalContext.current
    val density = LocalDensity.current
    // remember has no keys, so the pixel value is converted to dp once and kept even if density or
    // resources change later.
    val i = remember { with(density) { i4.n(context.resources).toDp() } }
    Spacer(Modifier.height(i))
}

@Composable fun heightSpacer(height: Dp): Unit = Spacer(Modifier.height(height))
@Composable fun heightSpacer(height: Int): Unit = heightSpacer(height.dp)
@Composable fun heightSpacer(space: Float): Unit = heightSpacer(space.dp)
