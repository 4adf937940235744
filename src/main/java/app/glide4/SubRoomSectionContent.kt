/*
 * Wraps a call to SubRoomCategorySelector as a composable lambda object, handing over its stored
 * modifier, category list, selected index and click handler unchanged on each composition.
 */
package app.glide4

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier

import com.live.darling.data.model.mainpage.SubRoomCategory

class SubRoomSectionContent(
    val modifier: Modifier,
    val categories: List<SubRoomCategory>,
    val selectedIndex: Int,
    val onItemClick: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubRoomCategorySelector(
            modifier = modifier,
            selectedIndex = selectedIndex,
            subRoomCategories = categories,
            onCategoryClick = onItemClick
        )
    }
}
