/*
 * Wraps BasicTextField so each edit is trimmed by length and line count before reaching
 * onValueChange, and adds a hint and two optional slots around it. The trimming lambda is
 * remembered per maxLines, maxLength and onValueChange. The field shows only the value argument,
 * so trimmed text appears once the caller passes it back.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import com.live.darling.R

@Composable
fun LimitedLinesTextField(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    value: String,
    hint: String,
    textStyle: TextStyle,
    hintStyle: TextStyle = textStyle,
    maxLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    maxHeightLines: Int = Int.MAX_VALUE,
    cursorBrush: Brush = SolidColor(colorResource(R.color.jg)),
    alignment: Alignment = if (maxLines == 1) Alignment.CenterStart else Alignment.TopStart,
    leading: @Composable (BoxScope.() -> Unit)? = null,
    trailing: @Composable (BoxScope.() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        imeAction = if (maxLines == 1) ImeAction.Done else ImeAction.Unspecified
    ),
    onValueChange: (String) -> Unit,
) {
    // Cuts the input at maxLength characters or at the maxLines-th line break.
    val limitedOnValueChange: (String) -> Unit = remember(maxLines, maxLength, onValueChange) {
        { s ->
            var lines = 0
            // Defaults to the full length, so input within both limits passes through unchanged.
            var cutIndex = s.length
            for (i in s.indices) {
                // The length check comes first: with maxLength 5, "abcdefg" stops at index 5 and
                // yields "abcde".
                if (i >= maxLength) {
                    cutIndex = i; break
                }
                // The limiting line break itself is dropped: with maxLines 2, "a\nb\nc" counts
                // breaks at 1 and 3, cuts at 3 and yields "a\nb"; maxLines 1 cuts at the first
                // break.
                if (s[i] == '\n') {
                    lines++
                    if (lines >= maxLines) {
                        cutIndex = i; break
                    }
                }
            }
            onValueChange(s.substring(0, cutIndex))
        }
    }

    // Here maxLines only selects single-line mode; in multi-line mode the visible height spans
    // minLines (at least 1) to maxHeightLines lines.
    BasicTextField(
        value = value,
        onValueChange = limitedOnValueChange,
        modifier = contentModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = maxLines <= 1,
        maxLines = if (maxLines <= 1) 1 else maxHeightLines,
        minLines = if (maxLines <= 1) 1 else minLines.coerceAtLeast(1),
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            val showHint = value.isEmpty()
            val columnModifier = Modifier.height(IntrinsicSize.Min).then(modifier)
            Column(modifier = columnModifier) {
                // Inside a column sized to its minimum intrinsic height, this row takes the height
                // left above the trailing slot.
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // The hint and the text share one box, so the hint lies under the cursor with
                    // the same alignment.
                    Box(modifier = Modifier.weight(1f), contentAlignment = alignment) {
                        if (showHint) Text(text = hint, style = hintStyle)
                        innerTextField()
                    }
                    // The leading slot sits to the right of the text area, centered over the row's
                    // full height.
                    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                        leading?.invoke(this)
                    }
                }
                // The trailing slot spans the full width below the row.
                Box(modifier = Modifier.fillMaxWidth()) {
                    trailing?.invoke(this)
                }
            }
        },
    )
}
