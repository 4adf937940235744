/*
 * Fills a LazyList with one SubRoomCategoryItem per category, marks the row at selectedIndex as
 * selected, and passes a click callback built from the row index.
 */
package app.glide4

import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp

import app.blur.fixedSpacer

import androidx.compose.foundation.lazy.LazyListScope

import com.live.darling.data.model.mainpage.SubRoomCategory

class SubRoomListBuilder(
    val categories: List<SubRoomCategory>,
    val selectedIndex: Int,
    val onItemClick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.items(categories.size) { scopeIndex ->
                val category = categories[scopeIndex]
                val isSelected = scopeIndex == selectedIndex

                SubRoomCategoryItem(
                    category = category,
                    isSelected = isSelected,
                    onCategoryClick = IntCallback(scopeIndex, onItemClick)
                )

                // Spacers go only between rows: with three categories, 11dp gaps follow rows 0 and
                // 1 but not row 2.
                if (scopeIndex != categories.size - 1) {
                    fixedSpacer(11.dp)
                }
            }
    }
}
