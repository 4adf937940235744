/*
 * Gift panel request keyed by scene and version, defaulting to none and zero.
 */
package com.live.darling.data.model.revenue

data class GetGiftPanelReq(
    val scene: GiftScene = GiftScene.GIFT_SCENE_NONE,
    val version: Long = 0
)
