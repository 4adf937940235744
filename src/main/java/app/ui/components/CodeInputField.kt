/*
 * A numeric code entry drawn as a row of boxes. A BasicTextField holds the digits, and its
 * decoration box draws one bordered box per position showing that position's digit. The inner
 * field is never drawn, so only the boxes show.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A row of [length] boxes taking one digit each (the room password). Every edit goes to
 * [onValueChange]; the full code also goes to [onComplete]; the boxes take [cursorBrush]'s border.
 */
@Composable
fun CodeInputField(
    length: Int,
    initialValue: String,
    onComplete: (String) -> Unit,
    cursorBrush: Brush,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    // The starting value is cleaned the same way as edits. With length 4, "12a345" becomes "12345"
    // and then "1234". remember has no key, so a later initialValue is ignored.
    val code = remember { mutableStateOf(initialValue.filter(Char::isDigit).take(length)) }
    BasicTextField(
        value = code.value,
        onValueChange = { text ->
            val digits = text.filter(Char::isDigit).take(length)
            if (digits != code.value) {
                // An edit that leaves the digits unchanged, such as a typed letter, is dropped.
                // That keeps onValueChange to real changes.
                code.value = digits
                onValueChange(digits)
                // Fires each time an edit fills the code, such as the fourth of four digits. A
                // longer paste is first cut to length.
                if (digits.length == length) onComplete(digits)
            }
        },
        modifier = Modifier.onFocusChanged { onFocusChange(it.isFocused) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        cursorBrush = cursorBrush,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is always one box per position, however many digits have been typed.
                repeat(length) { index ->
                    Box(
                        modifier = Modifier.size(36.dp).border(1.dp, cursorBrush, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // getOrNull leaves positions past the typed digits blank instead of
                        // throwing.
                        Text(text = code.value.getOrNull(index)?.toString() ?: "", style = TextStyle(brush = cursorBrush, fontSize = 20.sp))
                    }
                }
            }
        },
    )
}
