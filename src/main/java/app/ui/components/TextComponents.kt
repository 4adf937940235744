package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// Text painted with a linear gradient built from brushColors
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    brushColors: List<Color>,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {
    // The color argument only shows through when brushColors is empty.
    val brush = buildGradient(brushColors, color)

    // The text is colored by the brush alone, since the style sets no color.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight
        ).copy(brush = brush),
        overflow = overflow,
        maxLines = maxLines
    )
}

// With no colors or a single one, a plain color is repeated so the gradient has two stops
@Composable
fun buildGradient(brushColors: List<Color>, color: Color): Brush {
    // For example, [red] becomes [red, red], a solid red fill, and three colors pass through
    // unchanged.
    val colors = when (brushColors.size) {
        0 -> listOf(color, color)
        1 -> listOf(brushColors[0], brushColors[0])
        else -> brushColors.toList()
    }
    return Brush.linearGradient(colors)
}
