package app.orientation

import com.live.darling.data.model.relation.LookingItem
import androidx.compose.runtime.snapshots.SnapshotStateList

// Toggles the item in the list; without multi-select the list keeps only the tapped item.
class ToggleLookingItem(val items: SnapshotStateList<LookingItem>, val item: LookingItem, val multiSelect: Boolean) : () -> Unit {
    override operator fun invoke() {
        // A selected item is removed in either mode, so the list can end up empty.
        if (items.contains(item)) {
            items.remove(item)
        } else if (multiSelect) {
            items.add(item)
        } else {
            // Clearing first keeps single-select at one item at most.
            items.clear()
            items.add(item)
        }
    }
}
