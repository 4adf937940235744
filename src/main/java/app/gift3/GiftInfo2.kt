/*
 * Gathers one gift's catalogue data into a Serializable record. Optional parts are nullable and
 * are null in the no-argument constructor. Mutable per-use fields live in the class body.
 */
package app.gift3

import com.belnolor.repository.repo.gift.db.entity.gift.GiftBatchType
import com.belnolor.repository.repo.gift.db.entity.gift.GiftLevel
import com.belnolor.repository.repo.gift.db.entity.gift.GiftScene
import com.belnolor.repository.repo.gift.db.entity.gift.GiftSpace
import com.belnolor.repository.repo.gift.db.entity.gift.GiftType
import java.io.Serializable

/**
 * 礼物
 */
data class GiftInfo2(
    val id: Long,
    val version: Long,
    val type: GiftType,
    val tags: List<GiftTag2>,
    val name: GiftName2?,
    val price: GiftPrice2?,
    val assets: GiftAssets2?,
    val banner: GiftBanner2?,
    val limit: GiftLimit2?,
    val batch_type: GiftBatchType,
    val duration: GiftDuration2?,
    val jump: GiftJump2?,
    val level: GiftLevel,
) : Serializable {

    /**
     * Body properties are left out of equals, hashCode, toString and copy, so a copy resets them
     * to these defaults. They share names and types with UserGiftRelation's autoId, scene, tabName
     * and giftSpace.
     */
    var autoId: Long = 0
    var giftQuantity: Int = 0
    var giftScene: GiftScene = GiftScene.GIFT_SCENE_NONE//场景
    var giftSpace: GiftSpace? = null
    var tabName: String? = null

    constructor() : this(
        0, 0, GiftType.GIFT_TYPE_NONE, listOf(), null, null, null, null, null,
        GiftBatchType.GIFT_BATCH_TYPE_SINGLE, null, null, GiftLevel.GIFT_LEVEL_LOW,
    )

    /**
     * Labels the output GiftInfo and leaves out the body fields.
     */
    override fun toString(): String =
        "GiftInfo(id=$id, version=$version, type=$type, tags=$tags, name=$name, price=$price, " +
            "assets=$assets, banner=$banner, limit=$limit, batch_type=$batch_type, duration=$duration, " +
            "jump=$jump, level=$level)"
}
