/*
 * Pairs a jump type with its link. The default is the none type with an empty link.
 */
package app.gift3

import com.belnolor.repository.repo.gift.db.entity.gift.GiftJumpType

/**
 * 跳转信息
 */
data class GiftJump2(
    val type: GiftJumpType,
    val link: String
) {
    constructor() : this(
        GiftJumpType.GIFT_JUMP_TYPE_NONE, "",
    )

    override fun toString(): String = "GiftJump(type=$type, link=$link)"
}
