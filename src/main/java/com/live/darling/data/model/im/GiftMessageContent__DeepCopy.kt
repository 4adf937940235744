/*
 * Builds a new GiftMessageContent from an existing one, keeping each field unless a replacement is
 * passed. The giftInfo object is passed on as the same reference.
 */
package com.live.darling.data.model.im

import com.live.darling.data.model.revenue.GiftInfo

@JvmOverloads
fun deepCopy(
  _this: GiftMessageContent,
  giftInfo: GiftInfo? = _this.giftInfo,
  quantity: Int = _this.quantity,
  referer: String? = _this.referer,
  isClaimed: Boolean = _this.isClaimed,
  seqId: String? = _this.seqId,
  incomeCoins: Long? = _this.incomeCoins,
  expireTimestamp: Long? = _this.expireTimestamp,
): GiftMessageContent = GiftMessageContent(giftInfo, quantity, referer, isClaimed, seqId, incomeCoins, expireTimestamp)
