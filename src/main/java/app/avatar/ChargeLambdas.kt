/*
 * Holds reusable composable lambdas: a default content slot that shows MePageContent, and a title
 * slot that places a bold size-16 string next to a tinted icon.
 */
package app.avatar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

internal val defaultContent: @Composable () -> Unit = { MePageContent() }
/**
 * Runs in RowScope, so the text and icon sit side by side in the caller's row, and the icon has no
 * content description, so it is treated as decorative.
 */
internal val titleContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.oy),
        color = colorResource(R.color.tg),
        fontSize = dpToPxComposable(16),
        fontWeight = FontWeight.Bold
    )

    Icon(
        painter = painterResource(R.drawable.j9),
        contentDescription = null,
        tint = colorResource(R.color.xrr)
    )
}
