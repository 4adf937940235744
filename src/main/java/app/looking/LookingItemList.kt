/*
 * Lays the looking-for cards out in rows that wrap, with 16dp between cards both across and down.
 * The caller owns the selection state, and each card's tap writes its own item into it.
 */
package app.looking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orientation.LookingItemCard
import com.live.darling.data.model.relation.LookingItem

/** The looking-for choices as cards; one item at a time is selected, held in [selectedItem]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LookingItemList(lookingItems: List<LookingItem>, selectedItem: MutableState<LookingItem?>, modifier: Modifier = Modifier) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The check uses LookingItem's equals through ==, so equal entries would all show as
        // selected. Tapping the selected card sets it again rather than clearing it.
        lookingItems.forEach { item ->
            LookingItemCard(item = item, selected = selectedItem.value == item, onClick = { selectedItem.value = item })
        }
    }
}
