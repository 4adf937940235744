/*
 * Builds a new AskGiftMessageContent from this one's fields, with any argument replaced. The same
 * GiftInfo reference is passed through.
 */
package com.live.darling.data.model.im

import com.live.darling.data.model.revenue.GiftInfo

@JvmOverloads
fun AskGiftMessageContent.deepCopy(
    giftInfo: GiftInfo? = this.giftInfo,
    quantity: Int = this.quantity,
): AskGiftMessageContent {
    return AskGiftMessageContent(
        giftInfo = giftInfo,
        quantity = quantity,
    )
}
