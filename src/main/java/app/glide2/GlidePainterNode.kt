/*
 * Compose layout and draw node that sizes and paints the loaded painter. Measurement runs the
 * incoming constraints through modifyConstraints, which raises the minimum size to the painter's
 * scaled intrinsic size. It hands the adjusted result to sizeDelegate, records whether the size is
 * fixed, and measures the child with the raised constraints. Drawing recomputes the scaled size
 * with contentScale, aligns it inside the node and paints it, then draws the child content on top.
 * invalidateContent reads isFixedSize, so it relies on measure having run at least once to skip
 * needless remeasurement.
 */
package app.glide2

import android.os.Trace
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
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
import kotlin.math.max
import kotlin.math.roundToInt
import glide2.GlideLoadingModel
import glide2.GlideModel

class GlidePainterNode(
    alpha: Float,
    alignment: Alignment,
    colorFilter: ColorFilter?,
    contentScale: ContentScale,
    glideExtension: GlideExtension,
    model: GlideModel,
    askGiftComponent: GlideLoadingModel?,
    askGiftComponent2: GlideLoadingModel?
) : GlideImageNode(model, askGiftComponent, askGiftComponent2, contentScale, glideExtension), LayoutModifierNode, DrawModifierNode {
    // Set when the last measurement had a fixed width and height
    var isFixedSize: Boolean = false
    var alignment: Alignment = alignment
    var alpha = alpha
    var colorFilter = colorFilter
    /**
     * Always an UnspecifiedSizeProvider here, created once; it receives the adjusted constraints
     * on every measure pass.
     */
    val sizeDelegate: SizeProvider = UnspecifiedSizeProvider()

    override fun sizeProvider(): SizeProvider {
        return sizeDelegate
    }

    override fun invalidateContent() {
        // With fixed constraints modifyConstraints returns them unchanged, so a new painter cannot
        // change the layout and only a redraw is needed.
        if (!this.isFixedSize) {
            invalidateMeasurement()
        }
        invalidateDraw()
    }

    override fun update(model: GlideModel?, askGiftComponent: GlideLoadingModel?, askGiftComponent2: GlideLoadingModel?, glideExtension: GlideExtension?) {
        super.update(model, askGiftComponent, askGiftComponent2, glideExtension)
        // A new model or new options may change the intrinsic size, so this remeasures even when
        // the last layout was fixed.
        invalidateMeasurement()
        invalidateDraw()
    }

    /**
     * Fits the painter into dstSize using contentScale; an unspecified intrinsic side takes the
     * destination's side. Example: intrinsic 200x100, dst 100x100, Fit gives factor min(0.5, 1) =
     * 0.5, so the result is 100x50. A zero destination side gives Size.Zero.
     */
    fun scaleSize(dstSize: Size): Size {
        if (!hasIntrinsicSize()) {
            return dstSize
        }
        val intrinsicSize = painter.intrinsicSize
        val srcSize = Size(
            if (isWidthSpecified(intrinsicSize)) intrinsicSize.width else dstSize.width,
            if (isHeightSpecified(intrinsicSize)) intrinsicSize.height else dstSize.height
        )
        return if (dstSize.width != 0f && dstSize.height != 0f) {
            srcSize * contentScale.computeScaleFactor(srcSize, dstSize)
        } else {
            Size.Zero
        }
    }

    /**
     * False when the painter reports Size.Unspecified; then scaling is skipped and the constraints
     * drive the size.
     */
    fun hasIntrinsicSize(): Boolean {
        return painter.intrinsicSize.isSpecified
    }

    /**
     * Raises minWidth and minHeight to the scaled intrinsic size, clamped to the constraints, and
     * leaves the maxima alone. Example: 0..300 by 0..300 with intrinsic 600x400 and Fit: the dst
     * is clamped to 300x300, the factor is min(0.5, 0.75) = 0.5, the scaled size is 300x200, so
     * the minimum becomes 300x200.
     */
    fun modifyConstraints(constraints: Constraints): Constraints {
        Trace.beginSection("GlidePainterNode.modifyConstraints")
        try {
            // Fixed constraints leave no size to choose, so they pass through untouched.
            if (constraints.hasFixedWidth && constraints.hasFixedHeight) {
                return constraints
            }
            val hasBoundedSize = constraints.hasBoundedWidth && constraints.hasBoundedHeight
            // Without an intrinsic size, bounded constraints are kept as they are
            if (!hasIntrinsicSize() && hasBoundedSize) {
                return constraints
            }
            // This is also reached with no intrinsic size when a side is unbounded. Both sides
            // then fall back to the minimums and scaleSize returns them as they are, so the
            // constraints come back unchanged.
            val intrinsicSize = painter.intrinsicSize
            val width = if (isWidthSpecified(intrinsicSize)) intrinsicSize.width.roundToInt() else constraints.minWidth
            val height = if (isHeightSpecified(intrinsicSize)) intrinsicSize.height.roundToInt() else constraints.minHeight
            // Clamping before scaling keeps the destination within the max bounds.
            val scaledSize = scaleSize(
                Size(constraints.constrainWidth(width).toFloat(), constraints.constrainHeight(height).toFloat())
            )
            // The scaled size is rounded and then clamped again so the new minimums never exceed
            // the maxima.
            return constraints.copy(
                minWidth = constraints.constrainWidth(scaledSize.width.roundToInt()),
                minHeight = constraints.constrainHeight(scaledSize.height.roundToInt())
            )
        } finally {
            // Ending the section in finally keeps the trace balanced across both early returns.
            Trace.endSection()
        }
    }

    /**
     * Asks what minimum height modifyConstraints would impose at this width with the height
     * unbounded. It returns the larger of that and the child's own intrinsic height.
     */
    fun intrinsicHeight(width: Int, measuredHeight: Int): Int {
        var height = measuredHeight
        if (hasIntrinsicSize()) {
            height = max(modifyConstraints(Constraints(maxWidth = width)).minHeight, height)
        }
        return height
    }

    /**
     * Mirror of intrinsicHeight: it uses an unbounded width at the given height and takes the
     * larger of the two widths.
     */
    fun intrinsicWidth(height: Int, measuredWidth: Int): Int {
        var width = measuredWidth
        if (hasIntrinsicSize()) {
            width = max(modifyConstraints(Constraints(maxHeight = height)).minWidth, width)
        }
        return width
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return intrinsicHeight(width, measurable.minIntrinsicHeight(width))
    }

    /**
     * Unlike scaleSize, a node with a zero side draws the painter at the node's own size rather
     * than at Size.Zero.
     */
    override fun ContentDrawScope.draw() {
        Trace.beginSection("GlidePainterNode.draw")
        try {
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
            // The offset places the scaled painter inside the node. Example: 300x200 centered in
            // 300x300 gives an offset of (0, 50).
            val align = alignment.align(
                IntSize(scaledSize.width.roundToInt(), scaledSize.height.roundToInt()),
                IntSize(size.width.roundToInt(), size.height.roundToInt()),
                layoutDirection
            )
            val dx = align.x.toFloat()
            val dy = align.y.toFloat()
            drawContext.transform.translate(dx, dy)
            try {
                with(painter) { this@draw.draw(scaledSize, alpha, colorFilter) }
            } finally {
                // Undoing the translation in finally means drawContent and later draw modifiers
                // are not shifted, even if the painter throws.
                drawContext.transform.translate(-dx, -dy)
            }
            // Child content is drawn after the image, so it appears on top.
            drawContent()
        } finally {
            Trace.endSection()
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return intrinsicHeight(width, measurable.maxIntrinsicHeight(width))
    }

    // Invalidation is done explicitly in invalidateContent()
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return intrinsicWidth(height, measurable.minIntrinsicWidth(height))
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return intrinsicWidth(height, measurable.maxIntrinsicWidth(height))
    }

    /**
     * The child is measured with the raised constraints, so it is at least the image's scaled
     * size, and the child's size becomes this node's size.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        Trace.beginSection("GlidePainterNode.measure")
        try {
            val modifiedConstraints = modifyConstraints(constraints)
            val adjusted = adjustConstraints(modifiedConstraints)
            // sizeDelegate gets the constraints after both modifyConstraints and
            // adjustConstraints, not the raw incoming ones.
            sizeDelegate.setSize(adjusted)
            // This is based on the modified constraints; invalidateContent reads it to decide
            // whether to remeasure.
            isFixedSize = modifiedConstraints.hasFixedWidth && modifiedConstraints.hasFixedHeight
            val placeable = measurable.measure(modifiedConstraints)
            return layout(
                placeable.width,
                placeable.height,
                emptyMap(),
                GlidePlacer(placeable)
            )
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Places the measured child at the node's top-left corner with no offset.
     */
    class GlidePlacer(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
        override fun invoke(scope: Placeable.PlacementScope) {
            with(scope) { placeable.place(0, 0) }
        }
    }
}
