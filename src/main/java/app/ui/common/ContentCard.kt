/*
 * A Compose box that clips its content to rounded corners, makes it clickable and insets it with
 * padding.
 */
package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/** A clickable card: [content] clipped to [cornerRadius] and padded by [contentPadding]. */
@Composable
fun ContentCard(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    cornerRadius: Dp,
    contentPadding: PaddingValues
) {
    // Clip comes before clickable, so the click ripple follows the rounded shape. Padding comes
    // last, so it only insets the content and stays inside the click area.
    Box(Modifier.clip(RoundedCornerShape(cornerRadius)).clickable(onClick = onClick).padding(contentPadding)) {
        content()
    }
}
