/*
 * Enum of gift scenes, each with an integer code.
 */
package com.live.darling.data.model.revenue

enum class GiftScene(val value: Int) {

    GIFT_SCENE_NONE(0),
    GIFT_SCENE_ROOM(1),
    GIFT_SCENE_IM(2),
    GIFT_SCENE_VIDEO_CALL_1V1(5);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftScene? = when (value) {
            0 -> GIFT_SCENE_NONE
            1 -> GIFT_SCENE_ROOM
            2 -> GIFT_SCENE_IM
            5 -> GIFT_SCENE_VIDEO_CALL_1V1
            else -> null
        }
    }
}
