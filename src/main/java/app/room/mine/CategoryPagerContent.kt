package app.room.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import app.storage.LanguageStore

import com.live.darling.data.model.mainpage.SubRoomCategory

import app.glide4.LocalEmptyString

class CategoryPagerContent(private val owner: RoomCategoryFragment2, private val categories: List<SubRoomCategory>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // The tab row is wrapped with the current language code (the key the tabs read the
            // category names with), and it reuses the same owner and category list.
            CompositionLocalProvider(
                LocalEmptyString provides LanguageStore.getCurrentLanguage().code,
                CategoryTabsContent(owner, categories)
            )
    }
}
