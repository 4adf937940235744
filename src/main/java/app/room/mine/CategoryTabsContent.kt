/*
 * Draws the sub-category tab row for a RoomCategoryFragment2. The fragment's selected page is
 * collected as Compose state, so the row redraws whenever the page changes, and clicks go back to
 * the same fragment.
 */
package app.room.mine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import com.live.darling.data.model.mainpage.RoomCategoryStyle
import com.live.darling.data.model.mainpage.SubRoomCategory

import app.glide4.SubRoomCategorySelector
import app.glide4.SubRoomCategoryNameSelector

class CategoryTabsContent(private val owner: RoomCategoryFragment2, private val categories: List<SubRoomCategory>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val selectedPage = (owner.selectedPage as kotlinx.coroutines.flow.StateFlow<Int>).collectAsState()

            // The first category's style picks the selector for the whole row: icon style gets the
            // icon selector, any other style gets the name selector. An empty list throws here, so
            // callers must pass at least one category.
            if (categories[0].style == RoomCategoryStyle.ROOM_CATEGORY_STYLE_ICON) {
                SubRoomCategorySelector(Modifier.fillMaxWidth(), selectedPage.value, categories, CategoryTabClickReference(owner))
            } else {
                SubRoomCategoryNameSelector(Modifier.fillMaxWidth(), selectedPage.value, categories, SubCategoryTabClickReference(owner))
            }
    }
}
