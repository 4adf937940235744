/*
 * Holds a reusable composable lambda that draws one fixed label from string resources, in 13sp
 * normal-weight text with a resource color; the user list's share button uses it as its content.
 */
package share

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R

object ShareComposables {
    val TitleComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dw),
            color = colorResource(R.color.xrr),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
