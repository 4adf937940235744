/*
 * Holds a shared row-scoped composable that draws one label from string resource lo in color qx.
 */
package app.search2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.live.darling.R

// composables
object RoomCardStyles {
    /**
     * As a RowScope extension it can only be called where a RowScope receiver exists, such as a
     * Row's content lambda; its size is a fixed 13 sp.
     */
    val titleContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        // get the values
        val stringResource = stringResource(R.string.lo)
        // draw
        Text(
            stringResource,
            color = colorResource(R.color.qx),
            fontSize = 13.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.W500
        )
    }
}
