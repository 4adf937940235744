/*
 * Defines the two row-scoped labels used by the usage button in the prop detail dialog. Both share
 * one style, semibold at 16 with a line height of 19 through CommonHelper.dpToPxComposable, and
 * they differ only in string and colour.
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
 * Passed straight to LoadingBorderButton as its content when the prop's status is USING.
 */
@JvmField
val labelComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.eh),
        modifier = Modifier,
        color = colorResource(R.color.dv),
        fontSize = CommonHelper.dpToPxComposable(16f),
        fontWeight = FontWeight.SemiBold,
        textAlign = null,
        lineHeight = CommonHelper.dpToPxComposable(19f)
    )
}


/**
 * Wrapped in a Row inside LabelComposables.DisabledBox when the status is DISUSE. Its string and
 * colour match propsLabelComposable.
 */
@JvmField
val secondaryLabelComposable: @Composable RowScope.() -> Unit = {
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
