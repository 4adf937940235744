/*
 * Lays out one CategoryNameItem per category in a LazyList and selects the row whose index equals
 * selectedIndex; a click calls onItemClick with that row's index.
 */
package app.glide4

import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp

import app.blur.fixedSpacer

import androidx.compose.foundation.lazy.LazyListScope

import com.live.darling.data.model.mainpage.SubRoomCategory

class SubRoomListBuilderAlt(
    val categories: List<SubRoomCategory>,
    val selectedIndex: Int,
    val onItemClick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.items(categories.size) { scopeIndex ->
            val category = categories[scopeIndex]
            val isSelected = scopeIndex == selectedIndex

            CategoryNameItem(
                subRoomCategory = category,
                isSelected = isSelected,
                onCategoryClick = { onItemClick(scopeIndex) }
            )

            // Separates rows with 8dp gaps and gives the last row none, so two categories get one
            // gap.
            if (scopeIndex != categories.size - 1) {
                fixedSpacer(8.dp)
            }
        }
    }
}
