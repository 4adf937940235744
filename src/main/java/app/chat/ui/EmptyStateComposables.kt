/*
 * Holds one composable lambda that shows a string resource in a resource color at 14sp with an
 * 18sp line height. It can be passed directly wherever a content slot is expected.
 */
package app.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.live.darling.R

object EmptyStateComposables {
    val emptyStateContent: @Composable () -> Unit = {
        Text(
            stringResource(R.string.oa),
            color = colorResource(R.color.gj),
            fontSize = 14.sp,
            lineHeight = 18.sp
        )
    }
}
