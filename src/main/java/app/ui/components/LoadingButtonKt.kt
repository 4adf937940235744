/*
 * Two pill-shaped buttons that show a centered loading animation in place of their row content
 * while loading is true. Each one sizes itself from height and width in dp and builds one modifier
 * chain for shape, look and clicks. It then picks either the animation or the caller's content.
 * LoadingButton fills its shape with one of two color resources, depending on enabled, while
 * LoadingBorderButton draws only an outline in one color. In both, the click handler stays
 * attached during loading but does not call onClick.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.state.loadingAnimation
import com.live.darling.R

@Composable
fun LoadingButton(
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    height: Float = 52f,
    width: Float = Float.POSITIVE_INFINITY,
    content: @Composable (RowScope.() -> Unit)
) {
    // The corner radius is half the height, so the ends are fully round: a height of 52 gives 26
    // dp corners.
    val shape = RoundedCornerShape(height.dp / 2)

    // Clip comes before background, so the fill follows the rounded shape. The default infinite
    // width is limited by the parent's constraints, so the button spans the widest width allowed.
    val modifier = Modifier
        .width(width.dp)
        .height(height.dp)
        .clip(shape)
        .background(
            color = if (enabled) {
                // This is the enabled fill. A disabled button uses dcyan and, through clickable,
                // takes no clicks at all.
                colorResource(id = R.color.lcyan)
            } else {
                colorResource(id = R.color.dcyan)
            }
        )
        .clickable(
            enabled = enabled,
        ) {
            // Clicks are ignored while the loading indicator is shown
            if (!loading) {
                onClick?.invoke()
            }
        }

    Box(
        modifier = modifier
    ) {
        if (loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The animation scales with the button: the default height of 52 gives 36.4 dp.
                loadingAnimation(size = height.dp * 0.7f)
            }
        } else {

            // The content runs in RowScope, so callers can place icons and labels with row weights
            // and alignment.
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {
                content()
            }
        }
    }
}

@Composable
fun LoadingBorderButton(
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    height: Float = 52f,
    width: Float = Float.POSITIVE_INFINITY,
    content: @Composable (RowScope.() -> Unit)
) {
    val shape = RoundedCornerShape(height.dp / 2)

    // There is no clip or fill here. The 1 dp outline uses the same shape, and its color stays
    // lcyan whether the button is enabled or not.
    val modifier = Modifier
        .width(width.dp)
        .height(height.dp)
        .border(
            width = 1.dp,
            color = colorResource(id = R.color.lcyan),
            shape = shape
        )
        .clickable(
            enabled = enabled,
        ) {
            // Clicks are ignored while the loading indicator is shown
            if (!loading) {
                onClick?.invoke()
            }
        }

    Box(
        modifier = modifier
    ) {
        if (loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                loadingAnimation(size = height.dp * 0.7f)
            }
        } else {

            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {
                content()
            }
        }
    }
}
