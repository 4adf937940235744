/*
 * A Compose text field that adds a length limit, a leading icon and a placeholder around
 * BasicTextField. Edits pass through a maxLength filter before they reach the caller. The
 * decoration row draws the background and side padding, then the icon, then a weighted box that
 * stacks the placeholder under the editable text.
 */
package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A text field drawn on [backgroundModifier] with [horizontalPadding] at its sides: the leading
 * icon, then the text (or the placeholder while the text is empty). Input longer than [maxLength]
 * is refused.
 */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    maxLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    leadingIcon: @Composable (() -> Unit)? = null,
    backgroundModifier: @Composable Modifier.() -> Modifier = { this },
    horizontalPadding: Dp = 0.dp,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    BasicTextField(
        value = value,
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        modifier = modifier,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.backgroundModifier().padding(horizontal = horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingIcon?.invoke()
                Box(Modifier.weight(1f)) {
                    // Emptiness is judged by the value passed in, so the placeholder disappears
                    // only once the caller stores the new text.
                    if (value.isEmpty()) placeholder()
                    innerTextField()
                }
            }
        },
    )
}
