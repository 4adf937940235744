/*
 * Gift panel response holding tabs, bag entries and a version number.
 */
package com.live.darling.data.model.revenue

data class GetGiftPanelRsp(
    var gift_tabs: List<GiftTab> = listOf(),
    var version: Long = 0,
    var gift_bags: List<GiftBag> = listOf(),
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var giftsInbag: List<GiftInfo>? = null
}
