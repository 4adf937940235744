package app.giftscene

import com.belnolor.repository.repo.gift.db.entity.gift.GiftScene as StoredGiftScene
import com.live.darling.data.model.revenue.GiftScene

/** The panel's gift scene as the gift database stores it (by value; an unknown value falls back to the first). */
object GiftSceneMapper {
    fun map(scene: GiftScene): StoredGiftScene = StoredGiftScene.fromValue(scene.value) ?: StoredGiftScene.values()[0]
}
