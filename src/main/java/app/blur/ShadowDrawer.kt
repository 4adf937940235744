/*
 * Draws a shape-outlined shadow around the content on the underlying Android canvas. With
 * blurEnabled false, the shadow goes under the content as an outer shadow. With it true, the
 * content is drawn first and the shadow is clipped inside the shape through an alpha-inverting
 * layer. Outline size, clip, translation and layer are all derived from offset, size and the draw
 * scope's size, direction and density.
 */
package app.blur

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

class ShadowDrawer(
    private val blurEnabled: Boolean,
    private val shadowColor: Color,
    private val blurRadius: Dp,
    private val offset: Dp,
    private val shape: Shape,
    private val size: DpOffset
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        // blurEnabled chooses the inner variant, which needs the content already drawn beneath the
        // clipped layer.
        val offsetPx = blurEnabled
        if (offsetPx) {
            drawScope.drawContent()
        }
        val canvas = drawScope.drawContext.canvas
        val color = shadowColor.toArgb()
        val blurRadiusPx = blurRadius
        // A radius of zero, NaN or infinity leaves the paint without a mask filter, so the outline
        // is drawn hard-edged.
        val shouldBlur =
            blurRadiusPx.value.isInfinite() || blurRadiusPx.value.isNaN() || blurRadiusPx.value == 0f
        val blur = !shouldBlur
        val shadowPaint = androidx.compose.ui.graphics.Paint()
        val paint = shadowPaint.asFrameworkPaint()
        if (blur) {
            val radiusValue = drawScope.run { blurRadiusPx.toPx() }
            paint.maskFilter = BlurMaskFilter(
                radiusValue,
                BlurMaskFilter.Blur.NORMAL
            )
        }
        paint.color = color
        val toPx = drawScope.run { offset.toPx() }
        // The inner variant negates the offset, so the outline shrinks instead of growing.
        val value = if (offsetPx) -toPx else toPx
        val offsetPx2 = value != 0f
        val size = drawScope.size
        val layoutDirection = drawScope.layoutDirection
        val density = drawScope.density
        val fontScale = drawScope.fontScale
        val shapeDensity = Density(density, fontScale)
        // Each axis changes by 2 × value. For example, 100×50 px with value 4 gives 108×58, and
        // with value −4 gives 92×42.
        val shadowSize = if (offsetPx2) {
            Size(size.width + 2 * value, size.height + 2 * value)
        } else {
            size
        }
        val outline = shape.createOutline(shadowSize, layoutDirection, shapeDensity)
        val frameworkPaint: Canvas = canvas.nativeCanvas
        val saveCount = frameworkPaint.save()
        if (offsetPx) {
            // When the outline was resized, the clip uses the shape at the content's own size;
            // otherwise the outline is reused.
            val clipOutline = if (offsetPx2) {
                shape.createOutline(size, layoutDirection, shapeDensity)
            } else {
                outline
            }
            when (clipOutline) {
                is Outline.Generic -> canvas.clipPath(clipOutline.path, ClipOp.Intersect)
                is Outline.Rectangle -> canvas.clipRect(clipOutline.rect, ClipOp.Intersect)
                is Outline.Rounded -> {
                    val path = Path()
                    path.addRoundRect(clipOutline.roundRect)
                    canvas.clipPath(path, ClipOp.Intersect)
                }
            }
            val bounds = clipOutline.bounds
            // Inverts the layer alpha so the shadow is visible only where the shape is not drawn.
            val layerPaint = Paint()
            // alpha' = shadowAlpha × 255 − alpha. At shadow alpha 0.5, a pixel of alpha 127.5
            // becomes 0 and an empty pixel becomes 127.5.
            layerPaint.colorFilter = ColorMatrixColorFilter(
                ColorMatrix(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 0f,
                        0f, 1f, 0f, 0f, 0f,
                        0f, 0f, 1f, 0f, 0f,
                        0f, 0f, 0f, -1f, shadowColor.alpha * 255f
                    )
                )
            )
            frameworkPaint.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, layerPaint)
        }
        // Subtracting value recenters the resized outline, which starts at the origin: value 4
        // shifts it back 4 px, and value −4 shifts it forward 4 px.
        canvas.translate(
            drawScope.run { this@ShadowDrawer.size.x.toPx() } - value,
            drawScope.run { this@ShadowDrawer.size.y.toPx() } - value
        )
        canvas.drawOutline(outline, shadowPaint)
        // A single restore undoes the clip, layer and translation together and composites the
        // layer through its filter, so later content drawing is unaffected.
        frameworkPaint.restoreToCount(saveCount)

        // The inner variant already drew the content, so it is not drawn twice.
        if (offsetPx) {
            return
        }
        drawScope.drawContent()
    }
}
