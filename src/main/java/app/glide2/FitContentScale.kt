/*
 * A single ContentScale whose factor uses the tighter of the two axis ratios, so nothing is
 * cropped.
 */
package app.glide2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import kotlin.math.min

object FitContentScale : ContentScale {
    // Uniform scale that fits the source inside the destination.
    override fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor {
        // Source 200x100 into 100x100: min(0.5, 1.0) = 0.5 on both axes.
        val scale = min(dstSize.width / srcSize.width, dstSize.height / srcSize.height)
        return ScaleFactor(scale, scale)
    }
}
