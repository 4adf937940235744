/*
 * Modifier node that blurs its content: draw records the content into a GraphicsLayer and, once a
 * blurred copy exists, draws that bitmap in its place. The layer is created on attach and reset,
 * and setLayer releases the old one on detach or replacement. The cached image is cleared at each
 * of those points so that it is rebuilt. Blurring runs on the IO dispatcher, and only a finished
 * result triggers a main-thread redraw.
 */
package app.blur

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.toIntSize
import app.logging.AppLogger
import com.google.android.renderscript.Toolkit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlurNode(var radius: Int = 10) :
        Modifier.Node(),
        DrawModifierNode,
        LayoutModifierNode {
    /**
     * The node owns this layer; it comes from the graphics context and must go back to it, which
     * setLayer handles.
     */
    private var layer: GraphicsLayer? = null
    /**
     * Null means there is no blurred snapshot yet, and draw then starts a background job to make
     * one.
     */
    private var blurredImage: ImageBitmap? = null

    private fun setLayer(newLayer: GraphicsLayer?) {
        val l = this.layer
        if (l != null) requireGraphicsContext().releaseGraphicsLayer(l)
        this.layer = newLayer
    }

    override fun onAttach() {
        setLayer(requireGraphicsContext().createGraphicsLayer())
        blurredImage = null
    }

    override fun onDetach() {
        setLayer(null)
        blurredImage = null
    }

    /**
     * The image is cleared before the new layer is set, so the next draw rebuilds the blur from
     * fresh content.
     */
    override fun onReset() {
        blurredImage = null
        setLayer(requireGraphicsContext().createGraphicsLayer())
        invalidateDraw()
    }

    override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints
    ): MeasureResult {
        // Dropping the minimum constraints lets the child pick a smaller size; this node takes
        // exactly the child's size and places it at the origin.
        val p = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        return layout(p.width, p.height) { p.place(0, 0) }
    }

    override fun ContentDrawScope.draw() {
        // The content is only recorded into the layer; the blurred snapshot is drawn once it exists
        layer?.let { it.record(size.toIntSize()) { this@draw.drawContent() } }
        blurredImage.let {
            if (it == null)
                    coroutineScope.launch(Dispatchers.IO) {
                        try {
                            // A null at any step leaves i null, so the job ends without storing or
                            // redrawing; the copy gives a mutable ARGB_8888 bitmap.
                            var i = layer?.toImageBitmap()?.asAndroidBitmap()?.copy(Bitmap.Config.ARGB_8888, true)
                            if (i != null) {
                                // 1.coerceAtLeast(1) is 1, so the blur runs once with the current
                                // radius.
                                repeat(1.coerceAtLeast(1)) { i = i?.let { bitmap -> Toolkit.blur(bitmap, radius) } }
                                if (i != null) {
                                    blurredImage = i?.asImageBitmap()
                                    // The redraw is requested on the main thread so the next draw
                                    // pass uses the stored image.
                                    withContext(Dispatchers.Main) { invalidateDraw() }
                                }
                            }
                        } catch (th: Throwable) {
                            // On any error the image stays null and the failure is logged under
                            // "Blur".
                            AppLogger.instance.logThrowable("Blur", th)
                        }
                    }
            else drawImage(it)
        }
    }
}
