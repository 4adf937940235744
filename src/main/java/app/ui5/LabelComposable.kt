/*
 * Supplies a RowScope content lambda, so it fits a row-content slot. The lambda draws a fixed
 * centered string resource at size 18 with W700 weight.
 */
package app.ui5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.helpers.CommonHelper
import com.live.darling.R

internal class LabelComposable(val enabled: Boolean) {
    /**
     * The color is picked each time the lambda runs: R.color.qx when enabled is true, R.color.xrr
     * when it is false.
     */
    val content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.lt),
            color = colorResource(if (enabled) R.color.qx else R.color.xrr),
            fontSize = CommonHelper.dpToPxComposable(18),
            fontWeight = androidx.compose.ui.text.font.FontWeight.W700,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
    }
}
