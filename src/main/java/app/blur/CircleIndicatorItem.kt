/*
 * Draws one indicator dot. Its size and colour animate toward the selected or unselected values
 * from CircleIndicator whenever the current index moves onto or off this dot.
 */
package app.blur

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
internal fun CircleIndicatorItem(
    index: Int,
    vm: Int,
    value: CircleIndicator,
) {
    // vm is the current page index, so exactly one dot matches it when it lies within 0 until
    // pageCount.
    val isSelected = index == vm
    val size =
        animateDpAsState(
            targetValue = if (isSelected) value.selectIndicatorSize else value.indicatorSize,
            label = "CircleIndicatorSize",
        )
    val color =
        animateColorAsState(
            targetValue = if (isSelected) value.selectIndicatorColor else value.indicatorColor,
            label = "CircleIndicatorColor",
        )
    // The size is applied before the clip, so the animated size is the circle's diameter.
    Box(
        modifier =
            Modifier
                .size(size.value)
                .clip(CircleShape)
                .background(color.value),
    )
}
