/*
 * Compose node that draws the painter enlarged by its nine-patch padding, placing the padding
 * around the content. Measurement shrinks the child's constraints by the total padding, insets the
 * child by the left and top padding, and grows the node by the padding again. Drawing scales and
 * aligns the painter the way GlidePainterNode does, then widens it by the padding and shifts it up
 * and left by the left and top padding. The single askGiftComponent is passed to the base class in
 * both loading slots.
 */
package app.glide2

import android.graphics.Rect
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import kotlin.math.roundToInt
import glide2.GlideLoadingModel
import glide2.GlideModel

class PaddedPainterNode(
    alpha: Float,
    alignment: Alignment,
    colorFilter: ColorFilter?,
    contentScale: ContentScale,
    glideExtension: GlideExtension,
    model: GlideModel,
    askGiftComponent: GlideLoadingModel?
) : GlideImageNode(model, askGiftComponent, askGiftComponent, contentScale, glideExtension), LayoutModifierNode, DrawModifierNode {
    /**
     * If the extension has a resolveSize, this is an IdentityMapValueProvider built from it;
     * otherwise it is an UnspecifiedSizeProvider. It is chosen once at construction, so later
     * option updates do not replace it.
     */
    val sizeDelegate: SizeProvider =
        glideExtension.resolveSize?.let { IdentityMapValueProvider(it) } ?: UnspecifiedSizeProvider()
    var alignment: Alignment = alignment
    var alpha: Float = alpha
    var colorFilter: ColorFilter? = colorFilter

    override fun sizeProvider(): SizeProvider {
        return this.sizeDelegate
    }

    override fun invalidateContent() {
        // It always remeasures, because a new painter can bring different padding and so change
        // the node's size.
        invalidateMeasurement()
        invalidateDraw()
    }

    override fun update(model: GlideModel?, askGiftComponent: GlideLoadingModel?, askGiftComponent2: GlideLoadingModel?, glideExtension: GlideExtension?) {
        super.update(model, askGiftComponent, askGiftComponent2, glideExtension)
        invalidateMeasurement()
        invalidateDraw()
    }

    // Padding of the painter, unless padding is switched off globally
    fun getPadding(): Rect {
        // Any painter that is not a NinePatchPainter gets an empty Rect, so padding is zero on
        // every side.
        val content = if (options.ignoreNinePatchPadding) null else this.painter as? NinePatchPainter
        return content?.padding ?: Rect()
    }

    override fun ContentDrawScope.draw() {
        val intrinsicSize = painter.intrinsicSize
        val srcSize = Size(
            if (isWidthSpecified(intrinsicSize)) intrinsicSize.width else size.width,
            if (isHeightSpecified(intrinsicSize)) intrinsicSize.height else size.height
        )

        val scaledSize = if (size.width != 0f && size.height != 0f) {
            srcSize * contentScale.computeScaleFactor(srcSize, size)
        } else {
            size
        }

        val align = alignment.align(
            IntSize(scaledSize.width.roundToInt(), scaledSize.height.roundToInt()),
            IntSize(size.width.roundToInt(), size.height.roundToInt()),
            layoutDirection
        )

        // Padding is read again at draw time from the current painter, so it can differ from the
        // padding used in the last measure.
        val padding = getPadding()
        // Example: a left and right padding of 10 each with a scaled width of 100 draws the
        // painter 120 wide, starting 10 to the left of the aligned x.
        val pw = padding.left + padding.right
        val ph = padding.top + padding.bottom

        // The painter is drawn with its padding added to the scaled size
        val paddedSize = Size(scaledSize.width + pw, scaledSize.height + ph)
        // Offset start point by negative padding to draw outside bounds
        val adjustedX = align.x.toFloat() - padding.left
        val adjustedY = align.y.toFloat() - padding.top

        drawContext.transform.translate(adjustedX, adjustedY)
        try {
            val canvas = drawContext.canvas
            try {
                // save and restore undo any clip or matrix change the painter leaves on the canvas
                // before the translation is reversed.
                canvas.save()
                with(painter) { this@draw.draw(paddedSize, alpha, colorFilter) }
            } finally {
                canvas.restore()
            }
        } finally {
            drawContext.transform.translate(-adjustedX, -adjustedY)
        }
        drawContent()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // sizeDelegate sees the constraints before the padding is subtracted.
        val finalConstraints = adjustConstraints(constraints)
        this@PaddedPainterNode.sizeDelegate.setSize(finalConstraints)

        val rect = getPadding()
        val pw = rect.left + rect.right
        val ph = rect.top + rect.bottom

        // Example: a width range of 0..200 with 10+10 padding gives the child 0..180;
        // Constraints.offset keeps both bounds at zero or above.
        val innerConstraints = constraints.offset(-pw, -ph)

        val placeable = measurable.measure(innerConstraints)

        // The node adds the padding back around the child and is clamped to the original
        // constraints.
        val finalWidth = constraints.constrainWidth(placeable.width + pw)
        val finalHeight = constraints.constrainHeight(placeable.height + ph)

        val placer = PaddedPlacer(placeable, rect)

        return layout(finalWidth, finalHeight, emptyMap(), placer)
    }

    /**
     * Insets the child by the left and top padding so it sits inside the padding frame.
     */
    class PaddedPlacer(
        private val placeable: Placeable,
        private val padding: Rect
    ) : Function1<Placeable.PlacementScope, Unit> {
        override fun invoke(scope: Placeable.PlacementScope) {
            with(scope) { placeable.place(padding.left, padding.top) }
        }
    }
}
