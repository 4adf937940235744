/*
 * Draws a circular progress ring as a function object that can be handed to a Compose draw block.
 * Each call paints a half-transparent white disc filling the DrawScope, then a pink arc whose
 * sweep grows with the animatable's current value relative to segmentCount. The value is read on
 * every draw, so a draw phase that calls this redraws as the animation runs.
 */
package app.room.ui

import analytics.DimensionUtils
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class CircularProgressDrawLambda(
    private val progressAnimatable: Animatable<Float, AnimationVector1D>,
    private val segmentCount: Int
) : (DrawScope) -> Unit {
    private val color = Color(0xFFEF467A)

    override fun invoke(drawScope: DrawScope) {
        // 背景圆
        drawScope.drawCircle(
            color = Color.White.copy(alpha = 0.5f),
        )

        // 进度圆环 (顺时针从顶部开始)
        val progressAngle = 360f * progressAnimatable.value / segmentCount.toFloat()
        // Sweep is 360 × value / segmentCount: with segmentCount 4 and value 1 it covers 90°,
        // starting at -90° (twelve o'clock) and running clockwise. The arc's box sits 2 dp in from
        // the top-left and is 58.5 dp square via DimensionUtils, so it does not scale with the
        // DrawScope size.
        drawScope.drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = progressAngle,
            useCenter = false,
            topLeft = Offset(
                x = DimensionUtils.dpToPx(2).toFloat(),
                y = DimensionUtils.dpToPx(2).toFloat()
            ),
            size = Size(
                width = DimensionUtils.dpToPx(58.5).toFloat(),
                height = DimensionUtils.dpToPx(58.5).toFloat()
            ),
            style = Stroke(
                width = with(drawScope) { 3.dp.toPx() },
                cap = StrokeCap.Round,
            ),
        )
    }
}
