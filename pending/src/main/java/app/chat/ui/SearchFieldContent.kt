/*
 * Draws a rounded, clickable button inside a row. Its color is worked out again on each
 * recomposition from textState.value. A click goes through SubmitIfNotBlank to onSubmit. That
 * handler is remembered for each pair of textState and onSubmit, so the same object lasts across
 * recompositions until either of them changes.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.util.dpToSp
import app.compose.widget.appClickable

/** Submit button next to the text field; highlighted while the text is not blank. */
class SearchFieldContent(
    flags: Int,
    private val textState: MutableState<String>,
    private val onSubmit: (String) -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Text made only of whitespace counts as blank, so a value of three spaces gets the second
        // color, just as empty text does.
        val buttonColor = if (!textState.value.isBlank()) {
            Color(0xFF1EE469)
        } else {
            Color(0xFFDCDDE0)
        }
        // Both arguments are keys, so a new onSubmit lambda gives a fresh handler instead of
        // leaving the old one to be called.
        val submit = remember(textState, onSubmit) {
            SubmitIfNotBlank(textState, onSubmit)
        }
        // The first padding comes before clip and background, so the 16 dp start gap stays
        // uncolored. The horizontal padding comes after them, so it pads the label inside the
        // colored area.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(38.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(buttonColor)
                .appClickable(submit)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(2131951942),
                color = Color.White,
                fontSize = dpToSp(16.dp),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
