/*
 * Draws one bold text label from string and color resources, at 16 sp with a 19 sp line height.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R

@Composable
fun ColumnScope.labelContent() {
    // As a ColumnScope extension, this can be called only inside a Column's content.
    Text(
        text = stringResource(R.string.ph),
        color = colorResource(R.color.qx),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 19.sp,
    )
}
