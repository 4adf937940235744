package app.glide4

import androidx.appcompat.widget.c0_2

import app.blur.fixedSpacer

import app.layout.LazyItemPlacer

import com.live.darling.data.model.mainpage.SubRoomCategory

/**
 * Builds one row entry per category, with click callbacks bound to each entry's own index.
 */
class SubRoomListBuilder(
    val categories: List<SubRoomCategory>,
    val selectedIndex: Int,
    val onItemClick: (Int) -> Unit
) : (LazyItemPlacer) -> Unit {
    override fun invoke(p1: LazyItemPlacer) {
        c0_2.a(
            p1,
            categories.size,
            null,
            { scopeIndex ->
                val category = categories[scopeIndex]
                // Exactly one item is highlighted, or none when selectedIndex falls outside the
                // list.
                val isSelected = scopeIndex == selectedIndex

                SubRoomCategoryUi.CategoryIconItem(
                    subRoomCategory = category,
                    isSelected = isSelected,
                    onClick = IntCallback(scopeIndex, onItemClick)
                )

                // Spacers of 11 go only between items, so three categories give two spacers and
                // none trails the last.
                if (scopeIndex != categories.size - 1) {
                    fixedSpacer(11)
                }
            }
        )
    }
}
