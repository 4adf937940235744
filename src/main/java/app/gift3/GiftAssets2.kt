/*
 * Holds a gift's media sources (icon, SVGA, video, fly SVGA) and their display size.
 */
package app.gift3

import com.belnolor.repository.repo.gift.db.entity.gift.GiftAssetsSize

/**
 * 礼物素材
 */
data class GiftAssets2(
    val icon: String,
    val svga: String,
    val video: String,
    val size: GiftAssetsSize,
    val flySvga: String
) {
    /**
     * Empty strings and adaptive size when nothing is given.
     */
    constructor() : this(
        "", "", "",
        GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE, "",
    )

    override fun toString(): String =
        "GiftAssets(icon=$icon, svga=$svga, video=$video, size=$size, fly_svga=$flySvga)"
}
