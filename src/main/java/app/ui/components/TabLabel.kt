/*
 * Draws a tab title that animates font size, colour and weight between its selected and unselected
 * styles while keeping a fixed width. The width comes from measuring the text once in the selected
 * style, so the tab does not resize as the animated size changes.
 */
package app.ui.components

import app.helpers.CommonHelper

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.live.darling.R

@Composable
fun TabItem(
    selected: Boolean,
    text: String,
    unselectedStyle: TextStyle = TextStyle(
        color = colorResource(R.color.os),
        fontSize = CommonHelper.dpToPxComposable(14f),
        fontWeight = FontWeight.Normal
    ),
    selectedStyle: TextStyle = TextStyle(
        color = colorResource(R.color.ji),
        fontSize = CommonHelper.dpToPxComposable(16f),
        fontWeight = FontWeight.SemiBold
    ),
) {
    val textMeasurer = rememberTextMeasurer()
    // Width of the text in the selected style, so the tab keeps its size while the style animates
    val padding = with(LocalDensity.current) {
        // The measurement is cached per text and selected style, and a change in either one
        // triggers a new measurement.
        remember(text, selectedStyle) {
            val textLayoutResult = textMeasurer.measure(
                text = text,
                style = selectedStyle
            )
            textLayoutResult.size.width
        }.toDp()
    }

    val style = if (selected) selectedStyle else unselectedStyle
    // Font size is converted to Dp so that animateDpAsState can tween it; the Text converts it
    // back through CommonHelper.
    val fontSize by animateDpAsState(
        with(LocalDensity.current) { style.fontSize.toDp() },
        label = "TabFontSize"
    )
    val color by animateColorAsState(style.color, label = "TabFontColor")
    // Weight animates as an integer, for example from Normal 400 to SemiBold 600 through values
    // such as 500; a null weight counts as Normal.
    val fontWeight by animateIntAsState((style.fontWeight ?: FontWeight.Normal).weight)

    Text(
        text = text,
        modifier = Modifier.width(padding + 1.dp),
        color = color,
        fontSize = CommonHelper.dpToPxComposable(fontSize.value),
        fontWeight = FontWeight(fontWeight),
        textAlign = TextAlign.Center,
    )
}
