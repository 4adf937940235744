/*
 * Holds one shared composable lambda that draws a fixed string resource in a fixed color. It uses
 * size 14 through CommonHelper and W500 weight, so callers reuse one instance.
 */
package app.ui5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.helpers.CommonHelper
import com.live.darling.R

internal object ErrorTextSingletons {
    val errorLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dt),
            color = colorResource(R.color.gj),
            fontSize = CommonHelper.dpToPxComposable(14),
            fontWeight = androidx.compose.ui.text.font.FontWeight.W500
        )
    }
}
