/*
 * Draws a rounded top panel with a title bar and a length-limited text input with a character
 * counter. The caller owns the text: the field shows textState, and each edit only goes out
 * through callbacks.onSelect, so the input changes only if the caller writes the new string back
 * into textState. The end label is clickable only while that text is not blank, and it then calls
 * callbacks.onConfirm. When the panel first enters composition, it focuses the input and shows the
 * soft keyboard.
 */
package app.room.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper
import app.room.ui4.ActionHolder
import app.ui.components.LimitedLinesTextField
import com.live.darling.R
import kotlinx.coroutines.delay

@Composable
fun UserInfoSection(
    text: String = "asdasd",
    textState: State<String> = mutableStateOf("jhhhhh"),
    hint: String = "lllljii",
    maxLength: Int = 100,
    callbacks: ActionHolder? = null
) {
    // The fixed 215 dp height roughly fits the parts below it: 46.25 for the header, 0.5 for the
    // divider, and 11 + 124 + 32 for the field, which adds up to 213.75 dp.
    Column(
        Modifier
            .height(215.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(R.color.tg))
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(46.25.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.n5),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable { callbacks?.onConfirm?.invoke() }
            )
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 13.dp),
                color = colorResource(R.color.vz),
                fontSize = CommonHelper.dpToPxComposable(16f),
                fontWeight = FontWeight.Bold
            )
            // Blank means empty or whitespace only, so a text of three spaces leaves the label
            // disabled and drawn in R.color.zv, the same colour the hint uses.
            Text(
                text = stringResource(R.string.en),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(enabled = textState.value.isNotBlank()) { callbacks?.onConfirm?.invoke() },
                color = colorResource(if (textState.value.isNotBlank()) R.color.na else R.color.zv)
            )
        }
        HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.w_))
        // The value is read once so that the field and the counter show the same string, and
        // reading textState here makes the panel recompose when it changes.
        val value = textState.value
        // remember keeps one FocusRequester across recompositions, so the instance attached to the
        // field is the same one the effect focuses.
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Focus the input and open the keyboard shortly after the panel appears
        LaunchedEffect(Unit) {
            // The effect runs once each time the panel enters composition, and if the panel leaves
            // within the 100 ms it is cancelled and nothing gets focused. The keyboard call is
            // skipped when no controller is available.
            delay(100)
            focusRequester.requestFocus()
            keyboardController?.show()
        }
        Box {
            // Padding comes before height and background, so the field takes up 11 + 124 + 32 =
            // 167 dp, while only the inner 124 dp gets the rounded background.
            LimitedLinesTextField(
                value = value,
                onValueChange = { s -> callbacks?.onSelect?.invoke(s) },
                contentModifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(start = 16.dp, top = 11.dp, end = 16.dp, bottom = 32.dp)
                    .fillMaxWidth()
                    .height(124.dp)
                    .background(colorResource(R.color.d8), RoundedCornerShape(6.dp)),
                hint = hint,
                hintStyle = TextStyle(color = colorResource(R.color.zv), fontSize = CommonHelper.dpToPxComposable(13f)),
                maxLines = 5,
                textStyle = TextStyle(color = colorResource(R.color.zy), fontSize = CommonHelper.dpToPxComposable(13f)),
                maxLength = maxLength,
                alignment = Alignment.TopStart,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
            // The counter sits over the field's bottom padding, and with 12 characters and a
            // maxLength of 100 it formats R.string.h5 with 12 and 100.
            Text(
                text = stringResource(R.string.h5, value.length, maxLength),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 28.dp, bottom = 42.dp),
                color = colorResource(R.color.`is`),
                fontSize = CommonHelper.dpToPxComposable(13f)
            )
        }
    }
}
