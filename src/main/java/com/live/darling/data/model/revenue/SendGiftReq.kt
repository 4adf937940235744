/*
 * Describes a gift-send request: the gift, quantity, receivers, room and extra keyed strings.
 */
package com.live.darling.data.model.revenue

import java.io.Serializable

data class SendGiftReq(
    val giftId: Long = 0,
    val quantity: Int = 0,
    val scene: GiftScene = GiftScene.GIFT_SCENE_NONE,
    val strategy: GiftStrategy = GiftStrategy.GIFT_STRATEGY_NONE,
    val batchType: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
    val receiverUids: List<Long> = emptyList(),
    val roomId: String = "",
    val expand: Map<Int, String> = emptyMap(),
    val context: GiftContext = GiftContext(),
) : Serializable {
    /**
     * Declared in the body, so these three properties stay out of equals, hashCode, copy and
     * toString.
     */
    var canCombo: Boolean = false
    var tabName: String = ""
    var giftInfo: GiftInfo? = null
}
