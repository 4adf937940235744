/*
 * Builds a function object that keeps clip, ambient and spot colors, corner radius, elevation and
 * shape, and on each call bundles them into a BusyRecommendRequest passed to the argument's a
 * method, returning that result.
 */
package app.blur

import androidx.compose.ui.graphics.Shape

internal class GraphicsLayerLambda(
        val clip: Boolean,
        val ambientColor: Long,
        val cornerRadius: Float,
        val elevation: Float,
        val shape: Shape,
        val spotColor: Long,
) : (m1.g_2) -> Any {
    override fun invoke(m: m1.g_2) =
            m.a(
                    BusyRecommendRequest(
                            clip,
                            ambientColor,
                            cornerRadius,
                            elevation,
                            shape,
                            spotColor
                    )
            )
}
