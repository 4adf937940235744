/*
 * Shows a rounded card that asks for a four-digit code and reports everything through the optional
 * ActionHolder. The close icon calls onDismiss. Each edit in CodeInputField goes to onSelect and
 * updates a remembered isCodeComplete flag, and the LoadingButton calls onConfirm only while that
 * flag is true. When params is null, the code field and the button state still work, but none of
 * the taps or edits reach a caller.
 */
package app.room.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper
import com.live.darling.R
import app.blur.heightSpacer
import app.ui.components.CodeInputField
import app.ui.components.LoadingButton

/**
 * params defaults to null, which lets the panel be shown with no callbacks attached.
 */
@Composable
fun SeatSwitchPanel(
    params: ActionHolder? = null,
) {
    // The card is inset 40dp from each side and drawn on a 16dp rounded background.
    Box(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.tg), RoundedCornerShape(16.dp))
    ){
        // The close icon sits at the top-right corner. If params or onDismiss is null, the click
        // does nothing.
        Image(
            painter = painterResource(R.drawable.to),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 11.dp, end = 12.dp)
                .clickable { params?.onDismiss?.invoke() }
        )
        // Becomes true once all four code digits have been entered
        val isCodeComplete = remember { mutableStateOf(false) }
        // The column carries its own 20dp and 24dp padding, so its content stays clear of the
        // close icon.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Text(text = stringResource(R.string.i4),
                modifier = Modifier.padding(bottom = 12.dp),
                style = TextStyle(color = colorResource(R.color.zy), fontWeight = FontWeight.Bold, fontSize = CommonHelper.dpToPxComposable(20)))
            Text(text = stringResource(R.string.ze),
                style = TextStyle(
                    color = colorResource(R.color.os),
                    fontWeight = FontWeight.Normal,
                    fontSize = CommonHelper.dpToPxComposable(16),
                    textAlign = TextAlign.Center
                ))
            heightSpacer(19.dp)
            // The code is sent to the caller only through params.onSelect on every change. Nothing
            // here reads it back.
            CodeInputField(
                4,
                "",
                {},
                SolidColor(colorResource(R.color.zy)),
                { code ->
                    params?.onSelect?.invoke(code)
                    // The code length is compared with 4, the same count passed to CodeInputField.
                    // For example, "123" gives false and "1234" gives true, and deleting a digit
                    // back to "123" clears the flag, which disables the button again.
                    isCodeComplete.value = code.length == 4
                },
                {}
            )
            heightSpacer(19.dp)
            // onConfirm receives no code, so the caller has to keep the last value it got from
            // onSelect. The button can only be tapped while isCodeComplete is true.
            LoadingButton(
                onClick = { params?.onConfirm?.invoke() },
                enabled = isCodeComplete.value)
            {
                Text(text = "")
            }
        }
    }

}
