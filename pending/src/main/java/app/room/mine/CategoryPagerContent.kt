package app.room.mine

import androidx.compose.runtime.Composer

import appstate.AppState

import com.live.darling.data.model.mainpage.SubRoomCategory

import roomwidget.LocalCategoryTabsConfig

import app.compose.util.y_2

class CategoryPagerContent(private val owner: RoomCategoryFragment2, private val categories: List<SubRoomCategory>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs unless the composer reports unchanged inputs
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // The tab row is wrapped with the value from LocalCategoryTabsConfig for the current
            // AppState, and it reuses the same owner and category list.
            y_2.a(
                LocalCategoryTabsConfig.c(AppState.current()),
                f1.b_2.b(composer, 1387700005, CategoryTabsContent(owner, categories)),
                composer,
                56
            )
        } else composer.skipToGroupEnd()
    }
}
