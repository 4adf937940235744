/*
 * Composable lambda object that renders SubRoomCategoryNameSelector with the stored modifier,
 * categories, selected index and click handler, passed through unchanged each time it is composed.
 */
package app.glide4

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier

import com.live.darling.data.model.mainpage.SubRoomCategory

class SubRoomSectionContentAlt(
    val modifier: Modifier,
    val categories: List<SubRoomCategory>,
    val selectedIndex: Int,
    val onItemClick: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubRoomCategoryNameSelector(
            modifier = modifier,
            selectedIndex = selectedIndex,
            subRoomCategories = categories,
            onCategoryClick = onItemClick
        )
    }
}
