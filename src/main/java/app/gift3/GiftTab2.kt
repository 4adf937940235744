/*
 * Names a gift tab with localized names. Count, scene and timestamp are body fields, so they are
 * excluded from equality and toString.
 */
package app.gift3

import com.belnolor.repository.repo.gift.db.entity.gift.GiftScene

/**
 * 礼物tab
 */
data class GiftTab2(
    val name: String,
    val names: Map<String, String>
) {
    var count: Long = 0
    var scene: GiftScene = GiftScene.GIFT_SCENE_NONE
    var timestamp: Long = 0

    constructor() : this("", mapOf())

    override fun toString(): String = "ZalnoZo(name=$name, names=$names)"
}
