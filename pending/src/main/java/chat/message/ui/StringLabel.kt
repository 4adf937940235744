/*
 * Draws a message timestamp as small 11sp text, formatting the Long time through the current
 * context.
 */
package chat.message.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.live.darling.R
import util.formatTime

@Composable
fun showLabel(time: Long) {
    val context = LocalContext.current
    // The string is cached per time value, so a changed context alone does not reformat it.
    val text = remember(time) { formatTime(context, time) }
    Text(
        text = text,
        color = colorResource(R.color.gj),
        fontSize = 11.sp,
        lineHeight = 13.sp
    )
}
