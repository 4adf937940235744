/*
 * Maps gift categories to integer codes, and fromValue turns a received code back into its
 * constant.
 */
package com.live.darling.data.model.revenue

enum class GiftType(val value: Int) {
    /** 未设置 */
    GIFT_TYPE_NONE(0),

    /** 普通礼物 */
    GIFT_TYPE_NORMAL(1),

    /** 头饰礼物 */
    GIFT_TYPE_HEADWEAR(2),

    /** 商城礼物 */
    GIFT_TYPE_STORE(3),

    GIFT_TYPE_SPONSOR(4),

    /** 幸运礼物 */
    GIFT_TYPE_LUCKY(5),

    GIFT_TYPE_SPECIAL(6),

    GIFT_TYPE_FLY_MIC(7);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftType? = when (value) {
            0 -> GIFT_TYPE_NONE
            1 -> GIFT_TYPE_NORMAL
            2 -> GIFT_TYPE_HEADWEAR
            3 -> GIFT_TYPE_STORE
            4 -> GIFT_TYPE_SPONSOR
            5 -> GIFT_TYPE_LUCKY
            6 -> GIFT_TYPE_SPECIAL
            7 -> GIFT_TYPE_FLY_MIC
            else -> null
        }
    }
}
