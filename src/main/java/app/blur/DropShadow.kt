/*
 * Paints an enlarged, optionally blurred copy of a shape behind a node's content, without changing
 * layout or hit testing. The outline is built at the grown size, and the canvas is shifted so it
 * stays centred on the node.
 */
package app.blur

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

/** A shadow of [color] in [shape] drawn behind the content, grown by [spread] on each side and blurred by [blurRadius]. */
fun Modifier.dropShadow(shape: Shape, color: Color, blurRadius: Dp, spread: Dp): Modifier = drawBehind {
    val spreadPx = spread.toPx()
    val outline = shape.createOutline(Size(size.width + 2 * spreadPx, size.height + 2 * spreadPx), layoutDirection, this)
    val paint = Paint().also { it.color = color }
    if (blurRadius.value > 0f) paint.asFrameworkPaint().maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
    drawIntoCanvas { canvas ->
        canvas.save()
        // With a spread of 4 px on a 100 px wide node, the outline is 108 px wide, and this shift
        // places it from -4 to 104 px.
        canvas.translate(-spreadPx, -spreadPx)
        canvas.drawOutline(outline, paint)
        canvas.restore()
    }
}
