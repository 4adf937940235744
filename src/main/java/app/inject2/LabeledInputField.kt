/*
 * Composable search-style row with a tappable icon, a clearable text field that fills the
 * remaining width, and a trailing 16 dp gap. The text is held in a MutableState that the caller
 * can pass in to read or reset it, and each callback is optional and skipped when null.
 */
package app.inject2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ClearableTextField
import app.blur.fixedSpacer as HorizontalSpacer
import com.live.darling.R

/**
 * With no state passed in, remember keeps a private one across recompositions, and the caller then
 * sees the text only through onTextChange.
 */
@Composable
fun LabeledInputField(
    text: MutableState<String> = remember { mutableStateOf("") },
    onIconClick: (() -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    onTextSubmit: ((String) -> Unit)? = null
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes after padding and size, so only the 24 dp icon responds to taps and its
        // 16 dp margin does not.
        Image(
            painter = painterResource(R.drawable.ia),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .size(24.dp)
                .clickable { onIconClick?.invoke() }
        )
        // weight(1f) gives the field all the width left after the icon and the spacer.
        Box(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .weight(1f)
                .fillMaxWidth()
        ) {
            ClearableTextField(
                text = text,
                hint = stringResource(R.string.ymm),
                onTextChanged = { onTextChange?.invoke(it) },
                onSearch = { onTextSubmit?.invoke(it) }
            )
        }
        HorizontalSpacer(16.dp)
    }
}
