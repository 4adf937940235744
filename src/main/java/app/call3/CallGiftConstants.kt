/*
 * Shared composable lambda that draws one string resource as medium-weight 13sp text;
 * renderGiftButton uses it as the banner title.
 */
package app.call3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R

val labelComposable: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.jv),
        color = colorResource(R.color.xrr),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 15.sp
    )
}
