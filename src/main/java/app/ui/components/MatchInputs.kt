/*
 * Builds a fixed-length numeric code entry whose typed text lives in a TextFieldValue state and is
 * drawn as a row of maxLength square boxes, one digit per box. MatchInputField accepts only digit
 * edits within maxLength and reports each accepted change. It calls onFinished when the code
 * becomes full or when Done is pressed on a full code. Focus changes feed hasFocus, which the
 * decoration reads to pick the single box that MatchInputBox draws with a cursor bar.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.live.darling.R
import kotlinx.coroutines.delay
import kotlin.math.min

@Composable
fun MatchInputField(
    maxLength: Int,
    text: String,
    boxModifier: (@Composable (Modifier) -> Modifier)? = null,
    textColor: Color? = null,
    onTextChange: ((String) -> Unit)? = null,
    onFinished: (String) -> Unit,
) {
    // Keyed on text and maxLength, so a new incoming value or length resets the state. The start
    // text is cut to maxLength with the cursor at its end; for example, text "12345" with
    // maxLength 4 gives "1234" with the cursor at 4.
    var textValue by remember(text, maxLength) {
        val initialText = text.substring(0, min(text.length, maxLength))
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length, initialText.length)))
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    var hasFocus by remember { mutableStateOf(false) }

    // Request focus shortly after the field enters the composition.
    LaunchedEffect(Unit) {
        delay(300L)
        focusRequester.requestFocus()
    }

    BasicTextField(
        value = textValue,
        onValueChange = {
            val newText = it.text
            if (textValue.text != newText) {
                // An edit that would exceed maxLength or contains any non-digit is dropped whole,
                // so textValue keeps its old value. Selection-only changes never get this far,
                // because the text comparison above skips them.
                if (newText.length <= maxLength && newText.all { char -> char.isDigit() }) {
                    textValue = it
                    onTextChange?.invoke(newText)
                    // Filling the last slot finishes at once and clears focus, which sets hasFocus
                    // false and removes the cursor bar. With maxLength 4 and text "123", typing
                    // "4" calls onFinished("1234").
                    if (newText.length == maxLength) {
                        onFinished(newText)
                        focusManager.clearFocus(false)
                    }
                }
            }
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Showing the keyboard on each focus gain makes the delayed focus request also
                // open the keyboard.
                if (it.isFocused) {
                    keyboardController?.show()
                    hasFocus = true
                } else {
                    hasFocus = false
                }
            }
            .wrapContentSize(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                if (textValue.text.length == maxLength) {
                    // Done with fewer than maxLength digits does nothing.
                    onFinished(textValue.text)
                }
            }
        ),
        singleLine = true,
        cursorBrush = SolidColor(Color.Transparent),
        decorationBox = {
            // The inner text field is not placed; each digit is drawn in its own box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only one box shows the cursor: the first empty one, or the last one once all are filled.
                var cursorAvailable = true
                // Each box has weight 1 and each gap 0.3, so maxLength 4 splits the row into 4 +
                // 0.9 = 4.9 weight parts.
                for (index in 0 until maxLength) {
                    if (index != 0) {
                        Spacer(modifier = Modifier.weight(0.3f, true))
                    }
                    // Null for indexes past the typed length, so those boxes render empty.
                    val digit = textValue.text.getOrNull(index)
                    val isFirstEmpty = digit == null && cursorAvailable
                    val isLastFilled = digit != null && index == maxLength - 1
                    // With maxLength 4 and text "12", index 2 is the first empty box and takes the
                    // cursor. With "1234", only index 3 qualifies, through isLastFilled. Without
                    // focus, no box is selected.
                    val selected = hasFocus && (isFirstEmpty || isLastFilled)
                    if (selected) {
                        cursorAvailable = false
                    }
                    MatchInputBox(
                        text = digit?.toString() ?: "",
                        selected = selected,
                        boxModifier = boxModifier,
                        textColor = textColor,
                    )
                }
            }
        },
    )
}

@Composable
fun RowScope.MatchInputBox(
    text: String,
    selected: Boolean,
    boxModifier: (@Composable (Modifier) -> Modifier)? = null,
    textColor: Color? = null,
) {
    // Weight 1 plus aspect ratio 1 makes each box square, sized by its share of the row.
    Box(
        modifier = Modifier
            .weight(1f, true)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(14))
    ) {
        val fill = Modifier.fillMaxSize()
        // boxModifier receives the fill-size modifier to build on. Without it, the box uses the
        // R.color.ok background.
        val contentModifier = boxModifier?.invoke(fill)
            ?: fill.background(colorResource(R.color.ok))
        ConstraintLayout(modifier = contentModifier) {
            val (textRef, cursorRef) = createRefs()
            BasicText(
                text = text,
                modifier = Modifier.constrainAs(textRef) { centerTo(parent) },
                style = TextStyle(color = textColor ?: Color.Unspecified),
            )
            // The cursor is a 2 by 20 dp bar centred on the same spot as the digit, drawn in
            // textColor or black.
            if (selected) {
                Box(
                    modifier = Modifier
                        .constrainAs(cursorRef) { centerTo(parent) }
                        .size(width = 2.dp, height = 20.dp)
                        .background(textColor ?: Color.Black)
                )
            }
        }
    }
}
