/*
 * Renders one CategoryNameItem for a category as a composable lambda object, passing the stored
 * selected flag and click handler through unchanged.
 */
package app.glide4

import androidx.compose.runtime.Composable

import com.live.darling.data.model.mainpage.SubRoomCategory

class SubRoomTabContentAlt(
    val category: SubRoomCategory,
    val selected: Boolean,
    val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CategoryNameItem(
            subRoomCategory = category,
            isSelected = selected,
            onCategoryClick = onClick
        )
    }
}
