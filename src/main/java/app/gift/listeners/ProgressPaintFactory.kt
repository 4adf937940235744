/*
 * Builds a new anti-aliased fill-and-stroke Paint on each call, reading the bar's progressColor at
 * call time rather than at construction.
 */
package app.gift.listeners

import android.graphics.Paint
import com.dalrarel.live.gift.common.view.HorizontalProgressBar

class ProgressPaintFactory(private val bar: HorizontalProgressBar) : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply {
            isAntiAlias = true
            color = bar.progressColor
            style = Paint.Style.FILL_AND_STROKE
        }
    }
}
