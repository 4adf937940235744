/*
 * Holds a reusable RowScope content lambda that shows one bold 16 sp text. Both the string and its
 * color are resolved from resources during composition, so they follow the current configuration.
 */
package call.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R

object CallTextComposables {
    val CALL_TEXT: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.ft)
        val color = colorResource(R.color.qx)
        Text(
            text = text,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
