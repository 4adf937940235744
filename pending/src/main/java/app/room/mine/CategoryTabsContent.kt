package app.room.mine

import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.live.darling.data.model.mainpage.RoomCategoryStyle
import com.live.darling.data.model.mainpage.SubRoomCategory

import kotlin.jvm.internal.k_2

import roomwidget.IconCategoryTabs
import roomwidget.TextCategoryTabs

class CategoryTabsContent(private val owner: RoomCategoryFragment2, private val categories: List<SubRoomCategory>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs unless the composer reports unchanged inputs
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // The selected page is read inside composition, so a change to it updates the tabs.
            val selectedPage = k_2.e(owner.selectedPage, composer)

            // The first category alone decides the style for the whole row, so categories must not
            // be empty or this indexing throws.
            if (categories[0].style == RoomCategoryStyle.ROOM_CATEGORY_STYLE_ICON) {
                // Each branch has its own group key, so switching style does not mix the two
                // branches' slots.
                composer.startReplaceableGroup(-150199592)

                IconCategoryTabs(selectedPage.value, 70, composer, y_2.e(Modifier), categories, CategoryTabClickReference(owner))
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-150199315)

                TextCategoryTabs(selectedPage.value, 70, composer, y_2.e(Modifier), categories, SubCategoryTabClickReference(owner))
                composer.endReplaceableGroup()
            }
        } else composer.skipToGroupEnd()
    }
}
