/*
 * Provides text fields that share a grey rounded background and the textStyle declared here.
 * StyledTextField wraps LimitedLinesTextField and writes each edit back into the caller's
 * MutableState, so that state is the only copy of the text. WeightedTextField does not edit. It
 * shows the current value, or a placeholder when the value is empty, and hands taps to onClick
 * with extra content at the end of the row.
 */
package app.orientation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.LimitedLinesTextField
import app.blur.throttledClickDefault
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.text.font.FontWeight

@Composable
fun StyledTextField(
    value: MutableState<String>,
    label: String,
    minLines: Int = 1,
    maxLines: Int = 24,
    content: @Composable BoxScope.() -> Unit
) {
    LimitedLinesTextField(
        modifier = if (minLines > 1) {
            Modifier
                .fillMaxWidth()
                .requiredHeight(180.dp)
                .background(Color(0xFFEFF2F8), shape = RoundedCornerShape(12.dp))
                .padding(12.dp)
        } else {
            Modifier
                .fillMaxWidth()
                .background(Color(0xFFEFF2F8), shape = RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 18.dp)
        },
        value = value.value,
        hint = label,
        textStyle = textStyle,
        hintStyle = textStyle.copy(color = Color(0xFFBCC1C9)),
        minLines = minLines,
        maxLines = maxLines,
        // Single-line fields show the content in front, multi-line fields behind the text.
        leading = if (minLines > 1) null else content,
        trailing = if (minLines > 1) content else null,
        onValueChange = { value.value = it}
    )
}

@Composable
fun WeightedTextField(
    value: MutableState<String>,
    placeholder: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color(0xFFEFF2F8), shape = RoundedCornerShape(12.dp))
            .throttledClickDefault(onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only an empty string counts as empty. A value of spaces is shown as is, in the dark
        // colour, rather than as the placeholder.
        val isEmpty = value.value.isEmpty()
        val text = if (isEmpty) placeholder else value.value
        // weight(1F) gives the text all the width left over after content, so content stays at the
        // right end. Long values are cut to one line with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.weight(1F),
            style = textStyle.copy(color = if (isEmpty) Color(0xFFBCC1C9) else Color(0xFF0B0C20)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        content()
    }
}

/**
 * Both fields share this style. Hints and placeholders copy it and change only the colour.
 */
val textStyle = TextStyle(
    color = Color(0xFF0B0C20),
    fontSize = 14.sp,
    fontWeight = androidx.compose.ui.text.font.FontWeight.W500
)
