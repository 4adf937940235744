/*
 * Describes a gift's usage limit: deadline, limit type, level, optional tag and owner uid, all
 * zero or none by default.
 */
package app.gift3

import com.belnolor.repository.repo.gift.db.entity.gift.GiftLimitType

/**
 * 礼物限制
 */
data class GiftLimit2(
    val deadline: Long,
    val limitType: GiftLimitType,
    val level: Int,
    val tag: GiftTag2?,
    val belongUid: Long
) {
    constructor() : this(
        0, GiftLimitType.GIFT_LIMIT_TYPE_NONE, 0, null, 0
    )

    override fun toString(): String =
        "GiftLimit(deadline=$deadline, type=$limitType, level=$level, tag=$tag, belong_uid=$belongUid)"
}
