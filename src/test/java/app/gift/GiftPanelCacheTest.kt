/*
 * Initializes MMKV, takes the gift DAO from the personal database holder, and saves one panel
 * response for user 7 in the room scene: one tab with one gift, version 3. It then loads the panel
 * back for the same user and scene. The checks compare the version and, by equals, the tab's gift
 * list with the gift that was saved, so the gift must survive the round trip.
 */
package app.gift

import androidx.test.core.app.ApplicationProvider
import app.gift.dao.GiftDao
import com.live.darling.data.model.revenue.CurrencyType
import com.live.darling.data.model.revenue.GetGiftPanelRsp
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftName
import com.live.darling.data.model.revenue.GiftPrice
import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.GiftSpace
import com.live.darling.data.model.revenue.GiftTag
import com.live.darling.data.model.revenue.GiftTab
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftPanelCacheTest {

    @Test
    fun savedGiftPanelLoadsBackFromTheGiftDatabase() = runBlocking {
        // MMKV is initialized first, with root directory mmkv and no library loader.
        MMKV.initialize(ApplicationProvider.getApplicationContext(), "mmkv", null)
        val dao = PersonalDbHolder().dbLazy.value as GiftDao
        val gift = GiftInfo(9L, 2L, tags = listOf(GiftTag("new", "i.png")), name = GiftName("Rose", mapOf("en" to "Rose")),
            price = GiftPrice(CurrencyType.CURRENCY_TYPE_GOLD, 10)).apply {
            giftScene = GiftScene.GIFT_SCENE_ROOM
            giftSpace = GiftSpace.NORMAL
            tabName = "hot"
        }
        val tab = GiftTab("hot", mapOf("en" to "Hot"), listOf(gift)).apply { giftScene = GiftScene.GIFT_SCENE_ROOM; uid = 7L }
        // The saver takes (dao, uid, scene) and the loader takes (scene, dao, uid); both get uid 7
        // and GIFT_SCENE_ROOM.
        GiftPanelSaver(dao, 7L, GiftScene.GIFT_SCENE_ROOM, GetGiftPanelRsp(listOf(tab), 3L)).load()
        // !! fails the test with a NullPointerException if the loader finds nothing.
        val cached = GiftPanelLoader(GiftScene.GIFT_SCENE_ROOM, dao, 7L).load()!!
        assertEquals(3L, cached.version)
        assertEquals(listOf(gift), cached.gift_tabs.single().gift_infos)
    }
}
