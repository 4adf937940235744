/*
 * Serializable gift tab. Because uid and giftScene sit outside the constructor, the data-class
 * equals, copy and toString ignore them.
 */
package com.live.darling.data.model.revenue

import java.io.Serializable

data class GiftTab(
    var name: String = "",
    var names: Map<String, String> = emptyMap(),
    var gift_infos: List<GiftInfo> = emptyList()
) : Serializable {

    var uid: Long = 0
    var giftScene: GiftScene = GiftScene.GIFT_SCENE_NONE
}
