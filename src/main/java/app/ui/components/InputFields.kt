/*
 * Provides reusable Compose text inputs for the app's UI. TextFieldCore wraps BasicTextField: it
 * cuts each edit to a length limit, lays out optional leading and trailing slots around the input,
 * and shows a placeholder while the field is empty. ClearableTextField builds a single-line search
 * field on top of it. Its text comes from a State and its edits go out through callbacks, so the
 * caller owns the text. BlinkingIndicator is a separate 2 dp bar that switches between visible and
 * transparent every 500 ms for as long as it stays in the composition.
 */
package app.ui.components

import app.helpers.CommonHelper

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.live.darling.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.blur.noRippleClickable

/**
 * Solo UI de cara al usuario.
 */

@Composable
fun TextFieldCore(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    maxLines: Int = 1,
    fontSize: TextUnit = CommonHelper.dpToPxComposable(16),
    textColor: Color = colorResource(R.color.ji),
    maxLength: Int = Int.MAX_VALUE,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    leadingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    backgroundModifier: (@Composable Modifier.() -> Modifier)? = null,
    contentPadding: Dp = 16.dp,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(colorResource(R.color.jg)),
) {
    // The textColor and fontSize parameters override any color or size already in textStyle.
    val mergedStyle = textStyle.copy(color = textColor, fontSize = fontSize)
    // Only a limit of exactly one line turns on BasicTextField's single-line mode.
    val singleLine = maxLines == 1
    // Cuts the input to maxLength; a single-line field drops line breaks.
    val limitedOnValueChange: (String) -> Unit = remember(maxLength, maxLines, onValueChange) {
        { newValue: String ->
            var text = newValue
            // When the input exceeds maxLength, it is cut to the first maxLength characters. For
            // example, with maxLength 5, "abcdefg" becomes "abcde". Then, a single-line field
            // has every '\n' removed.
            if (text.length > maxLength) {
                text = text.substring(0, maxLength)
            }
            if (maxLines == 1 && text.contains('\n')) {
                text = text.replace("\n", "")
            }
            // The field shows only the value the caller passes back in. If the caller does not
            // store this cut text, the field keeps showing its old value.
            onValueChange(text)
        }
    }
    // IntrinsicSize.Min sizes the field's height from its content's minimum intrinsic height
    // rather than from the available space.
    BasicTextField(
        value = value,
        onValueChange = limitedOnValueChange,
        modifier = modifier.height(IntrinsicSize.Min),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Box(
                modifier = (backgroundModifier?.invoke(Modifier) ?: Modifier)
                    .padding(horizontal = contentPadding)
            ) {
                // The Row fills the padded Box, so the backgroundModifier (for example, a fixed
                // height) decides the final size.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    leadingContent?.invoke(this)
                    // The weight gives the text area all the width left after the leading and
                    // trailing slots. The align call overrides the Row's centering for this child
                    // only.
                    val fieldModifier = Modifier
                        .weight(1f, true)
                        .align(verticalAlignment)
                    // Vertical padding is added only for non-centered alignment, using half of
                    // contentPadding. With the default 16 dp, that is 8 dp above and below.
                    Box(
                        modifier = if (verticalAlignment != Alignment.CenterVertically)
                            fieldModifier.padding(vertical = contentPadding / 2)
                        else fieldModifier
                    ) {
                        // The placeholder is drawn before innerTextField in the same Box, so the
                        // cursor and any text sit on top of it.
                        if (value.isEmpty()) {
                            placeholder?.invoke()
                        }
                        innerTextField()
                    }
                    trailingContent?.invoke(this)
                }
            }
        }
    )
}

/**
 * Draws a 2 dp wide bar whose height comes from the caller's modifier. Its color switches between
 * the resource color and transparent.
 */
@Composable
fun BlinkingIndicator(
    modifier: Modifier = Modifier,
) {
    val visible = remember { mutableStateOf(true) }
    val color = if (visible.value) colorResource(R.color.av) else Color.Transparent
    Box(
        modifier = modifier
            .background(color)
            .width(2.dp)
    )
    // The key is a remembered state object that never changes, so the loop starts once. It stops
    // when the composable leaves the composition and the coroutine is cancelled.
    LaunchedEffect(visible) {
        while (isActive) {
            // Each 500 ms delay leads to one flip, so a full on-and-off cycle takes 1 second.
            delay(500)
            visible.value = !visible.value
        }
    }
}

/**
 * Builds a single-line search field with a leading icon, a clear button and a rounded 48 dp
 * background. The keyboard's search key calls onSearch with the current text and then hides the
 * keyboard.
 */
@Composable
fun ClearableTextField(
    modifier: Modifier = Modifier,
    text: State<String> = mutableStateOf(""),
    hint: String = "",
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    onSearch: (String) -> Unit = {},
    onTextChanged: (String) -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading text.value here subscribes this composable to the state, so it recomposes whenever
    // the caller changes the text.
    val txt = text.value
    // The lambda reads text.value when the search key is pressed, not when it is created. So it
    // sends the latest text even though it is remembered.
    val searchAction: KeyboardActionScope.() -> Unit = remember(onSearch, text, keyboardController) {
        {
            // onSearch runs first, and only then is the keyboard hidden. If no software keyboard
            // controller is available, the hide step is skipped.
            onSearch(text.value)
            keyboardController?.hide()
        }
    }

    // Edits go straight to onTextChanged. Typed characters appear only if the caller writes the
    // new value back into text.
    TextFieldCore(
        value = txt,
        onValueChange = onTextChanged,
        modifier = modifier,
        placeholder = {
            Text(
                hint,
                color = colorResource(R.color.os),
                fontSize = CommonHelper.dpToPxComposable(14),
                fontWeight = FontWeight.Normal
            )
        },
        maxLines = 1,
        maxLength = maxLength,
        leadingContent = { IconComposable() },
        trailingContent = {
            if (text.value.isNotEmpty()) {
                // Clearing sends an empty value through onTextChanged.
                val onClear = remember(onTextChanged) { { onTextChanged("") } }
                // The 24 dp clear icon is shown only while the text is non-empty. After the caller
                // stores the empty string, the icon disappears on the next recomposition.
                Icon(
                    painter = painterResource(R.drawable.az),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .noRippleClickable(onClear),
                    tint = colorResource(R.color.os)
                )
            }
        },
        backgroundModifier = {
            this
                .height(48.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(colorResource(R.color.h7))
        },
        contentPadding = 11.dp,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = searchAction),
        cursorBrush = SolidColor(colorResource(R.color.ji)),
    )
}
