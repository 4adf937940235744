/*
 * Builds a new anti-aliased Paint on each invocation from the marquee view's current text color,
 * size and bold flag, so later changes to the view reach new paints.
 */
package app.marquee

import android.graphics.Paint
import android.graphics.Typeface
import com.dalrarel.basic.ui.views.MarqueeTextView

class MarqueePaintFactory(
    private val textView: MarqueeTextView,
) : () -> Paint {
    override fun invoke(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = textView.textColor
        paint.textSize = textView.textSize.toFloat()
        paint.typeface = if (textView.bold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        return paint
    }
}
