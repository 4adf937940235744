/*
 * Shows a string through the material3 Text, passing the layout options straight through and
 * overriding only the brush of the given style.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * With no offsets the gradient runs corner to corner, top-left to bottom-right, and copy keeps
 * every other field of the caller's style.
 */
@Composable
fun AnnotatedText(
    text: String,
    styles: List<Color>,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // The text is painted with a gradient built from the given colors
    Text(
        text = text,
        modifier = modifier,
        style = style.copy(brush = Brush.linearGradient(styles)),
        maxLines = maxLines,
        overflow = overflow,
    )
}
