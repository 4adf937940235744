/*
 * Renders a sheet-style text editor: a title bar with a close icon, a centred label and a confirm
 * button, then a multi-line input with a "(current/max)" counter under it. The caller owns all
 * state: text and isEdit are only read here, and the three user actions (close, confirm and each
 * edit) are passed to the optional passWord callbacks titleEditor, lengthEditor and contentEditor.
 * On first composition a launched effect waits briefly, then focuses the input and raises the
 * keyboard. The confirm button's state and the counter are recomputed from text.value whenever the
 * caller updates it.
 */
package app.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.live.darling.R
import com.live.darling.design.compose.DisableMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.components.LabelComposables
import app.ui.components.LimitedLinesTextField
import kotlinx.coroutines.delay

/**
 * maxLength is handed both to the input field and to the counter's denominator, so the two always
 * show the same limit.
 */
@Composable
fun CharCounterField(
    label: String = "asdasd",
    text : MutableState<String> = mutableStateOf(""),
    isEdit : MutableState<Boolean> = mutableStateOf(false),
    hint: String = "",
    maxLength: Int = 100,
    passWord: EditTextPropertyEntryPoint? = null
) {
    // Only the top two corners are rounded, and the clip comes before the background so the fill
    // follows that shape.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(R.color.tg))
    ) {
        // Title bar: close icon, title and confirm button
        Box(
            modifier = Modifier.fillMaxWidth().height(46.25.dp).padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ia),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).clickable {
                    // Closing is left entirely to titleEditor. With no passWord or no
                    // titleEditor, tapping the icon does nothing.
                    passWord?.titleEditor?.invoke()
                }
            )
            Text(
                text = label,
                color = colorResource(R.color.vz),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.Center).padding(vertical = 13.dp)
            )
            // For example, with isEdit false and text "  " the button is disabled, and with text
            // "a" it is enabled.
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                // Confirm is enabled while editing or once some non-blank text was entered
                val isNotCancel = isEdit.value || text.value.isNotBlank()
                LabelComposables.DisabledBox(
                    onClick = {
                        passWord?.lengthEditor?.invoke()
                    },
                    enabled = isNotCancel,
                    mode = DisableMode.Opacity,
                    height = 28.dp,
                    width = 56.dp,
                ) {
                    // When disabled, the label uses R.color.tg, the same resource as the sheet
                    // background, on top of the opacity mode of DisabledBox.
                    Text(
                        text = stringResource(R.string.en),
                        color = if (isNotCancel) colorResource(R.color.qx) else colorResource(R.color.tg),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
        // The divider separates the fixed-height title bar from the input area.
        HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.w_))

        // This read of text.value subscribes this scope to text, so when the caller stores a new
        // value the counter recomposes with the new length.
        val value = text.value
        // remember keeps one FocusRequester across recompositions, so the effect and the field's
        // modifier refer to the same instance.
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // Focus the field and show the keyboard shortly after it appears
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once when the editor enters composition, and the short wait
            // gives the field time to be laid out before focus is requested.
            delay(100)
            focusRequester.requestFocus()
            // The controller can be null when no software keyboard controller is provided; in that
            // case only focus is requested.
            keyboardController?.show()
        }

        Column {
            // The field never writes into text itself: typed input shows up only if
            // contentEditor stores it back into text. With no passWord, typing leaves the
            // field unchanged.
            LimitedLinesTextField(
                value = text.value,
                hint = hint,
                textStyle = TextStyle(color = colorResource(R.color.zy), fontSize = 16.sp),
                hintStyle = TextStyle(color = colorResource(R.color.zv), fontSize = 16.sp),
                alignment = Alignment.TopStart,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(start = 17.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 50.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                onValueChange = {
                    passWord?.contentEditor?.invoke(it)
                },
                maxLines = 5,
                maxLength = maxLength,
                contentModifier = Modifier.fillMaxSize().background(colorResource(R.color.d8), RoundedCornerShape(12.dp)),
            )
            // Character counter "(current/max)" with the current count highlighted
            Text(
                text = buildAnnotatedString {
                    // For example, text "hello" with maxLength 100 shows "(5/100)", with only "5"
                    // coloured R.color.fr; String.length counts UTF-16 chars.
                    append("(")
                    withStyle(SpanStyle(color = colorResource(R.color.fr))) {
                        append(value.length.toString())
                    }
                    append("/$maxLength)")
                },
                color = colorResource(R.color.w6),
                fontSize = 16.sp,
                modifier = Modifier.padding(end = 16.dp).wrapContentWidth().align(Alignment.End)
            )
        }
    }
}
