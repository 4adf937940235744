package app.glide4

import androidx.appcompat.widget.c0_2

import app.blur.fixedSpacer

import app.layout.LazyItemPlacer

import com.live.darling.data.model.mainpage.SubRoomCategory

/**
 * Builds one name entry per category, with each click callback bound to its entry's index.
 */
class SubRoomListBuilderAlt(
    val categories: List<SubRoomCategory>,
    val selectedIndex: Int,
    val onItemClick: (Int) -> Unit
) : (LazyItemPlacer) -> Unit {
    override fun invoke(p1: LazyItemPlacer) {
        c0_2.a(p1, categories.size, null) { scopeIndex ->
            val category = categories[scopeIndex]
            val isSelected = scopeIndex == selectedIndex

            SubRoomCategoryUi.CategoryNameItem(
                subRoomCategory = category,
                isSelected = isSelected,
                onClick = { onItemClick(scopeIndex) }
            )

            // Spacers of 8 go only between name items, so five categories give four spacers and
            // none follows the last.
            if (scopeIndex != categories.size - 1) {
                fixedSpacer(8)
            }
        }
    }
}
