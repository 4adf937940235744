/*
 * Lists gift display sizes, each with a fixed integer code.
 */
package com.live.darling.data.model.revenue

enum class GiftAssetsSize(val value : Int) {
    GIFT_ASSETS_SIZE_ADAPTIVE(0),            // 0
    GIFT_ASSETS_SIZE_FULLSCREEN(1),            // 1

    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftAssetsSize?{
            // Reverses value for 0 and 1; any other code returns null rather than a default.
            return when(value){
                0 -> GIFT_ASSETS_SIZE_ADAPTIVE
                1 -> GIFT_ASSETS_SIZE_FULLSCREEN
                else -> null
            }
        }
    }
}
