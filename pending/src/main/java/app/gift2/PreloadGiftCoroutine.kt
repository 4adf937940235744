/*
 * Passes giftInfo on to Analytics.listResourceRequest.load, callable on any receiver.
 */
package app.gift2

import com.live.darling.data.model.revenue.GiftInfo

suspend fun Any.preloadGift(giftInfo: GiftInfo) {
    Analytics.listResourceRequest.load(giftInfo)
}
