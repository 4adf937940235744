/*
 * Preview of the gift bubble's sender line. It uses the same string and colour resources as the
 * bubble, but at 12 sp bold instead of 14 sp with a 20 sp line height.
 */
package chat.message.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R

@Composable
fun GiftTextPreview() {
    val text = stringResource(id = R.string.bkq)
    val color = colorResource(id = R.color.qx)

    Text(
        text = text,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}
