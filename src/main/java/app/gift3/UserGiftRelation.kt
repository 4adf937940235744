package app.gift3

import com.belnolor.repository.repo.gift.db.entity.gift.GiftScene
import com.belnolor.repository.repo.gift.db.entity.gift.GiftSpace

/**
 * 用户礼物关系
 */
data class UserGiftRelation(
    val autoId: Long,
    val uid: Long,
    val giftId: Long,
    val scene: GiftScene,
    val tabName: String?,
    val giftSpace: GiftSpace?,
)
