/*
 * Lays out one full-width, vertically centred row: the leading slot, then a column with the
 * headline above the supporting content, then the trailing slot. The column takes whatever width
 * is left, so the trailing slot stays at the end edge. The row is clickable only when onClick is
 * non-null.
 */
package app.glide.listener

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A user row (ProfileCard): the leading slot, the headline over the supporting line, the trailing slot. */
@Composable
fun UserListItem(
    leadingContent: @Composable () -> Unit,
    headlineContent: @Composable () -> Unit,
    supportingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    trailingPadding: Int,
    onClick: (() -> Unit)?,
) {
    // clickable comes before the end padding, so the padded strip is part of the click area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(end = trailingPadding.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingContent()
        // weight(1f) gives the column all the width left after both slots. The start padding
        // separates it from the leading slot.
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            headlineContent()
            supportingContent()
        }
        trailingContent()
    }
}
