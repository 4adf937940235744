/*
 * Draws text in a base colour and recolours every occurrence of the given substrings in one fixed
 * highlight colour.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object TextComponents {
    /** The highlighted parts' colour. */
    private val HIGHLIGHT = Color(0xFFFFC83D)

    /** [text] in [color], where each occurrence of a [highlights] entry (its text) is drawn in the highlight colour. */
    @Composable
    fun highlightedText(
        modifier: Modifier?,
        text: String,
        color: Color,
        highlights: List<*>,
        fontSize: TextUnit,
        fontWeight: FontWeight,
        textAlign: TextAlign,
    ) {
        val annotated = buildAnnotatedString {
            append(text)
            // Each entry is turned into text with toString, and empty entries are dropped. An
            // empty string is found by indexOf at every index, so the loop would never advance.
            for (part in highlights.map { it.toString() }.filter { it.isNotEmpty() }) {
                var at = text.indexOf(part)
                while (at >= 0) {
                    addStyle(SpanStyle(color = HIGHLIGHT), at, at + part.length)
                    // The search resumes after the match, so overlaps are not marked: "aa" in
                    // "aaa" is styled once, at 0.
                    at = text.indexOf(part, at + part.length)
                }
            }
        }
        // A null modifier falls back to the empty Modifier.
        Text(annotated, modifier ?: Modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)
    }
}
