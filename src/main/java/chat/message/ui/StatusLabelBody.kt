/*
 * Shows a small bold status label whose text follows the call state and whose colour depends on
 * highlighted.
 */
package chat.message.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.live.darling.R

@Composable
fun StatusLabelBody(isCallingState: Boolean, isRingingState: Boolean, highlighted: Boolean) {
    // Calling wins when both flags are true; when neither is set, the fallback string ir is shown.
    val label = when {
        isCallingState -> stringResource(R.string.d3)
        isRingingState -> stringResource(R.string.de)
        else -> stringResource(R.string.ir)
    }
    Text(
        text = label,
        color = colorResource(if (highlighted) R.color.qx else R.color.xrr),
        fontSize = 12.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W700,
    )
}
