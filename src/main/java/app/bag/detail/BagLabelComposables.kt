/*
 * Holds one row-scoped label lambda that draws a single semibold text line from a string resource,
 * with font size and line height both converted through CommonHelper.dpToPxComposable.
 */
package app.bag.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.CommonHelper
import com.live.darling.R

/**
 * Uses the same string and colour as secondaryLabelComposable, so either one can fill a Row
 * content slot with identical output.
 */
@JvmField
val propsLabelComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.me),
        modifier = Modifier,
        color = colorResource(R.color.qx),
        fontSize = CommonHelper.dpToPxComposable(16f),
        fontWeight = FontWeight.SemiBold,
        textAlign = null,
        lineHeight = CommonHelper.dpToPxComposable(19f)
    )
}
