/*
 * Builds the parts of a tab row in Compose: an indicator bar or fill, a title whose size, color
 * and weight animate between an unselected and a selected style, and a tab item that places a
 * badge at the title's top-right corner. Styles come from defaults(), which asks StyleProvider and
 * uses fixed values when that call throws or gives null. TabItem puts a TabTitle and the badge in
 * one ConstraintLayout, so the badge's position follows the title's measured box. Each composable
 * takes a selected flag or colors from the caller and animates or draws from them on its own.
 */
package app.tabs2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import app.helpers.TextUnits

import app.blur.StyleProvider

object TabRows {
    /**
     * Every omitted default argument calls this again, so the provider is asked anew each time;
     * runCatching turns any exception from it into the fallback below.
     */
    fun defaults(): TabStyles {
        return runCatching {
            StyleProvider.instance.tabStyles()
        }.getOrNull() ?: run {
            val unselectedStyle = TextStyle(
                color = Color(0xFF808080),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
            val selectedStyle = TextStyle(
                color = Color(0xFF181818),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Fallback: a 16sp SemiBold selected style over a 14sp Normal unselected one, with a
            // single indicator color, so indicators draw a solid fill.
            TabStyles({ selectedStyle }, { unselectedStyle }, listOf(Color(0xFF29FF7B)))
        }
    }

    @Composable
    fun IndicatorBackground(
        colors: List<Color> = defaults().indicatorColors,
        shape: Shape = RoundedCornerShape(defaults().indicatorCornerRadius),
    ) {
        // Fills the parent, so the caller's container sets its size; colors must hold at least one
        // entry, because the single-color branch reads first().
        Spacer(
            Modifier.fillMaxSize().then(
                if (colors.size > 1) {
                    // Two or more colors give a linear gradient across the bounds, while one color
                    // gives a plain fill in the same shape.
                    Modifier.background(Brush.linearGradient(colors), shape)
                } else {
                    Modifier.background(colors.first(), shape)
                }
            )
        )
    }

    @Composable
    fun Indicator(
        width: Dp = Dp.Unspecified,
        height: Dp = 3.dp,
        colors: List<Color> = defaults().indicatorColors,
    ) {
        // A corner radius equal to the height rounds both ends fully, so a 3dp bar gets round caps
        // at any width.
        val modifier = Modifier.height(height).clip(RoundedCornerShape(height))
        // Without a given width the indicator fills the available width
        val sizedModifier = if (width.isSpecified) modifier.width(width) else modifier.fillMaxWidth()
        Spacer(
            if (colors.size > 1) {
                sizedModifier.background(Brush.linearGradient(colors))
            } else {
                sizedModifier.background(colors.first())
            }
        )
    }

    @Composable
    fun TabTitle(
        selected: Boolean,
        title: String,
        modifier: Modifier = Modifier,
        unselectedTextStyle: TextStyle = defaults().unselectedTextStyle(),
        selectedTextStyle: TextStyle = defaults().selectedTextStyle(),
    ) {
        val density = LocalDensity.current
        val textMeasurer = rememberTextMeasurer()
        // Size of the title in the selected style, plus 1dp each way
        val textSize = remember(title, selectedTextStyle) {
            val layoutSize = textMeasurer.measure(title, selectedTextStyle).size
            with(density) {
                DpSize(layoutSize.width.toDp() + 1.dp, layoutSize.height.toDp() + 1.dp)
            }
        }
        val style = if (selected) selectedTextStyle else unselectedTextStyle
        // The font size animates as Dp, and TextUnits.dpToSp turns it back for Text; with the
        // default styles it moves between 14sp and 16sp.
        val fontSize by animateDpAsState(
            with(LocalDensity.current) { style.fontSize.toDp() },
            label = "TabFontSize",
        )
        val color by animateColorAsState(style.color, label = "TabFontColor")
        // Weight animates as its integer value, with a missing weight counted as Normal; going
        // from 400 to SemiBold's 600, it passes through values such as 500, which FontWeight
        // accepts.
        val fontWeight by animateIntAsState((style.fontWeight ?: FontWeight.Normal).weight)
        Box(
            modifier.then(Modifier.size(textSize)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                fontSize = TextUnits.dpToSp(fontSize),
                color = color,
                fontWeight = FontWeight(fontWeight),
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    fun TabItem(
        selected: Boolean,
        title: String,
        showBadge: Boolean,
        badgeText: String,
        modifier: Modifier = Modifier,
        titleModifier: Modifier = Modifier,
        showBadgeText: Boolean = true,
        unselectedTextStyle: TextStyle = defaults().unselectedTextStyle(),
        selectedTextStyle: TextStyle = defaults().selectedTextStyle(),
        badgeTextStyle: TextStyle = TextStyle(
            color = Color.White,
            fontSize = TextUnits.dpToSp(12.dp),
            fontWeight = FontWeight.Bold,
        ),
    ) {
        ConstraintLayout(modifier.wrapContentSize()) {
            val (titleRef, badgeRef) = createRefs()
            TabTitle(
                selected,
                title,
                titleModifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                unselectedTextStyle,
                selectedTextStyle,
            )
            // Holds the badge's measured pixel size, starting at zero, so before the first measure
            // the offset is only -7dp.
            val badgeSize = remember { mutableStateOf(IntSize(0, 0)) }
            Box(
                Modifier
                    .constrainAs(badgeRef) {
                        // Ties the badge's bottom to the title's top with a -6dp margin and its
                        // end to the title's end, which sets the badge at the title's top-right
                        // corner before the offset.
                        bottom.linkTo(titleRef.top, margin = (-6).dp)
                        end.linkTo(titleRef.end)
                    }
                    .alpha(if (showBadge) 1f else 0f)
                    .onSizeChanged { badgeSize.value = it }
                    // Shifts the badge right by its own width, less 7dp
                    .offset { IntOffset(badgeSize.value.width - 7.dp.roundToPx(), 0) }
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFF73B3B))
            ) {
                if (showBadgeText) {
                    Text(
                        badgeText,
                        Modifier.padding(vertical = 4.dp),
                        style = badgeTextStyle,
                    )
                } else {
                    // Without text, the badge is a 10dp square whose 8dp corner radius rounds it
                    // into a dot.
                    Spacer(Modifier.size(10.dp))
                }
            }
        }
    }
}
